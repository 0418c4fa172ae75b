/*
 * Posted by showInterstitial on the play screen: shows the Google interstitial if it has loaded,
 * otherwise tries the cached AdBuddiz ad.
 */
package com.evvavel.games.asteroid;

class AsteroidInterstitialRunnable implements Runnable {
	final AsteroidPlayActivity activity;
	AsteroidInterstitialRunnable(AsteroidPlayActivity activity) {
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
