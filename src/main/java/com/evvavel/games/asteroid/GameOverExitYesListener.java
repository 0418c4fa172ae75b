/*
 * Positive-button handler that showExitDialog attaches to the game-over exit dialog; a click calls
 * finish on the activity held in the field.
 */
package com.evvavel.games.asteroid;

import android.content.DialogInterface;

class GameOverExitYesListener implements DialogInterface.OnClickListener {

	final GameOverActivity activity;

	GameOverExitYesListener(GameOverActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// "Yes" closes the screen
		activity.finish();

	}
}
