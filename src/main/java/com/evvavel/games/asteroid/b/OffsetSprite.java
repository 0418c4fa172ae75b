/*
 * Bitmap sprite with its own Velocity at speed 4, moved vertically by callers through setY.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.evvavel.games.asteroid.a.Velocity;

public class OffsetSprite {
  private Bitmap image;
  private Velocity motion;
  private float x;
  private float y;

  public OffsetSprite(Bitmap image, float x, float y) {
    this.image = image;
    this.x = x;
    this.y = y;
    motion = new Velocity();
    motion.setSpeed(4f);
  }

  public float getX() {
    return x;
  }

  public void setY(float y) {
    this.y = y;
  }

  public void draw(Canvas canvas) {
    // Fixed offsets of 30 and 24.5 pixels center a 60 by 49 bitmap on (x, y); other sizes draw
    // off-center.
    canvas.drawBitmap(image, x - 30f, y - 24.5f, null);
  }

  public float getY() {
    return y;
  }

  public Velocity getMotion() {
    return motion;
  }
}
