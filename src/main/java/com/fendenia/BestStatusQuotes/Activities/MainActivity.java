/*
 * Runs the home screen. Five buttons lead to the category, favourites and search screens, to the
 * developer's page in the app store, or close this activity. Each time it is created, it also
 * rewrites the shared TinyDB values that other screens read to decide when to show interstitial
 * ads. A banner ad is requested only when a connection is detected.
 */
package com.fendenia.BestStatusQuotes.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.Helper.ConnectionDetector;
import com.fendenia.BestStatusQuotes.Helper.Elements;
import com.fendenia.BestStatusQuotes.Helper.Showactionbar;
import com.fendenia.BestStatusQuotes.R;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
	Button catagories, moreApps, exit, fav, searchh;
	InterstitialAd interstitial;
	ConnectionDetector connectionDetector;
	TextView actionbartext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = new Showactionbar(MainActivity.this)
				.getActionBar(Elements.ACTIONBAR_MAIN);
		actionbartext = (TextView) actionBar.getCustomView().findViewById(
				R.id.mainactionbartext);
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/DroidSerif-Regular.ttf");
		actionbartext.setTypeface(typeFace);
		setContentView(R.layout.mainscreen);

		catagories = (Button) findViewById(R.id.loadcatgories);
		moreApps = (Button) findViewById(R.id.moreapps);
		exit = (Button) findViewById(R.id.exit);
		fav = (Button) findViewById(R.id.fav);
		searchh = (Button) findViewById(R.id.searchh);

		catagories.setOnClickListener(this);
		moreApps.setOnClickListener(this);
		exit.setOnClickListener(this);
		fav.setOnClickListener(this);
		searchh.setOnClickListener(this);

		AdView mAdView = (AdView) findViewById(R.id.adView1);
		connectionDetector = new ConnectionDetector(MainActivity.this);
		if (connectionDetector.isConnectingToInternet()) {
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else
			mAdView.setVisibility(View.GONE);

		// These writes run on every onCreate, including recreation after a rotation.
		// isFirstTimeSearch set to false makes Search_Main skip its interstitial.
		// isFirstTimeCatagory set to true lets CatagoryActivity try once more. isFirstTimeDetail
		// set to 0 restarts StatusDetail's counter, so the second detail screen opened after this
		// one requests its interstitial.
		TinyDB tinyDB = new TinyDB(MainActivity.this);
		tinyDB.putBoolean(Elements.isFirstTimeSearch, false);
		tinyDB.putBoolean(Elements.isFirstTimeCatagory, true);
		tinyDB.putBoolean(Elements.isFirstTimeFav, true);
		tinyDB.putInt(Elements.isFirstTimeDetail, 0);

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
		// All five buttons share this listener, and the view id picks the action.
		switch (v.getId()) {
		case R.id.loadcatgories:
			Intent intent = new Intent(MainActivity.this,
					CatagoryActivity.class);
			startActivity(intent);
			break;
		case R.id.fav:
			Intent intent2 = new Intent(MainActivity.this, FavQoutes.class);
			startActivity(intent2);
			break;
		case R.id.searchh:
			Intent intent3 = new Intent(MainActivity.this, Search_Main.class);
			startActivity(intent3);
			break;
		case R.id.moreapps:
			try {
				// Tries the store app's market scheme first. If no activity can handle it, the
				// ActivityNotFoundException branch opens the same developer page as a web address
				// instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://developer?id=ExampleDeveloper")));
			} catch (ActivityNotFoundException ns) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
			}
			break;
		case R.id.exit:
			// finish closes only this activity; screens opened from it and still on the back stack
			// are not touched.
			finish();
			break;

		default:
			break;
		}
	}
}
