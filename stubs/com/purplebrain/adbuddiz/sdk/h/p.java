// Stand-in for the AdBuddiz SDK's error report: logs the error.
package com.purplebrain.adbuddiz.sdk.h;

import android.util.Log;

public final class p {

	public static void a(String where, String details, Throwable error) {
		Log.e("AdBuddiz", where + (details == null ? "" : " " + details), error);
	}
}
