package com.evvavel.games.asteroid;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Makes the game banner visible and requests an ad; it must run on the UI thread.
 */
class AsteroidBannerRunnable implements Runnable {
	final AsteroidPlayActivity activity;
	AsteroidBannerRunnable(AsteroidPlayActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void run() {
	    // Reads the static field, so it works on the banner created by the latest onCreate.
	    activity.bannerAdView.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
	    activity.bannerAdView.loadAd(adRequest);
	}
}
