package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "Yes" in the exit dialog; it finishes the intro screen.
 */
class IntroActivity$4 implements DialogInterface.OnClickListener {

	final IntroActivity activity;

	IntroActivity$4(IntroActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "Yes" closes the screen
		activity.finish();

	}
}
