/*
 * Drives the real activities through Robolectric: a click records a start request, open turns that
 * request into a running activity through StartAppTest.start, and the tests chain home,
 * categories, the pager and favourites this way. The pager relies on a background timer, so tick
 * sleeps in real time and then drains the main looper. Interstitial state is read by reflection
 * from each activity's private field.
 */
package com.fendenia.BestStatusQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fendenia.BestStatusQuotes.Activities.CatagoryActivity;
import com.fendenia.BestStatusQuotes.Activities.FavQoutes;
import com.fendenia.BestStatusQuotes.Activities.MainActivity;
import com.fendenia.BestStatusQuotes.Activities.StatusDetail;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.MyModel.MyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, categories, the quote pager and favourites, as a user taps through them. */
@RunWith(RobolectricTestRunner.class)
public class QuotesFlowTest
{
	/** Taps the view with this id and starts the screen that the tap asked for. */
	static Activity tapAndOpen(Activity from, int id) throws Exception
	{
		from.findViewById(id).performClick();
		return open(from);
	}

	static Activity open(Activity from) throws Exception
	{
		// A click that started nothing leaves no request, and the null intent then fails inside
		// start.
		return StartAppTest.start(shadowOf(from).getNextStartedActivity());
	}

	static ListView list(Activity activity)
	{
		// A ListFragment's list view has the id android.R.id.list, which is how both the category
		// list and the favourite list are found.
		return (ListView) activity.findViewById(android.R.id.list);
	}

	static Activity openCategory(Activity categories, int row) throws Exception
	{
		ListView list = list(categories);
		// performItemClick needs a row view, so one is built from the adapter. The click fires
		// CatagoryListFrag.onListItemClick, which records a StatusDetail start with the row as its
		// extra, and open then runs that request.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return open(categories);
	}

