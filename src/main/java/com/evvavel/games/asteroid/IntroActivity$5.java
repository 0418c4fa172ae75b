package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "More" in the exit dialog; it opens the store search.
 */
class IntroActivity$5 implements DialogInterface.OnClickListener {

	final IntroActivity activity;

	IntroActivity$5(IntroActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "More" opens the publisher's store page
		activity.openMarketPage();

	}
}
