/*
 * Holds one mutable float speed, zero at construction; several sprite classes each create their
 * own instance and set a starting speed.
 */
package com.evvavel.games.asteroid.a;

public class Velocity {
  private float baseSpeed = 0.0f;
  private float speed = 0.0f;
  private int frameCount = 1;
  private int frameDelay = 1;

  public Velocity() {
    this.baseSpeed = 0;
    this.speed = 0;
  }

  public float getSpeed() {
    return speed;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }
}
