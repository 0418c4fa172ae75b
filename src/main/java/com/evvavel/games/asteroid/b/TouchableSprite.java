/*
 * Bitmap sprite drawn centered on (x, y) that records whether the last point passed to checkTouch
 * hit it; callers query isTouched after each check and can move it horizontally with setX.
 */
package com.evvavel.games.asteroid.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.evvavel.games.asteroid.a.Velocity;

public class TouchableSprite {
    private boolean touched;
    private Bitmap image;
    private Velocity motion;
    private float x;
    private float y;

    public TouchableSprite(Bitmap image, float x, float y) {
        this.image = image;
        this.x = x;
        this.y = y;
        motion = new Velocity();
        motion.setSpeed(6f);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    /**
     * Every call overwrites touched, so a miss clears an earlier hit.
     */
    public void checkTouch(float x, float y) {
        // The hit box spans a full image width and height on each side of (x, y), twice the drawn
        // size: a 40 by 40 image at (100, 100) accepts 60 to 140 on both axes but is drawn from 80
        // to 120.
        if (x >= this.x - image.getWidth() && x <= this.x + image.getWidth()) {
            if (y >= this.y - image.getHeight() && y <= this.y + image.getHeight()) {
                this.setTouched(true);
            } else {
                this.setTouched(false);
            }
        } else {
            this.setTouched(false);
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(image, x - image.getWidth() / 2, y - image.getHeight() / 2, null);
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    public float getY() {
        return y;
    }

    public boolean isTouched() {
        return touched;
    }
}
