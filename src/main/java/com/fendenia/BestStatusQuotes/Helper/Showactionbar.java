/*
 * Styles the support action bar of one activity. getActionBar sets a fixed background colour,
 * hides the title and enables a custom view. It then picks the custom layout from one of the
 * Elements ACTIONBAR_ keys and returns the bar for further setup. The activity must be an
 * ActionBarActivity, or the cast throws.
 */
package com.fendenia.BestStatusQuotes.Helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import com.fendenia.BestStatusQuotes.R;

public class Showactionbar
{
	private Activity activity;

	public Showactionbar(Activity activity)
	{
		this.activity = activity;
	}

	public ActionBar getActionBar(String layout)
	{
		ActionBar actionBar = ((ActionBarActivity) activity).getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#075E54")));
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);

		// equals is called on the constant, so a null key does not throw; a null or unknown key
		// leaves the custom view unset.
		if (Elements.ACTIONBAR_MAIN.equals(layout))
			actionBar.setCustomView(R.layout.actionbar_main);
		else if (Elements.ACTIONBAR_CATGORIES.equals(layout))
			actionBar.setCustomView(R.layout.actionbar_catagories);
		else if (Elements.ACTIONBAR_FAV.equals(layout))
			actionBar.setCustomView(R.layout.actionbar_fav);
		else if (Elements.ACTIONBAR_DETAIL.equals(layout))
			actionBar.setCustomView(R.layout.actionbar_detail);
		else if (Elements.ACTIONBAR_SEARCH.equals(layout))
			actionBar.setCustomView(R.layout.actionbar_search);

		return actionBar;
	}
}
