/*
 * Posted by ensureSignedIn: asks the game-over screen's helper to start a user-initiated Play
 * Games sign-in, but only when not already signed in.
 */
package com.evvavel.games.asteroid;

class GameOverSignInRunnable implements Runnable {
	final GameOverActivity activity;
	GameOverSignInRunnable(GameOverActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void run() {
	    	if (!activity.getGameHelper().isSignedIn()){
	    		activity.getGameHelper().beginUserInitiatedSignIn();
	    	}
	}
}
