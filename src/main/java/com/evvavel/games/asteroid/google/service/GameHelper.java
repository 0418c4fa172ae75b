/*
 * Builds a Play Games client that registers this helper as both its connection and its failure
 * listener. A connect started by beginUserInitiatedSignIn therefore ends in onSignInSucceeded or
 * onSignInFailed on the owning activity. The signed-in state is read directly from the client's
 * connection state.
 */
package com.evvavel.games.asteroid.google.service;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Play Games client and reports the end of a sign-in to its activity.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	private final BaseGameActivity activity;
	private final GoogleApiClient apiClient;

	/**
	 * This constructor is package-private; BaseGameActivity.onCreate passes itself here so the
	 * callbacks reach it.
	 */
	GameHelper(BaseGameActivity activity) {
		this.activity = activity;
		apiClient = new GoogleApiClient.Builder(activity, this, this).build();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		apiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		activity.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		activity.onSignInFailed();
	}
}
