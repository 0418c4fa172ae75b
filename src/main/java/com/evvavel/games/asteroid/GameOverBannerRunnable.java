package com.evvavel.games.asteroid;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Makes the game-over banner visible and requests an ad; it must run on the UI thread.
 */
class GameOverBannerRunnable implements Runnable {
	final GameOverActivity activity;
	GameOverBannerRunnable(GameOverActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void run() {
	    // Reads the static field, so it works on the banner created by the latest onCreate.
	    activity.gameOverBannerAd.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
	    activity.gameOverBannerAd.loadAd(adRequest);
	}
}
