/*
 * Artemis component that holds a direction (x, y) and a scalar speed; the getVelocity methods
 * return their product, and setVelocityXY turns an angle into a unit direction.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

/***
 * <br> Velocity<br>
 * == x (delta x)<br>
 * == y (delta y)<br>
 * == speed (speed)<br>
 ***/
public class Velocity extends Component
{
    /* private */
    private float x = 0;
    private float y = 0;
    /**
     * Defaults to 1, so after a plain set(x, y) the velocity equals (x, y).
     */
    private float Speed = 1;

    public Velocity() {
    }

    public Velocity(float x_, float y_) {
        set(x_, y_);
    }

    public float getX() {
        return x;
    }
    public float getY() {
        return y;
    }
    public void setX(float x_) {
        this.x = x_;
    }
    public void setY(float y_) {
        this.y = y_;
    }
    public void set(float x_, float y_) {
        x = x_;
        y = y_;
    }

    public float getSpeed() {
        return Speed;
    }

    public  Velocity setSpeed(float Speed_) {
        this.Speed = Speed_;
        return this;
    }
    public float getVelocityX() {
        return this.x*Speed;
    }
    public float getVelocityY() {
        return this.y*Speed;
    }
    public void setVelocityX(float angle) {
        this.x = (float) Math.cos(angle);
    }
    public void setVelocityY(float angle) {
        this.y = (float) Math.sin(angle);
    }
    /**
     * Uses Math.cos and Math.sin, so the angle is in radians: π/2 gives (0, 1), and with speed 200
     * getVelocityY returns 200.
     */
    public void setVelocityXY(float angle) {
        this.setVelocityX(angle);
        this.setVelocityY(angle);
    }
}
