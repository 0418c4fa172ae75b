/*
 * Robolectric tests drive the game-over screen through its buttons: the score extra, the best
 * score kept in shared preferences, Play again and Main menu, and the Play Games features. Those
 * features run against the stub client, which finishes a sign-in only when the main looper idles
 * and fails while no network is active. Submitted scores show up as log lines under the Games tag.
 */
package com.evvavel.games.asteroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

	/**
	 * Builds and fully starts the screen; a null score leaves the extra out rather than storing a
	 * null.
	 */
	private static ActivityController<GameOverActivity> gameOver(String score) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class);
		if (score != null) {
			intent.putExtra("score", score);
		}
		return Robolectric.buildActivity(GameOverActivity.class, intent).setup();
	}

	/**
	 * Returns -1 when no best has been saved, so a missing write is told apart from a stored zero.
	 */
	private static int storedBest() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("AsteroidPrefsFile", Context.MODE_PRIVATE).getInt("bestScore", -1);
	}

	private static String text(GameOverActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String alert() {
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * The Games stub logs one entry for each submitScore call, so the list size counts
	 * submissions.
	 */
	private static List<ShadowLog.LogItem> submitted() {
		return ShadowLog.getLogsForTag("Games");
	}

	/**
	 * Runs the work posted to the main looper, which is where the stub client completes a sign-in.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * With no active network, both the screen's online check and the stub client's connect see the
	 * device as offline.
	 */
	private static void goOffline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	/**
	 * Worked case: a score of 120 becomes the best. A later 50 leaves the best at 120, and a
	 * screen opened with no score shows an empty score and still 120.
	 */
	@Test
	public void showsTheScoreAndKeepsTheBestOnlyWhenHigher() {
		ActivityController<GameOverActivity> first = gameOver("120");
		assertEquals("120", text(first.get(), R.id.txtScore));
		assertEquals("120", text(first.get(), R.id.txtBestScore));
		assertEquals(120, storedBest());
		first.pause().stop();

		GameOverActivity lower = gameOver("50").get();
		assertEquals("50", text(lower, R.id.txtScore));
		assertEquals("120", text(lower, R.id.txtBestScore));
		assertEquals(120, storedBest());

		GameOverActivity missing = gameOver(null).get();
		assertEquals("", text(missing, R.id.txtScore));
		assertEquals("120", text(missing, R.id.txtBestScore));
		assertEquals(120, storedBest());
	}

	@Test
	public void buttonsPlayAgainOrGoToTheMainMenu() {
		GameOverActivity activity = gameOver("10").get();
		IntroActivityTest.click(activity, "Play again");
		assertEquals(AsteroidPlayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		activity = gameOver("10").get();
		IntroActivityTest.click(activity, "Main menu");
		assertEquals(IntroActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leaderboardsSignInThenSubmitTheBestAndOpen() {
		GameOverActivity activity = gameOver("90").get();

		// This first click comes before any sign-in has finished, so it shows the not-available
		// alert and submits nothing.
		IntroActivityTest.click(activity, "Leaderboards");
		assertEquals(activity.getString(R.string.leaderboards_not_available), alert());
		assertTrue(submitted().isEmpty());

		// Idling completes the sign-in that the click started, after which the best score, 90, is
		// submitted to the placeholder leaderboard id.
		idle();
		assertTrue(submitted().get(0).msg.contains("score 90 submitted to leaderboard YOUR_LEADERBOARD_ID"));
		// Once signed in, the same button opens the leaderboards screen for a result instead of
		// alerting.
		IntroActivityTest.click(activity, "Leaderboards");
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS",
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void leaderboardsSignInFailsOffline() {
		goOffline();
		GameOverActivity activity = gameOver("90").get();

		IntroActivityTest.click(activity, "Leaderboards");
		// The posted connect runs here and fails, because the network was removed before the
		// screen was built.
		idle();

		assertTrue(submitted().isEmpty());
		// After the failed sign-in the button still takes its not-signed-in path: the alert, and
		// no activity started.
		IntroActivityTest.click(activity, "Leaderboards");
		assertEquals(activity.getString(R.string.leaderboards_not_available), alert());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void achievementsOpenOnlyWhenSignedIn() {
		GameOverActivity activity = gameOver("30").get();

		IntroActivityTest.click(activity, "Achievements");
		assertEquals(activity.getString(R.string.achievements_not_available), alert());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// Sign-in is started directly through the helper and completes on idle; after that the
		// button opens achievements.
		activity.getGameHelper().beginUserInitiatedSignIn();
		idle();
		IntroActivityTest.click(activity, "Achievements");
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void submitOnlineSignsInAndSubmitsTheBest() {
		GameOverActivity activity = gameOver("60").get();

		// The first submit starts a sign-in, and the score 60 is logged only once idling lets that
		// sign-in complete.
		IntroActivityTest.click(activity, "Submit score");
		idle();
		assertTrue(submitted().get(0).msg.contains("score 60"));

		// Now signed in, a second click submits straight away without idling, which gives two log
		// entries.
		IntroActivityTest.click(activity, "Submit score");
		assertEquals(2, submitted().size());
	}

	@Test
	public void submitOfflineShowsTheToastAndSignsNobodyIn() {
		goOffline();
		GameOverActivity activity = gameOver("60").get();

		// While offline the click shows the toast, and even after idling no score reaches the
		// Games log.
		IntroActivityTest.click(activity, "Submit score");
		idle();

		assertEquals("You are not online!!!!", ShadowToast.getTextOfLatestToast());
		assertTrue(submitted().isEmpty());
	}
}
