/*
 * Bitmap sprite with its own Velocity at speed 3, drawn centered on (x, y) and moved vertically by
 * callers through setY.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.evvavel.games.asteroid.a.Velocity;

public class TrailSprite {
  @SuppressWarnings("unused")
  private static final String TAG = TrailSprite.class.getSimpleName();

  private Bitmap image;
  private Velocity motion;
  private float x;
  private float y;

  public TrailSprite(Bitmap image, float x, float y) {
    this.image = image;
    this.x = x;
    this.y = y;
    this.motion = new Velocity();
    this.motion.setSpeed(3);
  }

  public float getY() {
    return y;
  }

  public void draw(Canvas canvas) {
    // Integer halving of the bitmap size puts its center on (x, y): a 20 by 30 image at (50, 50)
    // starts at (40, 35).
    canvas.drawBitmap(this.image, x - this.image.getWidth() / 2,
        y - this.image.getHeight() / 2, null);
  }

  public void setY(float y) {
    this.y = y;
  }

  public Velocity getMotion() {
    return this.motion;
  }
}