	@Test
	public void categoryListShowsTitlesAndCountsAndOpensTheTappedCategory() throws Exception
	{
		Activity categories = tapAndOpen(StartAppTest.launch(), R.id.loadcatgories);
		ListView list = list(categories);
		assertEquals(26, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Love status", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("110", ((TextView) row.findViewById(R.id.count)).getText().toString());

		Activity detail = openCategory(categories, 2);
		assertEquals(StatusDetail.class, detail.getClass());
		// The literal key must equal the one CatagoryListFrag stores the position under.
		assertEquals(2, detail.getIntent().getIntExtra("MY_STRING", -1));
	}

	/** Waits for the pager screen's 500 ms timer and runs what it posted. */
	static void tick() throws InterruptedException
	{
		// Sleeps for longer than two 500 ms periods so the timer has fired at least once; idle
		// then runs whatever it posted to the main looper.
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pagerShowsTheCategoryAndMovesWithTheArrowsAndTheJumpBox() throws Exception
	{
		Activity detail = openCategory(tapAndOpen(StartAppTest.launch(), R.id.loadcatgories), 2);
		String[] qoutes = new MyModel().getString(2);
		TextView title = (TextView) ((ActionBarActivity) detail).getSupportActionBar().getCustomView();
		assertEquals("Love status", title.getText().toString());
		ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
		assertEquals(qoutes.length, pager.getAdapter().getCount());
		// Lets the pager build its first page, whose view is the TextView made by StatusFragment,
		// so child 0 can be read as text.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(qoutes[0], ((TextView) pager.getChildAt(0)).getText().toString());

		detail.findViewById(R.id.arrowright).performClick();
		assertEquals(1, pager.getCurrentItem());
		detail.findViewById(R.id.arrowleft).performClick();
		assertEquals(0, pager.getCurrentItem());
		tick();
		assertEquals("0/110", ((TextView) detail.findViewById(R.id.curtotal)).getText().toString());

		EditText box = (EditText) detail.findViewById(R.id.edgo);
		View banner = detail.findViewById(R.id.adView5);
		box.setText("2");
		tick();
		// While the jump box holds text, a tick hides the banner. Go with "2" jumps to page 2 and
		// empties the box, and the next tick shows the banner again.
		assertEquals(View.GONE, banner.getVisibility());
		detail.findViewById(R.id.go).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals("", box.getText().toString());
		tick();
		assertEquals(View.VISIBLE, banner.getVisibility());

		detail.findViewById(R.id.go).performClick();
		// Go with an empty box only raises an alert. Entering 111 also brings an alert, clears the
		// box and leaves the pager on page 2.
		assertEquals("Please Enter some number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		box.setText("111");
		detail.findViewById(R.id.go).performClick();
		assertEquals("Please Enter No less than 110", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("", box.getText().toString());
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void favouritesAreListedNewestFirst() throws Exception
	{
		Activity home = StartAppTest.launch();
		Activity categories = tapAndOpen(home, R.id.loadcatgories);
		Activity detail = openCategory(categories, 6);
		String[] qoutes = new MyModel().getString(6);
		// Marks quote 0, moves right and marks quote 1; each mark adds the quote to the favourites
		// list that FavListFrag reads through TinyDB.
		detail.findViewById(R.id.favqoute).performClick();
		assertEquals("Marked as Favourite", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.arrowright).performClick();
		detail.findViewById(R.id.favqoute).performClick();

		Activity favourites = tapAndOpen(categories, R.id.myfav);
		assertEquals(FavQoutes.class, favourites.getClass());
		ListAdapter shown = list(favourites).getAdapter();
		assertEquals(2, shown.getCount());
		// SearchAdapter.getItem returns the quote string, so the newer mark, quote 1, must come
		// first.
		assertEquals(qoutes[1], shown.getItem(0));
		assertEquals(qoutes[0], shown.getItem(1));
	}

	@Test
	public void shareAndCopyTheCurrentQuote() throws Exception
	{
		Activity detail = openCategory(tapAndOpen(StartAppTest.launch(), R.id.loadcatgories), 0);
		String qoute = new MyModel().getString(0)[0];
		detail.findViewById(R.id.shareqoute).performClick();
		// The share button opens a dialog, and its share choice records a chooser whose wrapped
		// ACTION_SEND intent carries the current quote as plain text.
		ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(qoute, send.getStringExtra(Intent.EXTRA_TEXT));

		detail.findViewById(R.id.shareqoute).performClick();
		// The copy choice puts the same quote on the clipboard as the first item of the primary
		// clip.
		ShadowDialog.getLatestDialog().findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(qoute, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Quote Copied to Clipboard", ShadowToast.getTextOfLatestToast());
	}

	static Object interstitial(Activity activity) throws Exception
	{
		// getDeclaredField looks only at the activity's own class, not its superclasses; a null
		// value means no interstitial was requested.
		java.lang.reflect.Field field = activity.getClass().getDeclaredField("interstitial");
		field.setAccessible(true);
		return field.get(activity);
	}

	@Test
	public void interstitialsShowOncePerHomeScreenAndOnTheSecondDetail() throws Exception
	{
		Activity home = StartAppTest.launch();
		TinyDB tinyDB = new TinyDB(home);
		Activity categories = tapAndOpen(home, R.id.loadcatgories);
		assertNotNull(interstitial(categories));
		// Running the main looper lets the first categories screen clear isFirstTimeMain, so a
		// second categories screen opened from the same home requests none.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(tinyDB.getBoolean("isFirstTimeMain", true));
		assertNull(interstitial(tapAndOpen(home, R.id.loadcatgories)));

		// Across detail screens, only the second opening requests one; the first and third give
		// null.
		assertNull(interstitial(openCategory(categories, 0)));
		assertNotNull(interstitial(openCategory(categories, 1)));
		assertNull(interstitial(openCategory(categories, 2)));

		// A new launch resets isFirstTimeMain, as StartAppTest checks, so the next categories
		// screen requests one again.
		assertNotNull(interstitial(tapAndOpen(StartAppTest.launch(), R.id.loadcatgories)));
	}

	/** Robolectric does not carry out navigateUpTo, so this checks where the up arrow leads. */
	@Test
	public void upArrowLeadsToTheParentScreen() throws Exception
	{
		Activity categories = tapAndOpen(StartAppTest.launch(), R.id.loadcatgories);
		Activity detail = openCategory(categories, 0);
		Activity favourites = tapAndOpen(categories, R.id.myfav);
		assertEquals(MainActivity.class.getName(), upTo(categories));
		assertEquals(MainActivity.class.getName(), upTo(favourites));
		assertEquals(CatagoryActivity.class.getName(), upTo(detail));
	}

	static String upTo(Activity activity)
	{
		// The intent comes from the activity's declared parent, so this reads the up target
		// without navigating.
		return ((ActionBarActivity) activity).getSupportParentActivityIntent().getComponent().getClassName();
	}
}
