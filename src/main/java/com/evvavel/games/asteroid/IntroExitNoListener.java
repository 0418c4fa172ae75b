/*
 * Negative-button handler for the intro exit dialog, created in showExitDialog; its click body is
 * empty, so the activity stays open.
 */
package com.evvavel.games.asteroid;

import android.content.DialogInterface;

class IntroExitNoListener implements DialogInterface.OnClickListener {

	final IntroActivity activity;

	IntroExitNoListener(IntroActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// "No" only closes the dialog

	}
}
