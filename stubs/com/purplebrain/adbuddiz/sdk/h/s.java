// Stand-in for the AdBuddiz SDK's logger: logs the error.
package com.purplebrain.adbuddiz.sdk.h;

import android.util.Log;

public final class s {

	public static void a(String message, Throwable error) {
		Log.w("AdBuddiz", message, error);
	}
}
