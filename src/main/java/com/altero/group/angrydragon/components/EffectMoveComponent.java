/*
 * Moves an entity's Transform in fixed steps along a direction vector until a distance budget is
 * used up. moveNext gates each step on the remaining budget and a countdown that decreaseTimeMove
 * lowers. startMoveAmoutX applies one step of the vector scaled by 10 and charges the step's x
 * size to the budget, and isFinish reports when the budget is gone.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class EffectMoveComponent extends Component {

	private float amout = 0;
	private float speed = 0;

	private float xVector = 0;
	private float yVector = 0;

	private float timeDelayMove = 0;
	private float timeDelayMoveCurent = 0;

	private int valuesMove = 10;

	public EffectMoveComponent(float speed_, float xVector_, float yVector_,
			float amout_) {

		setAmout(amout_);
		setyVector(yVector_);
		setxVector(xVector_);
		setSpeed(speed_);
	}

	public void decreaseTimeMove(float dt) {
		this.timeDelayMoveCurent -= dt;
	}

	/**
	 * timeDelayMove stays 0 because nothing here sets it, so once the countdown is at or below
	 * zero this returns true on every call while budget remains.
	 */
	public boolean moveNext() {

		if (amout > 0 && timeDelayMoveCurent <= 0) {

			timeDelayMoveCurent = timeDelayMove;

			return true;
		}

		return false;

	}
	
	/**
	 * Only the x part of a step is charged, e.g. vector (0.5, 1) costs 5 from the budget while
	 * moving 5 right and 10 up.
	 */
	public void startMoveAmoutX(Transform tranform_){

		float amoutX = getxVector() * valuesMove;
		float amoutY = getyVector() * valuesMove;
		
		// The budget is charged before the null and bounds checks, so a step skipped at the world
		// edge, or with a null transform, still uses its share.
		amout -= Math.abs(amoutX);

		if(tranform_ != null){
			
			float moveX = tranform_.getX() + amoutX;
			float moveY = tranform_.getY() + amoutY;
			
			// only move while the target stays inside the 960x640 world
			if(moveX < 960 && moveX > 0
					&& moveY > 0 && moveY < 640){
				
				tranform_.setXY(tranform_.getX() + amoutX, tranform_.getY() + amoutY);
				
			}
			
		}

	}
	
	public boolean isFinish(){
		return amout <= 0;
	}
	
	public float getyVector() {
		return yVector;
	}

	public void setyVector(float yVector) {
		this.yVector = yVector;
	}

	public float getAmout() {
		return amout;
	}

	public void setAmout(float amout) {
		this.amout = amout;
	}

	public float getxVector() {
		return xVector;
	}

	public void setxVector(float xVector) {
		this.xVector = xVector;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

}
