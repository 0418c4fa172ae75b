package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "No"; an empty body just lets the dialog close.
 */
class GameOverActivity$7 implements DialogInterface.OnClickListener {

	final GameOverActivity activity;

	GameOverActivity$7(GameOverActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "No" only closes the dialog

	}
}
