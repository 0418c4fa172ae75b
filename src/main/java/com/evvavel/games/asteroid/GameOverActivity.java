/*
 * Shows the end-of-run screen: onCreate reads the score from the "score" intent extra, loads the
 * stored best from private preferences, keeps the larger value in bestScore, persists it and shows
 * both numbers. The same onCreate sets up a banner and an interstitial with an AdBuddiz fallback;
 * the buttons replay, return to the menu, or open Play Games achievements and leaderboards.
 * currentScore and bestScore are shared by saveBestScore, submitMyScore and the sign-in callback,
 * which posts bestScore once sign-in succeeds.
 */
package com.evvavel.games.asteroid;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.evvavel.games.asteroid.google.service.BaseGameActivity;
import com.evvavel.games.asteroid.util.ConnectivityHelper;

public class GameOverActivity extends BaseGameActivity {

	final int firstRequestCode = 5000;
	final int secondRequestCode = 5001;
	public AdView gameOverBannerAd;
	final boolean enabled = true;
	private int lastRewardedScore;
	/**
	 * Score of the run that just ended, parsed in onCreate; 0 when the extra is absent.
	 */
	private int currentScore;
	/**
	 * Best score on this device, loaded from preferences and raised by saveBestScore or
	 * submitMyScore; this is the value sent to the leaderboard.
	 */
	private int bestScore;
	public FrameLayout gameOverLayout;
	
	InterstitialAd interstitialAd;

	// A method that sign into the google account for viewing the leaderboard
	private void ensureSignedIn() {
		try {
			// Called on the UI thread, runOnUiThread runs the sign-in check at once; called from
			// another thread, it queues it.
			runOnUiThread(new GameOverSignInRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// method below for SubmitBestScore

	void submitBestScore(int highScorePoints) {
		// Without sign-in nothing is sent; onSignInSucceeded calls this again, so a later sign-in
		// still posts the score.
		if (isSignedIn()) {
			Games.Leaderboards
					.submitScore(getApiClient(),
							getString(R.string.leaderboard_best_score),
							bestScore);
		}

	}

	// business logic to save the score
	public void saveBestScore() {

		// Strictly greater: with best 100, a run of 120 stores 120, while a run of 100 changes
		// nothing and writes nothing.
		if (currentScore > bestScore) {
			bestScore = currentScore;
			SharedPreferences sharedPreferences = getSharedPreferences(
					"AsteroidPrefsFile", MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt("bestScore", currentScore);
			// commit writes synchronously before returning, so the value is stored when onStop
			// finishes.
			editor.commit();
		}

	}

	public void openMarketPage() {
		// Replace the name by the name of your publisher or your app
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://search?q=pub:\"Example Studio\"")));
	}

	/**
	 * Finishing removes this screen from the back stack, so Back on the menu does not return here.
	 */
	public void goToMainMenu(View view) {
		startActivity(new Intent(GameOverActivity.this, IntroActivity.class));
		finish();
	}

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {
		// onCreate has already merged this run into bestScore, so the merged local best is what
		// gets posted.
		submitBestScore(bestScore);
	}
	
	// Google Banner Ad.
	public void showBannerAd(){
		runOnUiThread(new GameOverBannerRunnable(this));
	}
	// Google Play AdMob. Interstitial Ad in Game Over screen
	public void showInterstitialAd(){
		runOnUiThread(new GameOverInterstitialRunnable(this));
		
	}
	/**
	 * Shows an AdBuddiz ad only if one is cached, and otherwise does nothing; the interstitial
	 * runnable calls it when the Google ad has not loaded.
	 */
	protected void showFallbackAd() {
		if (AdBuddiz.isReadyToShowAd(this)) {
			AdBuddiz.showAd(this);
		}
	}
	public void showExitDialog() {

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
				new GameOverExitYesListener(this));

		// Setting Neutral "More" Button
		alertDialog_builder.setNeutralButton(getString(R.string.btn_more),
				new GameOverExitMoreListener(this));

		// Setting Negative "NO" Button
		alertDialog_builder.setNegativeButton("No",
				new GameOverExitNoListener(this));

		// Showing Alert Message
		alertDialog_builder.setCancelable(false);
		// The builder is non-cancelable, so Back and outside touches do not dismiss this dialog;
		// only a button does.
		AlertDialog dialog = alertDialog_builder.create();
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// code is used to show the interstitial Ads
		showInterstitialAd();
		// The default back handling is never called, so this screen closes only through the
		// dialog's Yes.
		showExitDialog();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.gameover_screen);
		
		// AdBuddiz
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		// Starts caching so that the readiness check in showFallbackAd can later succeed.
		AdBuddiz.cacheAds(this);

		// interstitialAd
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);
		

		// create the adview
		gameOverBannerAd = new AdView(this);
		gameOverBannerAd.setAdSize(AdSize.BANNER);

		gameOverBannerAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");

		gameOverLayout = (FrameLayout) findViewById(R.id.gameOverLayout);
		// Wrap-content size pinned to the top right; being added last, the banner draws above the
		// layout's other children.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
			     LayoutParams.WRAP_CONTENT, (Gravity.TOP | Gravity.RIGHT));
		gameOverLayout.addView(gameOverBannerAd,
				params); // add the adview

		// Runs after addView, so the banner is already in the layout when it loads.
		showBannerAd();

		TextView txt_LastScore = (TextView) findViewById(R.id.txtScore);
		String score = getIntent().getStringExtra("score");

		int intScore;
		// For example, "250" parses to 250; a missing extra counts as 0.
		if (score != null) {
			intScore = Integer.parseInt(score);
		} else {
			intScore = 0;
		}

		// Shows the raw extra, so a missing extra leaves the label empty instead of showing 0.
		txt_LastScore.setText(score);

		SharedPreferences sharedPreferences = getSharedPreferences(
				"AsteroidPrefsFile", MODE_PRIVATE);

		currentScore = intScore;
		lastRewardedScore = sharedPreferences.getInt("lastRewardedScore", 0);
		// Both reads default to 0 on a first run, when the keys do not exist yet.
		bestScore = sharedPreferences.getInt("bestScore", 0);

		// Must follow both loads: a stored best of 300 and a run of 450 store 450, and the label
		// below shows 450.
		this.saveBestScore(); // store a new best score locally

		((TextView) findViewById(R.id.txtBestScore)).setText(String.valueOf(bestScore));

	}// on create ends here.

