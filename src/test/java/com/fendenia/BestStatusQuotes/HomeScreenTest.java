/*
 * Starts the app through StartAppTest.launch, clicks home buttons and reads the start requests
 * that Robolectric records instead of running them. Each getNextStartedActivity call consumes one
 * recorded request, so each click is checked straight after it. The banner test turns the
 * simulated network off and walks every screen through the QuotesFlowTest helpers to compare
 * banner visibility.
 */
package com.fendenia.BestStatusQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.fendenia.BestStatusQuotes.Activities.CatagoryActivity;
import com.fendenia.BestStatusQuotes.Activities.FavQoutes;
import com.fendenia.BestStatusQuotes.Activities.Search_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest
{
	@Test
	public void buttonsOpenTheirScreensAndExitFinishes() throws Exception
	{
		Activity home = StartAppTest.launch();
		ShadowActivity shadow = shadowOf(home);
		home.findViewById(R.id.loadcatgories).performClick();
		assertEquals(CatagoryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.fav).performClick();
		assertEquals(FavQoutes.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.searchh).performClick();
		assertEquals(Search_Main.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// Exit is checked by the finishing flag rather than by a start request.
		home.findViewById(R.id.exit).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreAppsOpensTheStoreAndFallsBackToTheWebPage() throws Exception
	{
		Activity home = StartAppTest.launch();
		home.findViewById(R.id.moreapps).performClick();
		// The first click, made without strict activity checks, is recorded as a request for the
		// store's market: address.
		assertEquals(Uri.parse("market://developer?id=ExampleDeveloper"), shadowOf(home).getNextStartedActivity().getData());

		// Where nothing handles market: links, only the web page can be opened.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
		// Strict checking makes startActivity throw when no activity resolves the intent, as a
		// device does. Since only the web address now resolves, the second click must fall back to
		// it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.moreapps).performClick();
		assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
	}

	/** Each screen's banner, with a connection and without; the quote pager always shows its own. */
	@Test
	public void bannersShowOnlyWithAConnection() throws Exception
	{
		assertBanners(View.VISIBLE, View.VISIBLE);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector report no connection, so the gated
		// screens' banners should be GONE while the pager's stays VISIBLE.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertBanners(View.GONE, View.VISIBLE);
	}

	static void assertBanners(int expected, int inPager) throws Exception
	{
		// Launches a fresh home for each call and opens every screen from it; the categories
		// screen is kept so the pager can be opened from its row 0.
		Activity home = StartAppTest.launch();
		assertEquals(expected, home.findViewById(R.id.adView1).getVisibility());
		Activity categories = QuotesFlowTest.tapAndOpen(home, R.id.loadcatgories);
		assertEquals(expected, categories.findViewById(R.id.adView2).getVisibility());
		assertEquals(expected, QuotesFlowTest.tapAndOpen(home, R.id.searchh).findViewById(R.id.adView3).getVisibility());
		assertEquals(expected, QuotesFlowTest.tapAndOpen(home, R.id.fav).findViewById(R.id.adView4).getVisibility());
		assertEquals(inPager, QuotesFlowTest.openCategory(categories, 0).findViewById(R.id.adView5).getVisibility());
	}
}
