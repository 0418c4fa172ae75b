// Stand-in for Google Play services' API client: a sign-in that the user starts completes through
// the main looper, succeeding while a network is connected and failing otherwise.
package com.google.android.gms.common.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final Context context;
		private final ConnectionCallbacks callbacks;
		private final OnConnectionFailedListener failedListener;

		public Builder(Context context, ConnectionCallbacks callbacks,
				OnConnectionFailedListener failedListener) {
			this.context = context;
			this.callbacks = callbacks;
			this.failedListener = failedListener;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}

	private final Builder settings;
	private boolean connected;

	private GoogleApiClient(Builder settings) {
		this.settings = settings;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Here the outcome depends only on whether a network is connected, whereas the real client
	 * also needs a signed-in account and can fail with a sign-in error.
	 */
	public void connect() {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) settings.context
					.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (network != null && network.isConnected()) {
				connected = true;
				settings.callbacks.onConnected(null);
			} else {
				settings.failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
			}
		});
	}
}
