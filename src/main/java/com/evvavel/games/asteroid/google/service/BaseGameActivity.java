/*
 * Gives an activity a Play Games sign-in helper, created in onCreate, and passes its client and
 * signed-in state on to subclasses. The helper calls back into the two abstract methods when a
 * connection attempt ends. showAlert is a one-button message dialog that subclasses can use.
 */
package com.evvavel.games.asteroid.google.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Activity with a Play Games sign-in helper; subclasses hear when a sign-in succeeds or fails.
 */
public abstract class BaseGameActivity extends Activity {

	private GameHelper gameHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isSignedIn, getApiClient and getGameHelper read this field, so they only work after
		// onCreate.
		gameHelper = new GameHelper(this);
	}

	public GameHelper getGameHelper() {
		return gameHelper;
	}

	protected boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	protected GoogleApiClient getApiClient() {
		return gameHelper.getApiClient();
	}

	protected void showAlert(String message) {
		new AlertDialog.Builder(this).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
