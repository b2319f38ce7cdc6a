/*
 * Pages through the quotes of one category. The category index arrives in the intent extra
 * Elements.MY_STRING. MyModel supplies that category's quote strings to a ViewPager backed by
 * StatusAdapter, and MyHelper supplies the title and length. The arrows step one page, the go box
 * jumps to a typed number, the favourite icon puts the current quote at the front of a TinyDB
 * list, and the share icon opens a dialog to share or copy it. While the activity is resumed, a
 * Timer sends a message every 500 ms to a main-thread Handler, which refreshes the position label
 * and hides the banner while the go box holds text.
 */
package com.fendenia.BestStatusQuotes.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fendenia.BestStatusQuotes.Adapter.StatusAdapter;
import com.fendenia.BestStatusQuotes.DataHandler.TinyDB;
import com.fendenia.BestStatusQuotes.Helper.Elements;
import com.fendenia.BestStatusQuotes.Helper.Showactionbar;
import com.fendenia.BestStatusQuotes.Helper.Utils;
import com.fendenia.BestStatusQuotes.MyModel.MyHelper;
import com.fendenia.BestStatusQuotes.MyModel.MyModel;
import com.fendenia.BestStatusQuotes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StatusDetail extends ActionBarActivity implements View.OnClickListener {
	ImageView left, right, share, fav;
	ViewPager viewpager;
	int mPosition;
	Button go;
	Timer timer;
	TimerTask timerTask;
	TextView abText, curtotal;
	Activity mContext;
	TinyDB tinyDB;
	RelativeLayout relativepager;
	MyModel myModel;
	EditText edGo;
	List<String> mFav = new ArrayList<String>();
	List<String> temp = new ArrayList<String>();
	int currentposNumber = 0;
	String[] strings;
	int totalLenght = 0;
	AdView mAdView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = new Showactionbar(StatusDetail.this)
				.getActionBar(Elements.ACTIONBAR_DETAIL);
		actionBar.setDisplayHomeAsUpEnabled(true);
		abText = (TextView) actionBar.getCustomView().findViewById(
				R.id.detailactionbartext);
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/DroidSerif-Regular.ttf");
		
		abText.setTypeface(typeFace);
		// Clears the title until init has read the category, and then the title for that category
		// is set.
		abText.setText("");
		setContentView(R.layout.catagorydetail);
		// init must run first: it reads currentposNumber from the intent and finds the views that
		// the title, the strings lookup and clicklistners depend on.
		init();
		abText.setText(MyHelper.getTitles(currentposNumber));
		
		strings = myModel.getString(currentposNumber);
		viewpager = (ViewPager) findViewById(R.id.pager);
		viewpager.setAdapter(new StatusAdapter(getSupportFragmentManager(),
				strings));
		// mPosition still holds its field default of 0 here, so the pager opens on the first
		// quote.
		viewpager.setCurrentItem(mPosition);
		clicklistners();
		loadadd();

	}

	/**
	 * Unlike the other screens, this banner is loaded without a connection check. The
	 * isFirstTimeDetail counter goes up by one on each creation, and MainActivity resets it to 0.
	 * So the interstitial is requested only when the count is exactly 2; a third or later opening
	 * skips it. Any exception inside the try is silently dropped.
	 */
	private void loadadd() {
		try {
			mAdView= (AdView) findViewById(R.id.adView5);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mAdView.setVisibility(View.VISIBLE);
			TinyDB tinyDB = new TinyDB(StatusDetail.this);
			tinyDB.putInt(Elements.isFirstTimeDetail,
					tinyDB.getInt(Elements.isFirstTimeDetail, 0) + 1);
			if (tinyDB.getInt(Elements.isFirstTimeDetail, 0) == 2) {
				loadAddforapp();
			}
		} catch (Exception e) {

		}
		
	}

	/**
	 * No TinyDB flag gates this method; the count check in loadadd is its only gate. The ad is
	 * shown as soon as onAdLoaded reports it loaded.
	 */
	private void loadAddforapp() {
		interstitial = new InterstitialAd(StatusDetail.this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.insertial_add_unit_detail));
		AdRequest adRequesti = new AdRequest.Builder().build();
		try {
			interstitial.loadAd(adRequesti);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

			});
		} catch (Exception e) {

		}
	}

	/**
	 * The Handler is created on the main thread, so handleMessage runs there. This lets the
	 * TimerTask, which runs on the Timer's own thread, update views safely by sending it messages.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Shows the pager's zero-based index over totalLenght. For example, with totalLenght
			// 50, the first page reads 0/50.
			curtotal.setText(String.valueOf(viewpager.getCurrentItem()) + "/"
					+ String.valueOf(totalLenght));
			checkKeyboard();
		}
	};

	private boolean isKeyboardOpen = false;
	
	/**
	 * Called on every timer tick. Any text in the go box hides the banner, and an empty box shows
	 * it again.
	 */
	private void checkKeyboard() {
		
				if (edGo.getText().toString().length() > 0) {
					mAdView.setVisibility(View.GONE);
				} else {
					mAdView.setVisibility(View.VISIBLE);
				}
			
	}

	/**
	 * Each of these views uses this activity as its listener, and onClick tells them apart by view
	 * id.
	 */
	private void clicklistners() {
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		share.setOnClickListener(this);
		fav.setOnClickListener(this);
		go.setOnClickListener(this);
		relativepager.setOnClickListener(this);
	}

	public void init() {
		mContext = StatusDetail.this;
		tinyDB = new TinyDB(mContext);
		myModel = new MyModel();
		left = (ImageView) findViewById(R.id.arrowleft);
		right = (ImageView) findViewById(R.id.arrowright);
		share = (ImageView) findViewById(R.id.shareqoute);
		fav = (ImageView) findViewById(R.id.favqoute);
		curtotal = (TextView) findViewById(R.id.curtotal);
		go = (Button) findViewById(R.id.go);
		relativepager = (RelativeLayout) findViewById(R.id.relativepager);
		edGo = (EditText) findViewById(R.id.edgo);
		// Falls back to category 0 when the extra is missing.
		currentposNumber = getIntent().getIntExtra(Elements.MY_STRING, 0);
		totalLenght = MyHelper.getLenght(currentposNumber);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go:
			gotoStatus();
			break;
		case R.id.arrowleft:
			// ViewPager keeps the index within its page range, so pressing left on the first page
			// or right on the last changes nothing.
			viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
			break;
		case R.id.favqoute:

			try {
				// Builds a new list with the current quote at index 0 followed by every stored
				// favourite, then writes it back, so the newest favourite comes first. Duplicates
				// are not filtered out: marking the same quote twice stores it twice. Any
				// exception skips both the save and the toast.
				mFav = tinyDB.getListString(Elements.mFAV_QOUTES);
				temp.clear();
				temp.add(0, strings[viewpager.getCurrentItem()]);
				int j = 1;
				for (int i = 0; i < mFav.size(); i++) {
					temp.add(j, mFav.get(i));
					j++;
				}
				tinyDB.putListString(Elements.mFAV_QOUTES, temp);
				Utils.showToast(mContext, "Marked as Favourite");

			} catch (Exception e) {
			}
			break;
		case R.id.shareqoute:
			// The dialog's two rows act on the quote at the pager's current index at the moment
			// they are tapped.
			final Dialog dialog = new Dialog(mContext);
			dialog.setCancelable(true);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialogs_status);
			RelativeLayout shareButton = (RelativeLayout) dialog.findViewById(R.id.share);
			shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					share.putExtra(Intent.EXTRA_SUBJECT, "");
					share.putExtra(Intent.EXTRA_TEXT,
							strings[viewpager.getCurrentItem()]);
					startActivity(Intent.createChooser(share, "Share Quote!"));
					dialog.dismiss();
				}
			});

			RelativeLayout copButton = (RelativeLayout) dialog
					.findViewById(R.id.copy);
			copButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(strings[viewpager.getCurrentItem()]);
					dialog.dismiss();
					Utils.showToast(mContext, "Quote Copied to Clipboard");
				}
			});
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					dialog.show();
				}
			}, 100);
			dialog.show();
			break;
		case R.id.arrowright:
			viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
			break;
		}
	}

	/**
	 * Empty input only shows an alert. Input that cannot be parsed becomes Integer.MAX_VALUE,
	 * which fails the bound check. Example: with totalLenght 50, typing 12 moves the pager to
	 * index 12, hides the keyboard and clears the box; typing 60 shows the alert and clears the
	 * box.
	 */
	private void gotoStatus() {
		String togoString = edGo.getText().toString();
		if (!togoString.equals("")) {
			int position;
			try {
				position = Integer.parseInt(togoString);
			} catch (NumberFormatException e) {
				// Too many digits for an int, so larger than the total.
				position = Integer.MAX_VALUE;
			}
			if (position <= totalLenght) {
				viewpager.setCurrentItem(position);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edGo.getWindowToken(), 0);
				edGo.setText("");
			} else {
				Utils.showAlert(mContext,
						"Please Enter No less than " + totalLenght);
				edGo.setText("");
			}
		} else {
			Utils.showAlert(mContext, "Please Enter some number");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh Timer starts on every resume, and it is cancelled in onPause.
		mPosition = 0;
		startTimer();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The task and its Timer's thread stop. onResume creates a new Timer and task next time.
		timerTask.cancel();
		timer.cancel();
	}

	/**
	 * A TimerTask can be scheduled only once, so a new task is built for every new Timer.
	 */
	public void initializeTimerTask() {
		timerTask = new TimerTask() {
			public void run() {
				// The message carries no data; each one that arrives acts as a refresh tick for
				// the handler.
				Message msg = new Message();
				handler.sendMessage(msg);
			}
		};
	}

	public void startTimer() {
		timer = new Timer();
		initializeTimerTask();
		// The first run comes after 500 ms and then every 500 ms, on the Timer's background
		// thread, until onPause cancels it.
		timer.schedule(timerTask, 500, 500);
	}
}
