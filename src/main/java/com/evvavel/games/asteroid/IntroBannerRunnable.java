/*
 * Posted by IntroActivity.showBannerAd: makes the intro banner visible and loads it with a new
 * default AdRequest, and the ad view fetches asynchronously.
 */
package com.evvavel.games.asteroid;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class IntroBannerRunnable implements Runnable {
	final IntroActivity activity;
	IntroBannerRunnable(IntroActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void run() {
	    // Works on the banner that this screen's onCreate created.
	    activity.introBannerAd.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
	    activity.introBannerAd.loadAd(adRequest);
	}
}
