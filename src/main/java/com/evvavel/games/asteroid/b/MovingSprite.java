/*
 * Bitmap sprite with its own Velocity at speed 6, drawn centered on (x, y) and moved vertically by
 * callers through setY.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.evvavel.games.asteroid.a.Velocity;

public class MovingSprite {
  private Velocity motion;
  private Bitmap image;
  private float x;
  private float y;

  /**
   * Leaves image null; draw needs an image, so only sprites from the bitmap constructor can be
   * drawn.
   */
  public MovingSprite() {
    motion = new Velocity();
    motion.setSpeed(6);
  }

  public MovingSprite(Bitmap bitmap, float x, float y) {
    image = bitmap;
    this.x = x;
    this.y = y;
    motion = new Velocity();
    motion.setSpeed(6);
  }

  public float getX() {
    return x;
  }

  public void setY(float y) {
    this.y = y;
  }

  public void draw(Canvas canvas) {
    // Integer halving centers the bitmap: a 40-pixel-wide image at x 100 starts at 80.
    canvas.drawBitmap(image, x - image.getWidth() / 2, y - image.getHeight()
        / 2, null);
  }

  public float getY() {
    return y;
  }

  public Velocity getMotion() {
    return motion;
  }
}
