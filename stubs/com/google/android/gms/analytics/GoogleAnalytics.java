// Stand-in for Google Analytics: makes trackers that log their hits and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

public final class GoogleAnalytics {

	private static GoogleAnalytics instance;
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics(context.getApplicationContext());
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/** Reads the tracking id from the ga_trackingId string of a tracker settings xml. */
	public Tracker newTracker(int configResId) {
		String trackingId = null;
		try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
			while (parser.next() != XmlResourceParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlResourceParser.START_TAG
						&& "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
					trackingId = parser.nextText();
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("unreadable tracker settings " + configResId, e);
		}
		return new Tracker(trackingId);
	}
}
