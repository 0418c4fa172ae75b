/*
 * Runs the title screen. onCreate sets a full-screen layout, caches AdBuddiz ads, loads a Google
 * interstitial and adds a top-right banner. Button handlers start the play screen, open a web
 * page, or flip a ViewSwitcher between the intro and instruction panes. Back first tries the
 * interstitial, falling back to AdBuddiz, then shows a non-cancelable Yes/More/No exit dialog
 * whose listeners call back into this activity. The banner follows the activity's pause, resume
 * and destroy.
 */
package com.evvavel.games.asteroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class IntroActivity extends Activity {

	/**
	 * Set in onCreate after setContentView; showInstruction and showIntro flip it, so they need
	 * the layout to be in place.
	 */
	private ViewSwitcher profileSwitcher;
	final int firstRequestCode = 5000;
	final int secondRequestCode = 5001;
	/**
	 * Public so that IntroBannerRunnable can reach it through the activity.
	 */
	public AdView introBannerAd;
	final boolean enabled = true;
	/**
	 * Package-private so that IntroInterstitialRunnable can check isLoaded and show it.
	 */
	InterstitialAd interstitialAd;
	public FrameLayout mainLayout;

	// Banner ad for screen...
	public void showBannerAd(){
		runOnUiThread(new IntroBannerRunnable(this));
	}
	// Interstitial Ad in Intro screen
	public void showInterstitialAd(){
		runOnUiThread(new IntroInterstitialRunnable(this));
		
	}
	/**
	 * Called only when the Google interstitial has not loaded; it shows nothing unless AdBuddiz
	 * has an ad cached.
	 */
	protected void showFallbackAd() {
		if (AdBuddiz.isReadyToShowAd(this)) {
			AdBuddiz.showAd(this);
		}	
	}
	public void showExitDialog() {


		// Non-cancelable, so the user must pick Yes (finish), More (store page) or No.
		AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(
				this);

		// Setting Dialog Title
		alertDialog_builder.setTitle("EXIT?");

		// Setting Dialog Message
		alertDialog_builder.setMessage("Would you really want to Exit?");

		// Setting Icon to Dialog
		alertDialog_builder.setIcon(R.drawable.ic_launcher);

		// Setting Positive "Yes" Button
		alertDialog_builder.setPositiveButton("Yes",
				new IntroExitYesListener(this));

		// Setting Neutral "More" Button
		alertDialog_builder.setNeutralButton(getString(R.string.btn_more),
				new IntroExitMoreListener(this));

		// Setting Negative "NO" Button
		alertDialog_builder.setNegativeButton("No",
				new IntroExitNoListener(this));

		// Showing Alert Message
		alertDialog_builder.setCancelable(false);
		AlertDialog dialog = alertDialog_builder.create();
		dialog.show();
	}

	public void openMarketPage() {
		// Replace the name by the name of your publisher or your app
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://search?q=pub:\"Example Studio\"")));
	}

	@Override
	public void onBackPressed() {
		// code is used to show the interstitial Ads
		showInterstitialAd();
		// The ad check runs first; the default back handling is never called, so only Yes closes
		// the screen.
		showExitDialog();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Here the feature is requested after super.onCreate; it only has to precede
		// setContentView, which it does.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.intro_screen);
		// Must follow setContentView, or findViewById would return null.
		profileSwitcher = (ViewSwitcher) findViewById(R.id.profileSwitcher);
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);
		
		// create an interstitialAd
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		// This is the only load request here; the runnable checks isLoaded before it shows the ad.
		interstitialAd.loadAd(adRequest);
		
		
		// Google banner ad
		introBannerAd = new AdView(this);
		introBannerAd.setAdSize(AdSize.BANNER);
		introBannerAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		// set the preferred layout for the adview
		mainLayout = (FrameLayout) findViewById(R.id.mainLayout);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
			     LayoutParams.WRAP_CONTENT, (Gravity.TOP | Gravity.RIGHT));
		// The wrap-content banner is pinned to the top right and drawn above the earlier children
		// of the frame.
		mainLayout.addView(introBannerAd,
				params); // add the adview
		// Runs after addView, and on the UI thread the runnable executes at once.
		showBannerAd();

	}

	@Override
	protected void onDestroy() {
		 if (introBannerAd != null) {
			   introBannerAd.destroy();
			 }
			 super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		// Before API level 5 (ECLAIR), a first Back press is routed to onBackPressed by hand and
		// consumed by returning true.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
	
	@Override
	  public void onPause() {
		 if (introBannerAd != null) {
			   introBannerAd.pause();
			 }
		 super.onPause();
	  }
	  
	  @Override
	  public void onResume() {
	    super.onResume();
	    if (introBannerAd != null) {
			   introBannerAd.resume();
			 }
	  }
	  @Override
	  protected void onStart() {
	    super.onStart();
	  }
	  @Override
	  protected void onStop() {
	    super.onStop();
	  }

	public void playGame(View view) {
		startActivity(new Intent(IntroActivity.this,
				AsteroidPlayActivity.class));
		// Finishing drops the intro from the back stack.
		finish();
	}

	public void showFacebook(View view) {

		// Opens the page in whatever app handles an http view intent.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.facebook.com/ExampleStudio")));
	}

	public void showInstruction(View view) {

		// makeInAnimation with true builds a slide-in from the left, which is applied to the whole
		// switcher.
		profileSwitcher.setAnimation(AnimationUtils.makeInAnimation(
				getApplicationContext(), true));
		// showNext wraps from the last child back to the first.
		profileSwitcher.showNext();

	}

	public void showIntro(View view) {
		profileSwitcher.setAnimation(AnimationUtils.makeInAnimation(
				getApplicationContext(), true));
		// showPrevious wraps from the first child to the last.
		profileSwitcher.showPrevious();

	}
}
