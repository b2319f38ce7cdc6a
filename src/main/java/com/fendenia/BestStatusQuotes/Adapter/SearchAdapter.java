/*
 * Feeds a list view one row per string of the given array, inflating list_layout_search for each
 * row and setting the string into its qoute text view; getItem returns that string and getItemId
 * returns its position.
 */
package com.fendenia.BestStatusQuotes.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendenia.BestStatusQuotes.R;

/**
 * Lists quotes, one row each.
 */
public class SearchAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	String[] qoutes;

	public SearchAdapter(Activity act, String[] qoutes)
	{
		// The array is kept as passed, not copied, and a null array fails at getCount.
		this.qoutes = qoutes;
		inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return qoutes.length;
	}

	@Override
	public Object getItem(int position)
	{
		return qoutes[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View rowview = inflater.inflate(R.layout.list_layout_search, null);
		TextView qoute = (TextView) rowview.findViewById(R.id.qoute);
		qoute.setText(qoutes[position]);
		return rowview;
	}
}
