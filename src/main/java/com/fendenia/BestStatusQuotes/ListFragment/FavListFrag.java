/*
 * Reads the saved favourite quotes once, when the activity is created, and shows them through
 * SearchAdapter, one row each.
 */
package com.fendenia.BestStatusQuotes.ListFragment;

import android.app.ListFragment;
import android.os.Bundle;

import com.fendenia.BestStatusQuotes.Adapter.SearchAdapter;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.Helper.Elements;

import java.util.List;

/**
 * Lists the favourite quotes in their stored order, newest first.
 */
public class FavListFrag extends ListFragment
{
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		List<String> favs = new TinyDB(getActivity()).getListString(Elements.mFAV_QOUTES);
		// An absent list reads as empty and gives a list with no rows; favourites added later show
		// only when this fragment is created again.
		setListAdapter(new SearchAdapter(getActivity(), favs.toArray(new String[favs.size()])));
	}
}
