package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "Yes" in the exit dialog; it finishes the game-over screen.
 */
class GameOverActivity$5 implements DialogInterface.OnClickListener {

	final GameOverActivity activity;

	GameOverActivity$5(GameOverActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "Yes" closes the screen
		activity.finish();

	}
}