	@Override
	public void onDestroy() {
		 if (gameOverBannerAd != null) {
		   gameOverBannerAd.destroy();
		 }
		 super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		// Before API level 5 (ECLAIR), Back is not dispatched to onBackPressed, so a first press
		// is routed there by hand and consumed with true.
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
		 if (gameOverBannerAd != null) {
			   gameOverBannerAd.pause();
			 }
		 super.onPause();
	  }
	  
	  @Override
	  public void onResume() {
	    super.onResume();
	    if (gameOverBannerAd != null) {
			   gameOverBannerAd.resume();
			 }
	  }
	  @Override
	  protected void onStart() {
	    super.onStart();
	  }
	  @Override
	  protected void onStop() {
	    super.onStop();
	    // Saving again persists a best that submitMyScore raised only in memory.
	    saveBestScore();
	  }

	public void playGame(View view) {
		startActivity(new Intent(GameOverActivity.this,
				AsteroidPlayActivity.class));
		finish();
	}

	public void showAchievements(View view) {
		if (isSignedIn()) {
			// Uses request code 5001 for the Play Games achievements screen.
			startActivityForResult(
					Games.Achievements.getAchievementsIntent(getApiClient()),
					secondRequestCode);
		} else {
			showAlert(getString(R.string.achievements_not_available));
		}
	}

	public void showGooglePlayLeaderboards(View view) {

		// The check below runs right after the sign-in request; while sign-in is still pending,
		// the not-available alert is shown.
		ensureSignedIn();
		if (isSignedIn()) {
			startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
					secondRequestCode);
		} else {
			showAlert(getString(R.string.leaderboards_not_available));
		}
	}

	public void submitMyScore(View view) {
		// Raises bestScore in memory only; onStop's saveBestScore writes it.
		if (currentScore > bestScore) {

			bestScore = currentScore;

		}

		// sign in only when the device is online
		if (ConnectivityHelper.getInstance(GameOverActivity.this).isOnline(
				GameOverActivity.this)) {
			ensureSignedIn();

		} else {
			Toast.makeText(this, "You are not online!!!!", Toast.LENGTH_SHORT)
					.show();
		}

		// Runs online or not; it sends only if already signed in, and a sign-in started above
		// posts the score again through onSignInSucceeded.
		submitBestScore(bestScore);

	}

}
