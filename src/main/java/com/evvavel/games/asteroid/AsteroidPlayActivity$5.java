package com.evvavel.games.asteroid;

import android.content.DialogInterface;

/**
 * Listener for "More" in the exit dialog; it opens the store search.
 */
class AsteroidPlayActivity$5 implements DialogInterface.OnClickListener {

	final AsteroidPlayActivity activity;

	AsteroidPlayActivity$5(AsteroidPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// "More" opens the publisher's store page
		activity.openMarketPage();

	}
}
