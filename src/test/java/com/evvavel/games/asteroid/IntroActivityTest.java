/*
 * Robolectric tests of the intro screen: paging to the instructions and back, starting play,
 * opening the social page as a view intent, and checking that a destroyed intro activity can be
 * garbage-collected.
 */
package com.evvavel.games.asteroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ViewSwitcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

	private IntroActivity activity;

	@Before
	public void openIntroScreen() {
		activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
	}

	/** Clicks the button that carries the word, as a user would. */
	static void click(Activity screen, String word) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches any text that contains the word, ignoring case, so the first
		// match in view-tree order gets clicked. get(0) throws IndexOutOfBoundsException when no
		// view carries the word.
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	private void click(String word) {
		click(activity, word);
	}

	@Test
	public void instructionsPageAndBackToTheFirstPage() {
		// Child 0 of the switcher is the first page and child 1 is the instructions page.
		ViewSwitcher switcher = activity.findViewById(R.id.profileSwitcher);
		click("Instructions");
		assertEquals(1, switcher.getDisplayedChild());
		click("Back");
		assertEquals(0, switcher.getDisplayedChild());
	}

	@Test
	public void playOpensTheGameAndClosesTheIntro() {
		click("Play");
		assertEquals(AsteroidPlayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void facebookOpensTheStudioPage() {
		click("Facebook");
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.facebook.com/ExampleStudio", page.getDataString());
	}

	private static WeakReference<IntroActivity> openAndCloseIntroScreen() {
		// Only a weak reference leaves this method, so the test itself holds nothing that keeps
		// the destroyed activity reachable.
		return new WeakReference<>(Robolectric.buildActivity(IntroActivity.class).setup().destroy().get());
	}

	@Test
	public void aClosedIntroScreenIsNotKeptInMemory() throws Exception {
		WeakReference<IntroActivity> closed = openAndCloseIntroScreen();
		// Runs up to 20 collections 50 ms apart, about one second at most, and stops early once
		// the reference clears.
		for (int i = 0; i < 20 && closed.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertNull(closed.get());
	}
}
