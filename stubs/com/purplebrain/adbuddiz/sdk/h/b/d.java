// Stand-in for the AdBuddiz SDK's impression clean-up parameters: the context, the most
// impressions kept, and the ad just shown.
package com.purplebrain.adbuddiz.sdk.h.b;

import android.content.Context;

public final class d {

	final Context a;
	final int b;
	final String c;

	public d(Context context, int mostKept, String ad) {
		this.a = context;
		this.b = mostKept;
		this.c = ad;
	}
}
