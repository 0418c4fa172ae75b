/*
 * Makes the game-over banner visible and loads it with a new default AdRequest;
 * GameOverActivity.showBannerAd posts it, and the ad view fetches asynchronously.
 */
package com.evvavel.games.asteroid;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class GameOverBannerRunnable implements Runnable {
	final GameOverActivity activity;
	GameOverBannerRunnable(GameOverActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void run() {
	    // Works on the banner that this screen's onCreate created.
	    activity.gameOverBannerAd.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
	    activity.gameOverBannerAd.loadAd(adRequest);
	}
}
