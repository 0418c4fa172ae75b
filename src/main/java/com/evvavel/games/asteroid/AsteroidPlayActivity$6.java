package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "No"; an empty body just lets the dialog close.
 */
class AsteroidPlayActivity$6 implements DialogInterface.OnClickListener {

	final AsteroidPlayActivity activity;

	AsteroidPlayActivity$6(AsteroidPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "No" only closes the dialog

	}
}
