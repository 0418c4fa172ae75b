/*
 * Neutral-button handler from IntroActivity.showExitDialog; a click calls the activity's
 * openMarketPage, which starts a market search view intent.
 */
package com.evvavel.games.asteroid;

import android.content.DialogInterface;

class IntroExitMoreListener implements DialogInterface.OnClickListener {

	final IntroActivity activity;

	IntroExitMoreListener(IntroActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// "More" opens the publisher's store page
		activity.openMarketPage();

	}
}
