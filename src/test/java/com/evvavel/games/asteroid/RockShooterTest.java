/*
 * Checks that the application hands out one cached Tracker per TrackerType, distinct across types.
 * Also checks that opening the play screen sends an app view hit naming the game view.
 */
package com.evvavel.games.asteroid;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RockShooterTest {

	@Test
	public void keepsOneTrackerPerTypeAndTheGameViewSendsItsScreen() {
		RockShooter application = (RockShooter) RuntimeEnvironment.getApplication();
		Tracker app = application.getTracker(TrackerType.APP_TRACKER);
		Tracker global = application.getTracker(TrackerType.GLOBAL_TRACKER);
		Tracker ecommerce = application.getTracker(TrackerType.ECOMMERCE_TRACKER);

		// assertSame shows that a second request returns the cached instance rather than a new
		// tracker.
		assertSame(app, application.getTracker(TrackerType.APP_TRACKER));
		assertSame(global, application.getTracker(TrackerType.GLOBAL_TRACKER));
		assertSame(ecommerce, application.getTracker(TrackerType.ECOMMERCE_TRACKER));
		assertNotSame(app, global);
		assertNotSame(global, ecommerce);

		Robolectric.buildActivity(AsteroidPlayActivity.class).setup();
		// The Tracker stub logs each hit with its screen name under the Tracker tag, so the first
		// entry is the play screen's hit.
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("Rock Shooter Game View"));
	}
}
