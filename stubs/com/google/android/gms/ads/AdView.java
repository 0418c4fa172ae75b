// Stand-in for Google Mobile Ads' banner view: an empty view, since no ad network fills it here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The size is dropped here; the real view sizes itself by it.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "no ad network: banner " + adUnitId + " stays empty");
	}

	/** Nothing is ever filled, so the banner takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
