/*
 * Pages through an array of strings with one StatusFragment per entry, built by
 * StatusFragment.newInstance from that entry's text. The page count is the array length, so page
 * position and array index are the same.
 */
package com.fendenia.BestStatusQuotes.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fendenia.BestStatusQuotes.Fragments.StatusFragment;

public class StatusAdapter extends FragmentPagerAdapter
{
	private String[] strings;
	
	public StatusAdapter(FragmentManager fm, String[] stringstodisplay)
	{
		super(fm);
		strings = stringstodisplay;
	}
	
	@Override
	public Fragment getItem(int pos)
	{
		return StatusFragment.newInstance(strings[pos]);
	}

	@Override
	public int getCount()
	{
		return strings.length;
	}
}
