/*
 * Animates a sprite strip laid out left to right: the bitmap width divided by frameCount gives
 * each frame's width, and advance moves one frame forward once gameTime passes the last switch by
 * 1000 / frameRate. draw then copies the selected frame to a rectangle whose top-left is fixed at
 * construction from the given center point.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SpriteSheetPlayer {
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

  public SpriteSheetPlayer(Bitmap image, int screenX, int screenY,
		  int centerWidth, int centerHeight, int frameRate, int frameCount) {
    this.image = image;
    x = screenX - centerWidth / 2;
    y = screenY - centerHeight / 2;
    currentFrame = 0;
    this.frameCount = frameCount;
    // Integer division: a 250-pixel strip with 4 frames gives 62-pixel frames, and the last 2
    // pixels are never drawn.
    this.frameWidth = image.getWidth() / frameCount;
    this.frameHeight = image.getHeight();
    sourceRect = new Rect(0, 0, this.frameWidth, this.frameHeight);
    // frameRate 0 throws ArithmeticException; a rate above 1000 gives a delay of 0.
    this.frameDelay = 1000 / frameRate;
    lastTime = 0;
  }

  public int getX() {
    return x;
  }

  public int setDuration(int duracion) {
    return duration = duracion;
  }

  public void advance(long gameTime) {
    // lastTime starts at 0, so the first call with gameTime beyond frameDelay moves straight to
    // frame 1.
    if (gameTime > lastTime + frameDelay) {
      lastTime = gameTime;
      currentFrame++;
      if (currentFrame >= frameCount) {
        currentFrame = 0;
      }
    }
    // Recomputed on every call, even without a frame change, so the source rectangle always
    // matches currentFrame.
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
