/*
 * Covers the search screen, opened from home as a user would, or built directly when its first-use
 * flag matters. search types text into the box and presses the button; the tests then read the
 * list adapter, the latest toast or alert, recorded start requests, the clipboard and the private
 * interstitial field.
 */
package com.fendenia.BestStatusQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.fendenia.BestStatusQuotes.Activities.Search_Main;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.MyModel.MyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The search screen, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
	static void search(Activity search, String text)
	{
		((EditText) search.findViewById(R.id.searchtext)).setText(text);
		search.findViewById(R.id.searchbutton).performClick();
	}

	@Test
	public void findsEveryQuoteWithEitherWordOnceAndSharesOrCopiesIt() throws Exception
	{
		Activity search = QuotesFlowTest.tapAndOpen(StartAppTest.launch(), R.id.searchh);
		EditText box = (EditText) search.findViewById(R.id.searchtext);
		InputMethodManager keyboard = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(box, 0);
		search(search, "love, life!");

		// Expected results are each word's MyModel matches in order, merged without repeats.
		// "Family is where life begins and love never ends." holds both words yet must appear
		// once, at its "love" position, and "LIFE" in capitals shows that the search ignores case.
		Set<String> expected = new LinkedHashSet<String>(new MyModel().getSearch("love"));
		expected.addAll(new MyModel().getSearch("LIFE"));
		ListView list = QuotesFlowTest.list(search);
		List<Object> shown = new ArrayList<Object>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			shown.add(list.getAdapter().getItem(i));
		assertEquals(new ArrayList<Object>(expected), shown);
		// The keyboard, shown before the search, must be hidden once results are listed.
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		// The same text again, right away or after a refused input, keeps the results listed.
		search.findViewById(R.id.searchbutton).performClick();
		assertNotNull(list.getAdapter());
		assertEquals(shown.size(), list.getAdapter().getCount());
		// "ab" is refused, and the refusal must not clear the list left by the earlier search.
		search(search, "ab");
		search(search, "love, life!");
		assertNotNull(list.getAdapter());
		assertEquals(shown.size(), list.getAdapter().getCount());

		// A tap opens the share dialog and a long press on row 1 opens one with a copy choice;
		// each acts on the quote of its own row.
		list.performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.sharese).performClick();
		Intent send = shadowOf(search).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(shown.get(0), send.getStringExtra(Intent.EXTRA_TEXT));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.copyse).performClick();
		ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(shown.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Quote Copied to Clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyShortAndUnknownWordsAreRefused() throws Exception
	{
		Activity search = QuotesFlowTest.tapAndOpen(StartAppTest.launch(), R.id.searchh);
		EditText box = (EditText) search.findViewById(R.id.searchtext);
		search(search, "");
		assertEquals("Enter a proper word !", ShadowToast.getTextOfLatestToast());
		search(search, "ab");
		// A word shorter than three letters brings an alert and empties the box; a word found in
		// no quote brings a toast and leaves no adapter set.
		assertEquals("Minimum length of Word should be 3 !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("", box.getText().toString());
		search(search, "xyzzy");
		assertEquals("No quote found against this word!", ShadowToast.getTextOfLatestToast());
		assertNull(QuotesFlowTest.list(search).getAdapter());
	}

	static Object backPressed(Activity search) throws Exception
	{
		// Presses back, then reports whether the press left an interstitial in the private field.
		search.onBackPressed();
		return QuotesFlowTest.interstitial(search);
	}

	@Test
	public void backRequestsAnInterstitialOnlyWhileTheFlagIsSet() throws Exception
	{
		// The screen is built directly rather than from home, so the first-use flag keeps its
		// default and back requests an interstitial; running the looper then clears the flag.
		Activity search = Robolectric.buildActivity(Search_Main.class).setup().get();
		assertNotNull(backPressed(search));
		shadowOf(Looper.getMainLooper()).idle();
		TinyDB tinyDB = new TinyDB(search);
		assertFalse(tinyDB.getBoolean("isFirstTimeSearch", true));

		tinyDB.putBoolean("isFirstTimeSearch", true);
		// Launching home resets isFirstTimeSearch to false, as StartAppTest checks, so setting it
		// true beforehand is undone and back requests none.
		assertNull(backPressed(QuotesFlowTest.tapAndOpen(StartAppTest.launch(), R.id.searchh)));
	}
}
