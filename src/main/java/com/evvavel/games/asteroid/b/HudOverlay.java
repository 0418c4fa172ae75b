/*
 * Heads-up display that draws ammo and lives icons with their counts at the left and the score at
 * the right, at fixed pixel positions. setCounts builds the label strings and must run before the
 * first draw, because the labels are null until then.
 */
package com.evvavel.games.asteroid.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.evvavel.games.asteroid.R;

public class HudOverlay {
  private Context context;
  private Paint paint = new Paint();
  private Bitmap iconBullet;
  private Bitmap iconShip;
  private String ammoLabel;
  private String scoreLabel;
  private String livesLabel;

  public HudOverlay(Context context) {
    this.context = context;
    this.paint.setTypeface(Typeface.DEFAULT);
    paint.setARGB(255, 255, 255, 255);
    paint.setTextSize(26);
    paint.setAntiAlias(true);
    paint.setColor(0xFF555555);
    // Only this last color takes effect: the ARGB and gray settings above are overwritten, so all
    // text draws in opaque white.
    paint.setColor(Color.WHITE);

    iconBullet = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.bul04);
    iconShip = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.shiplife);
  }

  public void setCounts(int ammo, int score, int lives) {
    ammoLabel = " X " + ammo;
    // The score prefix comes from the lbl_score string resource, so it follows the app's resource
    // configuration.
    scoreLabel = context.getString(R.string.lbl_score) + " " + score;
    livesLabel = "  X " + lives;
  }

  public void draw(Canvas canvas) {
    canvas.drawBitmap(iconBullet, 6, 100, paint);
    canvas.drawBitmap(iconShip, 6, 130, paint);
    // Text y values are baselines, set lower than the icon tops at 100 and 130 so each count sits
    // beside its icon.
    canvas.drawText(ammoLabel, 20, 125, paint);
    canvas.drawText(livesLabel, 20, 154, paint);
    canvas.drawText(scoreLabel, 330, 125, paint);
  }
}
