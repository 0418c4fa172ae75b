// Stand-in for Google Mobile Ads' interstitial: no ad network fills it, so it never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "no ad network: interstitial " + adUnitId + " not filled");
	}

	public boolean isLoaded() {
		// Always false here, unlike a filled real ad.
		return false;
	}

	public void show() {
	}
}
