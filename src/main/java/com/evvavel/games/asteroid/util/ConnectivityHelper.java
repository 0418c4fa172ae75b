/*
 * Tells whether the device has an active network that is connected. getInstance is synchronized
 * and creates the shared instance lazily, so concurrent first calls build only one.
 */
package com.evvavel.games.asteroid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public class ConnectivityHelper {

	private static ConnectivityHelper instance;

	public static synchronized ConnectivityHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ConnectivityHelper();
		}
		return instance;
	}

	public boolean isOnline(Context context) {
		// getActiveNetworkInfo gives null when there is no active network, and that case counts as
		// offline.
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
