/*
 * Positive-button handler that IntroActivity.showExitDialog attaches; a click calls finish on the
 * activity held in the field.
 */
package com.evvavel.games.asteroid;

import android.content.DialogInterface;

class IntroExitYesListener implements DialogInterface.OnClickListener {

	final IntroActivity activity;

	IntroExitYesListener(IntroActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// "Yes" closes the screen
		activity.finish();

	}
}
