/*
 * Posted by showInterstitialAd on the game-over screen: shows the Google interstitial if it has
 * loaded, otherwise tries the cached AdBuddiz ad.
 */
package com.evvavel.games.asteroid;

class GameOverInterstitialRunnable implements Runnable {
	final GameOverActivity activity;
	GameOverInterstitialRunnable(GameOverActivity activity) {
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
