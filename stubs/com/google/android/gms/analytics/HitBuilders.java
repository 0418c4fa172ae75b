// Stand-in for Google Analytics' hit builders: only the app view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<>();
			hit.put("hitType", "appview");
			return hit;
		}
	}
}
