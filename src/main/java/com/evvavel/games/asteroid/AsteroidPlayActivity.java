package com.evvavel.games.asteroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

/**
 * Game screen; it shows a top-right banner and, on Back, an interstitial plus an exit dialog.
 */
public class AsteroidPlayActivity extends Activity {

	/**
	 * These request codes and the enabled flag are not read anywhere in this class.
	 */
	final int firstRequestCode = 5000;
	final int secondRequestCode = 5001;
	/**
	 * The banner that this screen's onCreate creates; the banner runnable reaches it through the
	 * screen.
	 */
	public AdView bannerAdView;
	final boolean enabled = true;
	public FrameLayout playScreenLayout;
	InterstitialAd interstitialAd;

	/**
	 * The runnable touches views, so it has to be posted to the UI thread.
	 */
	public void showBanner() {
		// it seems that we have to run it in the UI thread...
		runOnUiThread(new AsteroidBannerRunnable(this));
	}

	public void goToGameOver(int someScore) {
		Intent intent = new Intent(AsteroidPlayActivity.this,
				GameOverActivity.class);
		// GameOverActivity is the next view
		intent.putExtra("score", String.valueOf(someScore)); // will be used in
																// the next
																// view to show
																// the score.
		startActivity(intent);// and simultaneously starts that view.
		// finish() removes this screen so that Back from game over does not return to a stale
		// game.
		finish();
	}

	public void showInterstitial() {
		runOnUiThread(new AsteroidInterstitialRunnable(this));
	}
	/**
	 * Used when the AdMob interstitial has not loaded yet; it shows nothing when AdBuddiz has no
	 * ad ready.
	 */
	protected void showFallbackAd() {
		if (AdBuddiz.isReadyToShowAd(this)) {
			AdBuddiz.showAd(this);
		}
	}

	public void showExitDialog() {
		AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog_builder.setTitle("EXIT?");

		// Setting Dialog Message
		alertDialog_builder.setMessage("Would you really want to Exit?");

		// Setting Icon to Dialog
		alertDialog_builder.setIcon(R.drawable.ic_launcher);

		// Setting Positive "Yes" Button
		alertDialog_builder.setPositiveButton("Yes",
				new AsteroidExitYesListener(this));

		// Setting Neutral "More" Button
		alertDialog_builder.setNeutralButton(getString(R.string.btn_more),
				new AsteroidExitMoreListener(this));

		// Setting Negative "NO" Button
		alertDialog_builder.setNegativeButton("No",
				new AsteroidExitNoListener(this));

		// Showing Alert Message
		alertDialog_builder.setCancelable(false);
		// Not cancelable, so the dialog closes only through one of its three buttons.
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
		// The ad is requested first and the dialog is shown right after, so both can appear
		// together.
		showInterstitial();
		showExitDialog();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or the window feature cannot be
		// applied.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Make full screen with no title bar. 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// keep screen activated
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.play_screen);
		// AdBuddiz
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		// Caches ads early so that showFallbackAd has something ready later.
		AdBuddiz.cacheAds(this);

		// create an interstitialAd
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		// Loading starts here so that isLoaded() can be true by the time Back is pressed.
		interstitialAd.loadAd(adRequest);

		// create the adview
		bannerAdView = new AdView(this);
		bannerAdView.setAdSize(AdSize.BANNER);

		bannerAdView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");

		playScreenLayout = (FrameLayout) findViewById(R.id.playScreenLayout);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
			     LayoutParams.WRAP_CONTENT, (Gravity.TOP | Gravity.RIGHT));
		// The layout must already hold R.id.playScreenLayout, or addView throws on null.
		playScreenLayout.addView(bannerAdView,
				params); // add the adview

		// code is used to show the banner ad
		showBanner();
	}
	
	
	@Override
	public void onDestroy() {
	 if (bannerAdView != null) {
	   // Releases the banner together with the activity.
	   bannerAdView.destroy();
	 }
	 super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		// Back is routed by hand only below ECLAIR; newer systems call onBackPressed themselves.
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
	 if (bannerAdView != null) {
	   // Pauses the banner while the screen is hidden and resumes it after super.onResume.
	   bannerAdView.pause();
	 }
	 super.onPause();
	}

	@Override
	public void onResume() {
	 super.onResume();
	 if (bannerAdView != null) {
	   bannerAdView.resume();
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

}
