// Stand-in for Google Play services' ConnectionResult: why a sign-in failed.
package com.google.android.gms.common;

public final class ConnectionResult {

	public static final int NETWORK_ERROR = 7;

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}
}
