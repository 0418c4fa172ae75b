/*
 * Makes the play screen's banner visible and asks it to load an ad from a new default request;
 * AsteroidPlayActivity.showBanner posts it to the UI thread.
 */
package com.evvavel.games.asteroid;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class AsteroidBannerRunnable implements Runnable {
	final AsteroidPlayActivity activity;
	AsteroidBannerRunnable(AsteroidPlayActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void run() {
	    // Works on the banner that this screen's onCreate created.
	    activity.bannerAdView.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
	    activity.bannerAdView.loadAd(adRequest);
	}
}
