// Stand-in for the AdBuddiz SDK: no ad is fetched or shown; showing one records its impression in
// the bounded impression store.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

import com.purplebrain.adbuddiz.sdk.h.b.d;
import com.purplebrain.adbuddiz.sdk.h.b.e;

public final class AdBuddiz {

	static final int MOST_IMPRESSIONS_KEPT = 50;
	static final String PLACEHOLDER_AD = "placeholder";

	private static String publisherKey;
	private static boolean cached;

	public static void setPublisherKey(String key) {
		publisherKey = key;
	}

	public static void cacheAds(Activity activity) {
		// Needs only a key set; nothing downloads.
		cached = publisherKey != null;
	}

	public static boolean isReadyToShowAd(Activity activity) {
		return cached;
	}

	public static void showAd(Activity activity) {
		if (cached) {
			new e(new d(activity.getApplicationContext(), MOST_IMPRESSIONS_KEPT, PLACEHOLDER_AD)).run();
		}
	}
}
