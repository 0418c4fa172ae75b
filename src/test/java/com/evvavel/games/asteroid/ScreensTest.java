/*
 * Each test loops over the three screen classes and builds every one through setup, so one failure
 * points at behaviour that all screens share. Ad impressions are counted from the ABZ-impr shared
 * preferences.
 */
package com.evvavel.games.asteroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** What the intro, play and game-over screens share: the banner and Back's ad and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static final Class<?>[] SCREENS = {IntroActivity.class, AsteroidPlayActivity.class,
			GameOverActivity.class};

	/**
	 * Each Back press shows a new dialog, and the latest one shown is returned for the caller to
	 * click.
	 */
	private AlertDialog pressBack(Activity activity) {
		activity.onBackPressed();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling the main looper lets any work posted by the button handler run before the asserts.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backShowsTheFallbackAdAndTheExitDialog() throws Exception {
		// The impression store outlives each screen, so the count grows across the loop. The first
		// screen's first press expects 1 and its three presses leave 3; the next screen's first
		// press expects 4, and the third screen's expects 7.
		int shown = 0;
		for (Class<?> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			SharedPreferences impressions = activity.getSharedPreferences("ABZ-impr", 0);

			AlertDialog dialog = pressBack(activity);
			// Each Back press records one entry in the JSON array stored under the placeholder
			// key.
			assertEquals(++shown, new JSONArray(impressions.getString("A-placeholder", null)).length());
			// The negative button only closes the dialog and leaves the screen open.
			click(dialog, AlertDialog.BUTTON_NEGATIVE);
			assertFalse(dialog.isShowing());
			assertFalse(activity.isFinishing());

			click(pressBack(activity), AlertDialog.BUTTON_NEUTRAL);
			Intent store = shadowOf(activity).getNextStartedActivity();
			assertEquals("market://search?q=pub:\"Example Studio\"", store.getDataString());

			// The positive button exits the screen; the class name labels the failure message.
			click(pressBack(activity), AlertDialog.BUTTON_POSITIVE);
			assertTrue(screen.getSimpleName(), activity.isFinishing());
			shown += 2;
		}
	}

	@Test
	public void eachScreenLoadsItsBannerTopRightAndReleasesItWithTheScreen() {
		for (Class<?> screen : SCREENS) {
			ShadowLog.clear();
			ActivityController<? extends Activity> controller =
					Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
			FrameLayout layout = (FrameLayout) controller.get().findViewById(android.R.id.content);
			// The screen's root layout is the content frame's first child, and the banner is that
			// layout's last child.
			layout = (FrameLayout) layout.getChildAt(0);
			View banner = layout.getChildAt(layout.getChildCount() - 1);

			assertTrue(banner instanceof AdView);
			assertEquals(View.VISIBLE, banner.getVisibility());
			assertEquals(Gravity.TOP | Gravity.RIGHT,
					((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
			assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.contains("banner"));
			// Running pause, resume, stop and destroy checks that the banner's lifecycle handling
			// completes without error.
			controller.pause().resume().pause().stop().destroy();
		}
	}
}
