package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "No"; an empty body just lets the dialog close.
 */
class IntroActivity$6 implements DialogInterface.OnClickListener {

	final IntroActivity activity;

	IntroActivity$6(IntroActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "No" only closes the dialog

	}
}
