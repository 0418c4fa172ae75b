/*
 * Robolectric tests of the game panel's rules, with its private fields seeded and read through
 * reflection. They cover the running loop ending at the last life, dragging the ship, volleys and
 * ammo, hits, crashes and bonuses. Most tests call update directly instead of starting the loop
 * thread, so each call is one frame and counts such as the firing cooldown can be traced exactly.
 */
package com.evvavel.games.asteroid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evvavel.games.asteroid.AsteroidPlayActivity;
import com.evvavel.games.asteroid.GameOverActivity;
import com.evvavel.games.asteroid.R;
import com.evvavel.games.asteroid.b.CenteredSprite;
import com.evvavel.games.asteroid.b.MovingSprite;
import com.evvavel.games.asteroid.b.OffsetSprite;
import com.evvavel.games.asteroid.b.TouchableSprite;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AsteroidGamePanelTest {

	private AsteroidPlayActivity activity;
	private AsteroidGamePanel panel;
	/**
	 * Frames are drawn into this 960 by 1600 bitmap, whose Robolectric description records each
	 * bitmap drawn onto it.
	 */
	private final Bitmap surface = Bitmap.createBitmap(960, 1600, Bitmap.Config.ARGB_8888);

	@Before
	public void openPlayScreen() {
		activity = Robolectric.buildActivity(AsteroidPlayActivity.class).setup().get();
		FrameLayout layout = activity.findViewById(R.id.playScreenLayout);
		panel = (AsteroidGamePanel) layout.getChildAt(0);
	}

	/**
	 * The field's type is inferred from the caller, so asking for the wrong type fails with
	 * ClassCastException where the value is used.
	 */
	private <T> T field(String name) {
		return ReflectionHelpers.getField(panel, name);
	}

	private void set(String name, Object value) {
		ReflectionHelpers.setField(panel, name, value);
	}

	/**
	 * Adds a meteor at the given position using the panel's own meteor bitmap, so its size matches
	 * real meteors.
	 */
	private void meteorAt(float x, float y) {
		this.<List<OffsetSprite>>field("meteors").add(new OffsetSprite(field("meteorBitmap1"), x, y));
	}

	private void touch(int action, float x, float y) {
		panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private Intent gameOverIntent() {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		return next;
	}

	@Test
	public void gameLoopPlaysUntilTheLastLifeAndHandsTheScoreToGameOver() throws Exception {
		// Each lockCanvas returns a fresh canvas over the same bitmap, so every frame the loop
		// draws lands in one description.
		ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(surface);
			}
		};
		// Sizes the field to the bitmap first; with one life, the first crash ends the game with
		// the score still at 40.
		panel.surfaceChanged(holder, 0, 960, 1600);
		set("lives", 1);
		set("score", 40);
		meteorAt(240, 600);

		panel.surfaceCreated(holder);
		// Waits up to 10 seconds for the loop thread to end by itself; surfaceDestroyed is only
		// called afterwards.
		this.<Thread>field("gameThread").join(10000);
		panel.surfaceDestroyed(holder);

		assertEquals("40", gameOverIntent().getStringExtra("score"));
		String drawn = shadowOf(surface).getDescription();
		// For the 960 by 1600 surface, the background is drawn scaled by 2 on both axes, and the
		// ship and meteor bitmaps appear among the draws.
		assertTrue(drawn, drawn.contains("drawable/game_base scaled by (2.0,2.0)"));
		assertTrue(drawn, drawn.contains("drawable/ship"));
		assertTrue(drawn, drawn.contains("drawable/meteor1"));
	}

	@Test
	public void dragKeepsTheShipInsideTheFieldWhileHeld() {
		panel.surfaceChanged(panel.getHolder(), 0, 960, 1600);
		TouchableSprite ship = field("ship");

		touch(MotionEvent.ACTION_DOWN, 480, 1440);
		// Dragging from 480 to 200 leaves the ship's x at 100.
		touch(MotionEvent.ACTION_MOVE, 200, 1440);
		assertEquals(100, ship.getX(), 0);
		touch(MotionEvent.ACTION_MOVE, 940, 1440);
		// After a move far right and then one to 40, x is back at 100, so the move to 40 is held
		// at the field's edge.
		touch(MotionEvent.ACTION_MOVE, 40, 1440);
		assertEquals(100, ship.getX(), 0);

		// Lifting the finger releases the ship, and the later move to 600 leaves x at 100.
		touch(MotionEvent.ACTION_UP, 200, 1440);
		touch(MotionEvent.ACTION_MOVE, 600, 1440);
		assertEquals(100, ship.getX(), 0);

		// A press at 900,100, far from the ship, does not grab it.
		touch(MotionEvent.ACTION_DOWN, 900, 100);
		assertFalse(ship.isTouched());
	}

	@Test
	public void holdingFiresPairsAfterEachCooldownWhileAmmoLasts() {
		List<MovingSprite> bullets = field("bullets");
		// One press fires a pair at once, taking ammo from 300 to 298.
		touch(MotionEvent.ACTION_DOWN, 240, 720);
		assertEquals(2, bullets.size());
		assertEquals(298, (int) field("ammo"));

		// Twenty updates fire nothing more and the 21st fires the next pair, so holding fires one
		// pair every 21 updates at 2 ammo each.
		for (int i = 0; i < 20; i++) {
			panel.update();
		}
		assertEquals(2, bullets.size());
		panel.update();
		assertEquals(4, bullets.size());
		assertEquals(296, (int) field("ammo"));

		set("ammo", 0);
		// With ammo at 0, a full 21-update cooldown passes and no pair is fired.
		for (int i = 0; i < 21; i++) {
			panel.update();
		}
		assertEquals(4, bullets.size());
	}

	@Test
	public void bulletHitScoresOnceWithAnExplosionAndASound() {
		List<MovingSprite> bullets = field("bullets");
		// both bullets of one volley, 59 units apart, overlap the meteor
		bullets.add(new MovingSprite(field("bulletBitmap"), 70.5f, 300));
		bullets.add(new MovingSprite(field("bulletBitmap"), 129.5f, 300));
		meteorAt(100, 300);

		// One update scores 10 only once even though both bullets touch, removes one bullet, and
		// adds one explosion with the bigboom sound.
		panel.update();

		assertEquals(10, (int) field("score"));
		assertEquals(1, bullets.size());
		assertEquals(1, this.<List<?>>field("explosions").size());
		assertTrue(shadowOf(this.<SoundPool>field("soundPool")).wasResourcePlayed(R.raw.bigboom));
	}

	@Test
	public void hitAtZeroAmmoEndsTheGameWithTheScoreUnchanged() {
		set("ammo", 0);
		set("score", 70);
		this.<List<MovingSprite>>field("bullets").add(new MovingSprite(field("bulletBitmap"), 100, 300));
		meteorAt(100, 300);

		// drawFrame follows update, as in a loop frame, before the game-over intent is checked;
		// the score stays 70, with no 10 added for this hit.
		panel.update();
		panel.drawFrame(new Canvas(surface));

		assertEquals("70", gameOverIntent().getStringExtra("score"));
	}

	@Test
	public void meteorOnTheShipCostsALifeWithACrash() {
		meteorAt(240, 690);

		// One update takes the lives to 5, records a crash with the shiphit sound, and leaves the
		// game running.
		panel.update();

		assertEquals(5, (int) field("lives"));
		assertEquals(1, this.<List<?>>field("crashes").size());
		assertTrue(shadowOf(this.<SoundPool>field("soundPool")).wasResourcePlayed(R.raw.shiphit));
		assertFalse(field("gameOver"));
	}

	@Test
	public void bonusOnTheShipGivesTenAmmoAndAFloatingText() {
		List<CenteredSprite> bonuses = field("bonuses");
		bonuses.add(new CenteredSprite(field("bonusBitmap"), 240, 670));

		// The pickup adds 10 ammo, from 300 to 310, removes the bonus, and sets a floating text.
		panel.update();

		assertEquals(310, (int) field("ammo"));
		assertTrue(bonuses.isEmpty());
		assertNotNull(field("floatingText"));
	}
}
