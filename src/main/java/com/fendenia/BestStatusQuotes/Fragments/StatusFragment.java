/*
 * Shows one quote as a pager page. newInstance stores the text in the fragment's arguments, and
 * onCreateView builds a centred TextView from it in code, without a layout file.
 */
package com.fendenia.BestStatusQuotes.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the quote pager: shows the quote it was made with.
 */
public class StatusFragment extends Fragment
{
	private static final String QOUTE = "QOUTE";

	/**
	 * Arguments survive the system recreating the fragment, so the page keeps its text after
	 * rotation; a fragment made without this method has no arguments and fails in onCreateView.
	 */
	public static StatusFragment newInstance(String qoute)
	{
		StatusFragment fragment = new StatusFragment();
		Bundle args = new Bundle();
		args.putString(QOUTE, qoute);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		TextView textView = new TextView(getActivity());
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(32, 32, 32, 32);
		textView.setTextSize(22);
		textView.setText(getArguments().getString(QOUTE));
		return textView;
	}
}
