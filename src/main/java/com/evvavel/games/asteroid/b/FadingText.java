/*
 * Yellow monospace text that drifts upward and fades; each frame the caller runs update then draw,
 * and drops the text once finished is true.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

public class FadingText {
  private Paint paint = new Paint();
  private String text;
  private float alpha = 1f;
  private PointF position;
  public boolean finished = false;

  public FadingText(PointF pos, String txt) {
    position = pos;
    text = txt;
    paint.setTypeface(Typeface.MONOSPACE);
    paint.setTextSize(30f);
    paint.setAntiAlias(true);
    paint.setColor(Color.YELLOW);
  }

  public void update() {
    // This changes the PointF passed to the constructor, so the caller's object moves too; about
    // 25 updates take alpha from 1 down to 0.
    position.y -= 1;
    alpha -= .04;

    if (alpha <= 0) {
      finished = true;
    }
  }

  public void draw(Canvas canvas) {
    paint.setAlpha((int) (alpha * 255));
    canvas.drawText(text, position.x - 10, position.y, paint);
  }
}
