package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "Yes" in the exit dialog; it finishes the game screen.
 */
class AsteroidPlayActivity$4 implements DialogInterface.OnClickListener {

	final AsteroidPlayActivity activity;

	AsteroidPlayActivity$4(AsteroidPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "Yes" closes the screen
		activity.finish();

	}
}
