/*
 * Shows the category screen. It builds a custom action bar with back navigation and a serif title
 * font, then inflates the activity_main layout. A banner ad is loaded and shown only when
 * ConnectionDetector reports a connection; otherwise the banner is set to GONE. It may also show a
 * full-screen interstitial ad, gated by the isFirstTimeCatagory flag in TinyDB, which MainActivity
 * sets back to true each time it is created. Tapping the favourite icon in the action bar opens
 * FavQoutes.
 */
package com.fendenia.BestStatusQuotes.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.Helper.ConnectionDetector;
import com.fendenia.BestStatusQuotes.Helper.Elements;
import com.fendenia.BestStatusQuotes.Helper.Showactionbar;
import com.fendenia.BestStatusQuotes.R;

public class CatagoryActivity extends ActionBarActivity implements View.OnClickListener {
	TextView abText;
	Context mContext;
	ConnectionDetector connectionDetector;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar comes from Showactionbar before setContentView runs. Its title and
		// favourite icon are looked up through getCustomView(), not through the activity layout.
		ActionBar actionBar = new Showactionbar(CatagoryActivity.this)
				.getActionBar(Elements.ACTIONBAR_CATGORIES);
		actionBar.setDisplayHomeAsUpEnabled(true);
		abText = (TextView) actionBar.getCustomView().findViewById(
				R.id.catagoryactionbartext);
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/DroidSerif-Regular.ttf");
		abText.setTypeface(typeFace);
		setContentView(R.layout.activity_main);
		
		ImageView myFav = (ImageView) actionBar.getCustomView()
				.findViewById(R.id.myfav);
		myFav.setOnClickListener(this);
		AdView mAdView = (AdView) findViewById(R.id.adView2);
		connectionDetector = new ConnectionDetector(CatagoryActivity.this);
		// The banner is requested only while a connection is detected; otherwise GONE removes it
		// from the layout, so it takes up no space.
		if (connectionDetector.isConnectingToInternet()) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else
			mAdView.setVisibility(View.GONE);
		loadAddforapp();

	}

	/**
	 * Reads the flag with a default of true, so a missing key still triggers an interstitial
	 * request.
	 */
	private void loadAddforapp() {
		final TinyDB tinyDB = new TinyDB(CatagoryActivity.this);
		if (tinyDB.getBoolean(Elements.isFirstTimeCatagory, true)) {
			interstitial = new InterstitialAd(CatagoryActivity.this);
			interstitial.setAdUnitId(getResources().getString(
					R.string.insertial_add_unit));
			AdRequest adRequesti = new AdRequest.Builder().build();
			try {
				interstitial.loadAd(adRequesti);
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitial.isLoaded()) {
							interstitial.show();
							// The flag is cleared only after an ad has actually been shown, so a
							// failed load leaves it true and the next opening tries again.
							tinyDB.putBoolean(Elements.isFirstTimeCatagory, false);

						}
					}

				});
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This is the only id handled here; it belongs to the icon in the action bar's custom
		// view.
		case R.id.myfav:
			Intent intent = new Intent(CatagoryActivity.this,FavQoutes.class);
			startActivity(intent);
			break;
		}
	}
}
