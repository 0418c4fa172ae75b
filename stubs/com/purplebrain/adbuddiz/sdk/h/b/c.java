// Stand-in for the AdBuddiz SDK's impression store: in the "ABZ-impr" preferences each ad's
// impression times, oldest first, are a JSON array under the key "A-" + ad.
package com.purplebrain.adbuddiz.sdk.h.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class c {

	private static final String KEY_PREFIX = "A-";

	/** Reads the store as ad -> its impression times. */
	public static Map<String, JSONArray> b(SharedPreferences preferences) throws JSONException {
		Map<String, JSONArray> impressions = new HashMap<>();
		for (Map.Entry<String, ?> stored : preferences.getAll().entrySet()) {
			if (stored.getKey().startsWith(KEY_PREFIX)) {
				impressions.put(stored.getKey().substring(KEY_PREFIX.length()),
						new JSONArray((String) stored.getValue()));
			}
		}
		return impressions;
	}

	public static void a(SharedPreferences preferences, String key, JSONArray times) {
		preferences.edit().putString(key, times.toString()).commit();
	}

	/** Adds the time of a new impression of the ad. */
	public static void a(Context context, String ad) throws JSONException {
		SharedPreferences preferences = context.getSharedPreferences("ABZ-impr", 0);
		JSONArray times = b(preferences).get(ad);
		if (times == null) {
			times = new JSONArray();
		}
		times.put(System.currentTimeMillis());
		a(preferences, KEY_PREFIX + ad, times);
	}
}
