/*
 * Launches the app the way the system would, finding the launcher activity through the package's
 * launch intent instead of naming it. It then advances the main looper by the splash delay and
 * checks that the intro screen was started and the launcher finished.
 */
package com.evvavel.games.asteroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as its launcher does; the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherHandsOverToTheIntroScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evvavel.games.asteroid");
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		// Advancing by exactly SPLASH_DELAY, 1500 ms, is enough for the delayed hand-over posted
		// in onCreate to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RockingGamesActivity.SPLASH_DELAY));

		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		// The intro screen is then built from the handed-over intent, to show that it starts from
		// that intent.
		Activity front = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
		System.out.println(launcher.getClass().getSimpleName() + " handed over; screen in front: "
				+ front.getClass().getSimpleName());
	}
}
