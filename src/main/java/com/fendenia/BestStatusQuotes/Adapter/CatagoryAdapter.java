/*
 * Shows a list of category titles, one row per entry of the titles array given to the constructor.
 * Each row also shows the number that MyHelper.getLenght returns for the same position. getView
 * inflates a new list_layout_main row on every call and ignores convertView. getCount follows the
 * array length, so the helper is called with every index from zero to length minus one.
 */
package com.fendenia.BestStatusQuotes.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendenia.BestStatusQuotes.MyModel.MyHelper;
import com.fendenia.BestStatusQuotes.R;

public class CatagoryAdapter extends BaseAdapter
{
	/**
	 * From the activity that built this adapter.
	 */
	private LayoutInflater inflater = null;
	String[] titles;
	Context context;
	public CatagoryAdapter(Activity act, String[] titles)
	{
		this.titles = titles;
		context = act;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	} 

	@Override
	public int getCount()
	{
		return titles.length;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position itself, boxed as an Integer, not the title at that position.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Holder holder = new Holder();
		View rowview = inflater.inflate(R.layout.list_layout_main, null);
		holder.title = (TextView) rowview.findViewById(R.id.title);
		holder.count = (TextView) rowview.findViewById(R.id.count);
		holder.title.setText(titles[position]);
		holder.count.setText(String.valueOf(MyHelper.getLenght(position)));

		return rowview;
	}

	public class Holder
	{
		TextView title;
		TextView count;
	}
}
