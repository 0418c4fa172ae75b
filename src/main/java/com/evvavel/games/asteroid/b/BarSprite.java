/*
 * Small colored rectangle sprite with a position, a color and its own Velocity whose speed starts
 * at 15; callers move it vertically through setY.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvavel.games.asteroid.a.Velocity;

public class BarSprite {
  private Velocity motion = new Velocity();
  private float x;
  private float y;
  private int color;

  public BarSprite() {
    this.motion.setSpeed(15);
  }

  public BarSprite(float x, float y, int color) {
    this.motion.setSpeed(15);
    this.x = x;
    this.y = y;
    this.color = color;
  }

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }

  public void draw(Canvas canvas) {
    Paint paint = new Paint();
    paint.setColor(getColor());
    // Fills a 2 by 4 pixel rectangle whose top-left is (x, y); the no-arg constructor leaves color
    // 0, which is fully transparent.
    canvas.drawRect(x, y, x + 2, y + 4, paint);
  }

  public Velocity getMotion() {
    return motion;
  }

  public int getColor() {
    return color;
  }
}
