/*
 * Draws a bitmap with its top-left at the PointF it was given; the caller moves it by changing
 * that same PointF.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

public class PointSprite {
  private PointF position;
  private Bitmap image = null;

  public PointSprite(PointF pos, Bitmap image) {
    position = pos;
    this.image = image;
  }

  public void draw(Canvas canvas) {
    canvas.drawBitmap(image, position.x, position.y, null);
  }
}
