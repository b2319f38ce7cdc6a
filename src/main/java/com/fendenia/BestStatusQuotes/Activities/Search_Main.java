/*
 * Shows the search screen. It sets up a custom action bar with a serif title, inflates
 * search_main, and loads a banner ad only when a connection is detected. When back is pressed, the
 * superclass handles it first, and then loadAddforapp may request an interstitial. That request is
 * made only while isFirstTimeSearch in TinyDB is true, and the flag is cleared once an ad is
 * shown. checkKeyboard hangs a layout listener on the search root view that toggles the same
 * banner field, mAdView.
 */
package com.fendenia.BestStatusQuotes.Activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.Helper.ConnectionDetector;
import com.fendenia.BestStatusQuotes.Helper.Elements;
import com.fendenia.BestStatusQuotes.Helper.Showactionbar;
import com.fendenia.BestStatusQuotes.MyModel.MyModel;
import com.fendenia.BestStatusQuotes.R;

public class Search_Main extends ActionBarActivity {
	private InterstitialAd interstitial;
	Button searchbutton;
	EditText searchtext;
	MyModel myModel;
	AdView mAdView;
	Context mContext;
	ConnectionDetector connectionDetector;
	String wordToSearch = null;
	TextView actionbartext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = new Showactionbar(Search_Main.this)
				.getActionBar(Elements.ACTIONBAR_SEARCH);

		actionbartext = (TextView) actionBar.getCustomView().findViewById(
				R.id.searchactionbartext);
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/DroidSerif-Regular.ttf");
		actionbartext.setTypeface(typeFace);
		setContentView(R.layout.search_main);
		connectionDetector = new ConnectionDetector(Search_Main.this);
		// The banner is kept in a field because checkKeyboard's listener changes its visibility
		// later.
		mAdView = (AdView) findViewById(R.id.adView3);
		if (connectionDetector.isConnectingToInternet()) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}else
	        mAdView.setVisibility(View.GONE);

	}

	// Hides the banner while the soft keyboard takes up more than a third of the screen
	private void checkKeyboard() {
		final View view = findViewById(R.id.searchroot);
		// The listener runs after every global layout pass, so the banner follows the keyboard as
		// it opens and closes.
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					public void onGlobalLayout() {

						// This measures how much shorter the search root is than the whole window.
						// Example: a root of 1800 px and a search view of 1100 px give 700, which
						// is more than 1800 / 3 = 600, so the banner is hidden.
						int heightDiff = view.getRootView().getHeight()
								- view.getHeight();
						// The root view's full height is the base for the one-third threshold.
						int rootViewHeight = view.getRootView().getHeight();
						if (heightDiff > rootViewHeight / 3) {
							mAdView.setVisibility(View.GONE);
						} else {
							mAdView.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	private void loadAddforapp() {
		final TinyDB tinyDB = new TinyDB(Search_Main.this);
		// The default of true means a missing key still requests an ad. MainActivity writes false
		// each time it is created.
		if (tinyDB.getBoolean(Elements.isFirstTimeSearch, true)) {
			interstitial = new InterstitialAd(Search_Main.this);
			interstitial.setAdUnitId(getResources().getString(
					R.string.insertial_add_unit_search));
			AdRequest adRequesti = new AdRequest.Builder().build();
			try {
				interstitial.loadAd(adRequesti);
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitial.isLoaded()) {
							interstitial.show();
							// The flag is cleared only after show(), so a load that never
							// completes leaves it true.
							tinyDB.putBoolean(Elements.isFirstTimeSearch, false);
						}
					}

				});
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// The interstitial request is made after super.onBackPressed has begun finishing the
		// activity.
		loadAddforapp();
	}
}
