/*
 * Posted by showInterstitialAd on the intro screen: shows the Google interstitial if it has
 * loaded, otherwise tries the cached AdBuddiz ad.
 */
package com.evvavel.games.asteroid;

class IntroInterstitialRunnable implements Runnable {
	final IntroActivity activity;
	IntroInterstitialRunnable(IntroActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void run() {
	    if(activity.interstitialAd.isLoaded()){
	    	activity.interstitialAd.show();
	    }
	    else
	    	activity.showFallbackAd();
	}
}
