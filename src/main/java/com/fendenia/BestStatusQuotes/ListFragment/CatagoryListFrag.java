/*
 * Fills a list with category titles read from MyHelper by index. On a tap it starts StatusDetail
 * with the row's position as an int extra, which opens the detail screen on that category.
 */
package com.fendenia.BestStatusQuotes.ListFragment;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fendenia.BestStatusQuotes.Activities.StatusDetail;
import com.fendenia.BestStatusQuotes.Adapter.CatagoryAdapter;
import com.fendenia.BestStatusQuotes.Helper.Elements;
import com.fendenia.BestStatusQuotes.MyModel.MyHelper;

/**
 * Lists the categories of MyHelper. Tapping row N opens StatusDetail on category N.
 */
public class CatagoryListFrag extends ListFragment
{
	/**
	 * Matches the 26 category rows of MyModel's table, so each position passed on names an
	 * existing category.
	 */
	private static final int CATAGORIES = 26;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		String[] titles = new String[CATAGORIES];
		for (int i = 0; i < CATAGORIES; i++)
			titles[i] = MyHelper.getTitles(i);
		setListAdapter(new CatagoryAdapter(getActivity(), titles));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		Intent intent = new Intent(getActivity(), StatusDetail.class);
		intent.putExtra(Elements.MY_STRING, position);
		startActivity(intent);
	}
}
