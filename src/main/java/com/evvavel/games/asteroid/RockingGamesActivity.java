package com.evvavel.games.asteroid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher activity; after a short splash delay it hands over to the intro screen.
 */
public class RockingGamesActivity extends Activity {

	/**
	 * Milliseconds, so the hand-over comes 1.5 s after onCreate.
	 */
	static final long SPLASH_DELAY = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A Handler made here binds to the main looper, so IntroLauncher runs on the UI thread.
		new Handler().postDelayed(new IntroLauncher(this), SPLASH_DELAY);
	}
}
