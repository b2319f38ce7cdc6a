/*
 * Shows the favourites screen. It sets up a custom action bar with back navigation and a serif
 * title, inflates the fav_qoutes layout, and shows a banner ad. The banner is loaded and shown
 * only when ConnectionDetector reports a connection; otherwise it is set to GONE.
 */
package com.fendenia.BestStatusQuotes.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fendenia.BestStatusQuotes.Helper.ConnectionDetector;
import com.fendenia.BestStatusQuotes.Helper.Elements;
import com.fendenia.BestStatusQuotes.Helper.Showactionbar;
import com.fendenia.BestStatusQuotes.R;

public class FavQoutes extends ActionBarActivity implements View.OnClickListener {
	
	private ConnectionDetector connectionDetector;
	TextView abText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom action bar view must exist before favactionbartext can be looked up and given
		// its typeface.
		ActionBar actionBar = new Showactionbar(FavQoutes.this)
				.getActionBar(Elements.ACTIONBAR_FAV);
		actionBar.setDisplayHomeAsUpEnabled(true);
		 abText = (TextView) actionBar.getCustomView().findViewById(R.id.favactionbartext);
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/DroidSerif-Regular.ttf");
		abText.setTypeface(typeFace);
		// adView4 can only be found once fav_qoutes has been inflated, so the banner setup has to
		// follow this call.
		setContentView(R.layout.fav_qoutes);
		AdView	mAdView = (AdView) findViewById(R.id.adView4);
		connectionDetector = new ConnectionDetector(FavQoutes.this);
		if (connectionDetector.isConnectingToInternet()) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}else
	        mAdView.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
		
	}
}
