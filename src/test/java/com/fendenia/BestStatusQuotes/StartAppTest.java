/*
 * Provides the other tests with helpers that start activities as the system would, and tests the
 * home screen's visible text and the flags that a launch resets. launch and start return a fully
 * set-up activity, and texts walks a view tree depth-first.
 */
package com.fendenia.BestStatusQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher does, through the package manager's launch entry, and prints the
 * texts that the first screen shows. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest
{
	public static Activity launch() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent is the package manager's entry for the launcher activity, so this
		// starts whichever activity the manifest marks as the launch target.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the activity that the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception
	{
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume, so its views exist and can be
		// clicked.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void texts(View view, List<String> out)
	{
		// A hidden view is skipped together with its whole subtree, so text inside a GONE view
		// never appears.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Buttons are TextViews, which is how labels such as Categories and Exit reach the list.
		if (view instanceof TextView)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	@Test
	public void startsOnTheHomeScreen() throws Exception
	{
		TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
		// Sets each flag to the opposite of what a launch leaves, so the checks below prove the
		// launch reset them; for example, 5 must become 0.
		tinyDB.putBoolean("isFirstTimeSearch", true);
		tinyDB.putInt("isFirstTimeDetail", 5);
		Activity home = launch();
		List<String> shown = new ArrayList<String>();
		texts(((ActionBarActivity) home).getSupportActionBar().getCustomView(), shown);
		texts(home.findViewById(android.R.id.content), shown);
		for (String text : shown)
			System.out.println(text);
		assertEquals("[Best Status Quotes, Categories, Favourites, Search, More Apps, Exit]", shown.toString());
		assertFalse(tinyDB.getBoolean("isFirstTimeSearch", true));
		assertTrue(tinyDB.getBoolean("isFirstTimeMain", false));
		assertTrue(tinyDB.getBoolean("isFirstTimeFav", false));
		assertEquals(0, tinyDB.getInt("isFirstTimeDetail", -1));
	}
}
