/*
 * Application subclass that creates one Google Analytics tracker per TrackerType on first request
 * and caches it in a map, so every later caller asking for that type shares the same instance; the
 * lifecycle overrides only call the superclass.
 */
package com.evvavel.games.asteroid;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class RockShooter extends Application {
	   
	   HashMap<TrackerType, Tracker> trackers = new HashMap<>();

	   // Creates each tracker type once and reuses it afterwards
	   synchronized public Tracker getTracker(TrackerType trackerName){
		      // Because the method is synchronized, two threads cannot both miss the key and build
		      // separate trackers for one type.
		      if(!trackers.containsKey(trackerName)){
		        GoogleAnalytics instance = GoogleAnalytics.getInstance(this);
		        Tracker tracker;
		        if(trackerName == TrackerType.APP_TRACKER)
		        	tracker = instance.newTracker("YOUR_ANALYTICS_TRACKING_ID");
		        else if(trackerName==TrackerType.GLOBAL_TRACKER){
		        	tracker = instance.newTracker(R.xml.global_tracker);
		        }
		        else{
		        	// Any type other than the two checked above gets the ecommerce configuration.
		        	tracker = instance.newTracker(R.xml.ecommerce_tracker);
		        }
		        trackers.put(trackerName, tracker);
		      }
		      return trackers.get(trackerName);
		    }
	
	@Override
	public void onCreate() {
	    super.onCreate();
	    }
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
