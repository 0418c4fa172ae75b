/*
 * Positive-button handler that showExitDialog attaches to the play screen's exit dialog; a click
 * calls finish on the activity held in the final field.
 */
package com.evvavel.games.asteroid;

import android.content.DialogInterface;

class AsteroidExitYesListener implements DialogInterface.OnClickListener {

	final AsteroidPlayActivity activity;

	AsteroidExitYesListener(AsteroidPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// "Yes" closes the screen
		activity.finish();

	}
}
