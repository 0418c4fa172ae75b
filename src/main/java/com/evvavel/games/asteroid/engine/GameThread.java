package com.evvavel.games.asteroid.engine;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.evvavel.games.asteroid.view.AsteroidGamePanel;

/**
 * Game loop: each frame updates the panel, then draws it on the locked canvas, at a steady rate.
 */
public class GameThread extends Thread {

	/**
	 * Integer division: 33 ms per frame, so just over 30 frames a second.
	 */
	private static final long FRAME_TIME = 1000 / 30;

	private final SurfaceHolder surfaceHolder;
	private final AsteroidGamePanel gamePanel;
	/**
	 * Volatile so setRunning(false) from another thread stops the loop.
	 */
	private volatile boolean running;

	public GameThread(SurfaceHolder surfaceHolder, AsteroidGamePanel gamePanel) {
		this.surfaceHolder = surfaceHolder;
		this.gamePanel = gamePanel;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			long frameStart = System.currentTimeMillis();
			// lockCanvas can return null; only a non-null canvas is posted back.
			Canvas canvas = surfaceHolder.lockCanvas();
			try {
				synchronized (surfaceHolder) {
					// update sets the HUD counts that drawFrame shows
					gamePanel.update();
					gamePanel.drawFrame(canvas);
				}
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			// A frame longer than 33 ms gives a negative sleep, and the next starts at once.
			long sleepTime = FRAME_TIME - (System.currentTimeMillis() - frameStart);
			if (sleepTime > 0) {
				try {
					sleep(sleepTime);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
