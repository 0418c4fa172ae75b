/*
 * Negative-button handler for the game-over exit dialog, created in showExitDialog; its click body
 * is empty, so the activity stays open.
 */
package com.evvavel.games.asteroid;

import android.content.DialogInterface;

class GameOverExitNoListener implements DialogInterface.OnClickListener {

	final GameOverActivity activity;

	GameOverExitNoListener(GameOverActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// "No" only closes the dialog

	}
}
