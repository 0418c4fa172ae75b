/*
 * Holds a bitmap, a position and its own Velocity at speed 5; it has no draw method, so callers
 * read getY and step it through setY.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;

import com.evvavel.games.asteroid.a.Velocity;

public class ShotSprite {
  @SuppressWarnings("unused")
  private static final String TAG = ShotSprite.class.getSimpleName();

  private Bitmap image;
  private Velocity motion;
  private float x;
  private float y;

  public ShotSprite(Bitmap image, float x, float y) {
    this.image = image;
    this.x = x;
    this.y = y;
    motion = new Velocity();
    motion.setSpeed(5);
  }

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }

  public Velocity getMotion() {
    return motion;
  }
}
