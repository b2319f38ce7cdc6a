/*
 * Searches quotes by word and lists the matches. The search button shows a progress dialog, then
 * searchAndShow splits the input into words and asks MyModel.getSearch about each word longer than
 * two characters. It merges the results without repeats and hands them to SearchAdapter as
 * SearchedArray. Tapping or long-pressing a row opens a dialog that shares or copies the
 * SearchedArray entry at that row's position, so the array must match the adapter shown.
 */
package com.fendenia.BestStatusQuotes.ListFragment;

import android.app.Dialog;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fendenia.BestStatusQuotes.Adapter.SearchAdapter;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.Helper.Utils;
import com.fendenia.BestStatusQuotes.MyModel.MyModel;
import com.fendenia.BestStatusQuotes.R;

import java.util.ArrayList;
import java.util.List;

public class SearchListFrag extends ListFragment implements OnItemClickListener, OnClickListener
{
	Button searchbutton;
	EditText searchtext;
	Utils utils;
	Context mContext;
	MyModel myModel;
	SearchAdapter searchAdapter;
	String[] SearchedArray;
	String stringToSearch = null;
	/**
	 * finalSearchedlist gathers the merged matches, finalSearchedlisttemp holds one word's new
	 * matches before they are appended, and currentSearchedlist holds the latest getSearch result.
	 */
	List<String> finalSearchedlist = new ArrayList<String>();
	List<String> finalSearchedlisttemp = new ArrayList<String>();
	List<String> currentSearchedlist = new ArrayList<String>();
	TinyDB tinyDB;
	String previous = null;
	/**
	 * Progress dialog created in onClick; searchAndShow dismisses it on its last line, and
	 * showSearchedList dismisses it as well.
	 */
	ProgressDialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.list_view_search, container, false);
		init(view);
		searchbutton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		showDialog(position);
	}

	private void init(View view)
	{
		mContext = getActivity();
		searchtext = (EditText) view.findViewById(R.id.searchtext);
		searchbutton = (Button) view.findViewById(R.id.searchbutton);
		mContext = getActivity();
		myModel = new MyModel();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	private void showDialog(final int position)
	{
		// This local Dialog hides the progress dialog field inside showDialog and its listeners.
		final Dialog dialog = new Dialog(mContext);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_search);
		RelativeLayout shareButton = (RelativeLayout) dialog.findViewById(R.id.sharese);
		shareButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				share.putExtra(Intent.EXTRA_SUBJECT, "");
				// position indexes SearchedArray, the array last given to the adapter.
				share.putExtra(Intent.EXTRA_TEXT, SearchedArray[position]);
				startActivity(Intent.createChooser(share, "Share Quote!"));
				dialog.dismiss();
			}
		});

		RelativeLayout copy = (RelativeLayout) dialog.findViewById(R.id.copyse);
		copy.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(SearchedArray[position]);
				Utils.showToast(mContext, "Quote Copied to Clipboard");
			}
		});
		// The dialog is shown at once, and show is posted again 100 ms later through a Handler on
		// the calling thread's looper.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				dialog.show();
			}
		}, 100);
		dialog.show();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.searchbutton:
		{
			// The progress dialog cannot be cancelled by the user, so it stays until code
			// dismisses it.
			dialog = new ProgressDialog(mContext);
			dialog.setCancelable(false);
			dialog.setMessage("Loading...");
			dialog.show();
			// The old results are cleared first, so a failed search leaves the list empty. The same
			// text as the last search keeps its results, as searchAndShow skips it.
			if (!searchtext.getText().toString().equals(previous))
			{
				setListAdapter(null);
				previous = null;
			}
			searchAndShow();
			break;
		}
		}
	}

	private void searchAndShow()
	{
		stringToSearch = searchtext.getText().toString();

		finalSearchedlisttemp.clear();
		finalSearchedlist.clear();
		currentSearchedlist.clear();

		// previous is set only for input of three or more characters. Submitting that same text
		// again skips the search, and the list keeps its results.
		if (!stringToSearch.equals(previous))
		{
			if (stringToSearch != null && stringToSearch.equals("") == false)
			{
				if (stringToSearch.length() < 3)
				{
					// Input of one or two characters is rejected and the field is cleared, and
					// previous keeps its old value.
					Utils.showAlert(mContext, "Minimum length of Word should be 3 !");
					searchtext.setText("");
				}
				else
				{
					previous = stringToSearch;
					// Only !, ? and commas are removed, so other punctuation stays in the words.
					// Example: "Love, is life?" becomes "Love is life" and splits into Love, is
					// and life; is is then skipped by the length check.
					stringToSearch = stringToSearch.replaceAll("[!?,]", "");
					String[] wordsTosearch = stringToSearch.split("\\s+");
					// Merge the results of every word of three or more letters, skipping duplicates
					for (int i = 0; i < wordsTosearch.length; i++)
					{
						String currentWord = wordsTosearch[i];
						// Words of one or two characters inside a longer query are dropped without
						// notice.
						if (currentWord.length() > 2)
						{
							try
							{
								currentSearchedlist = myModel.getSearch(currentWord);
								// A word with no matches leaves the merged list as it was.
								if (currentSearchedlist.size() > 0 && currentSearchedlist.isEmpty() == false && currentSearchedlist.equals("") == false)
								{
									if (finalSearchedlist.size() > 0 && finalSearchedlist.isEmpty() == false && finalSearchedlist.equals("") == false)
									{
										// New matches are collected separately, so isexist checks
										// them only against the list as it stood before this word.
										// Example: merged [A, B] and word results [B, C] append
										// only C, giving [A, B, C].
										finalSearchedlisttemp.clear();
										for (int j = 0; j < currentSearchedlist.size(); j++)
										{
											String currentString = currentSearchedlist.get(j);
											if (isexist(currentString) == false)
												finalSearchedlisttemp.add(currentString);
										}

										for (int l = 0; l < finalSearchedlisttemp.size(); l++)
										{
											finalSearchedlist.add(finalSearchedlisttemp.get(l));
										}
									}
									else
									{
										// The first non-empty result is adopted by reference, not
										// copied, so the two fields name the same list until
										// currentSearchedlist is reassigned.
										finalSearchedlist = currentSearchedlist;
									}
								}
							}
							catch (Exception e)
							{
								// A failing lookup shows the not-found toast and clears the field,
								// but the loop continues with the remaining words, since the input
								// was already read into stringToSearch.
								showNofound();
							}
						}
					}

					if (finalSearchedlist.size() > 0 && finalSearchedlist.isEmpty() == false && finalSearchedlist != null)
					{
						try
						{
							// Copies the merged list into SearchedArray, which the dialog actions
							// later index by row position.
							SearchedArray = finalSearchedlist.toArray(new String[finalSearchedlist.size()]);
							if (SearchedArray != null && SearchedArray.length > 0 && SearchedArray.toString().equals("") == false)
							{
								InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(searchtext.getWindowToken(), 0);
								showSearchedList(SearchedArray);
							}
							else
								showNofound();
						}
						catch (Exception e)
						{
							showNofound();
						}
					}
					else
					{
						showNofound();
					}
				}
			}
			else
			{
				Utils.showToast(mContext, "Enter a proper word !");
				searchtext.setText("");
			}
		}
		dialog.dismiss();
	}

	/**
	 * Linear scan with equals, so each merge costs roughly the product of the two list sizes.
	 */
	private Boolean isexist(String currentString)
	{
		Boolean status = false;
		for (int k = 0; k < finalSearchedlist.size(); k++)
		{
			if (finalSearchedlist.get(k).equals(currentString))
			{
				status = true;
				break;
			}
		}
		return status;
	}

	/**
	 * Hides the keyboard, shows the not-found toast and clears the input; it does not reset
	 * previous or the list adapter.
	 */
	private void showNofound()
	{
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchtext.getWindowToken(), 0);
		Utils.showToast(mContext, "No quote found against this word!");
		searchtext.setText("");
	}

	private void showSearchedList(String[] searchedArray)
	{
		try
		{
			searchAdapter = new SearchAdapter(getActivity(), searchedArray);
			setListAdapter(searchAdapter);
			searchAdapter.notifyDataSetChanged();
			dialog.dismiss();
			// Tap and long press open the same dialog. Returning true consumes the long press, so
			// the tap handler does not also run.
			getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
			{
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
				{
					showDialog(position);
					return true;
				}
			});
			getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
				{
					showDialog(position);
				}
			});
		}
		catch (Exception e)
		{
			// Any exception while building the adapter or its listeners ends here; searchAndShow
			// still dismisses the progress dialog afterwards.
			Utils.showToast(mContext, "Some Thing Wrong, Try Again ! ");
		}
	}
}
