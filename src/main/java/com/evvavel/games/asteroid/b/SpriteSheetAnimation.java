/*
 * Plays a horizontal strip of equal-width frames. The constructor splits the bitmap by frameCount
 * and turns frameRate into a delay of 1000 / frameRate in gameTime units. advance picks the
 * current frame from the game time, and draw copies that frame to a fixed screen rectangle, so
 * advance should run before draw each tick.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SpriteSheetAnimation {
  private Bitmap image;
  private Rect sourceRect;
  private int currentFrame;
  private int frameCount;
  private int x;
  private int y;
  private int frameWidth;
  private int frameHeight;
  private int frameDelay;
  private long lastTime;
  private int duration =15;

  public SpriteSheetAnimation(Bitmap image, int screenX, int screenY,
      int centerWidth, int centerHeight, int frameRate, int frameCount) {
    this.image = image;
    // Stores the top-left corner: screen point (200, 300) with a 64 by 64 frame gives (168, 268).
    x = screenX - centerWidth / 2;
    y = screenY - centerHeight / 2;
    currentFrame = 0;
    this.frameCount = frameCount;
    frameWidth = image.getWidth() / frameCount;
    this.frameHeight = image.getHeight();
    sourceRect = new Rect(0, 0, frameWidth, this.frameHeight);
    // frameRate 10 gives a delay of 100; 0 throws ArithmeticException, and anything above 1000
    // gives 0, so every later call advances.
    frameDelay = 1000 / frameRate;
    lastTime = 0;
  }

  public int getX() {
    return x;
  }

  public int setDuration(int duracion) {
    return duration = duracion;
  }

  public void advance(long gameTime) {
    // Steps at most one frame per call however much time has passed, wrapping to frame 0 after the
    // last one.
    if (gameTime > lastTime + frameDelay) {
      lastTime = gameTime;
      currentFrame++;
      if (currentFrame >= frameCount) {
    	  currentFrame = 0;
      }
    }
    sourceRect.left = currentFrame * frameWidth;
    sourceRect.right = sourceRect.left + frameWidth;
  }

  public void draw(Canvas canvas) {
    Rect destinationRect = new Rect(getX(), getY(), getX() + frameWidth,
        getY() + frameHeight);
    canvas.drawBitmap(image, sourceRect, destinationRect, null);
  }

  public int getY() {
    return y;
  }

  public int getDuration() {
    return duration;
  }
}
