/*
 * Bitmap sprite with its own Velocity at speed 6, moved vertically by callers through setY.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.evvavel.games.asteroid.a.Velocity;

public class CenteredSprite {
  private Bitmap image;
  private Velocity motion;
  private float x;
  private float y;

  public CenteredSprite(Bitmap image, float x, float y) {
    this.image = image;
    this.x = x;
    this.y = y;
    motion = new Velocity();
    motion.setSpeed(6f);
  }

  public float getX() {
    return x;
  }

  public void setY(float y) {
    this.y = y;
  }

  public void draw(Canvas canvas) {
    // The fixed 15-pixel offset centers the image on (x, y) only for a 30 by 30 bitmap; other
    // sizes draw off-center.
    canvas.drawBitmap(image, x - 15f, y - 15f, null);
  }

  public float getY() {
    return y;
  }

  public Velocity getMotion() {
    return motion;
  }
}
