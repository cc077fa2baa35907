package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Two separate countdowns for the boss entry, plus a stored velocity vX, vY.
 */
public class InitBoss extends Component {
	private float timeDelay =0, timeMove = 0, vX =0, vY = 0;
	/**
	 * init starts true and changes only through setInit.
	 */
	private boolean init = true, stopAnimInit = false;
	
	public InitBoss(float timeDelay_, float timeMove_) {
		setTimeDelay(timeDelay_);
		setTimeMove(timeMove_);
	}
	
	public float getTimeDelay() {
		return timeDelay;
	}
	
	public void setTimeDelay(float timeDelay) {
		this.timeDelay = timeDelay;
	}
	
	public float getTimeMove() {
		return timeMove;
	}
	
	public void setTimeMove(float timeMove) {
		this.timeMove = timeMove;
	}
	
	public boolean isDelay() {
		// True only while positive, so a start value of zero or less means no delay at all.
		return timeDelay > 0;
	}
	
	public boolean isMove() {
		return timeMove > 0;
	}
	
	public void decreaseTimeDelay(float dt) {
		// There is no floor at zero, so the value can go negative and isDelay stays false from
		// then on.
		timeDelay -= dt;
	}
	
	public void decreaseTimeMove(float dt) {
		timeMove -= dt;
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public float getvX() {
		return vX;
	}

	public void setvX(float vX) {
		this.vX = vX;
	}

	public float getvY() {
		return vY;
	}

	public void setvY(float vY) {
		this.vY = vY;
	}

	/**
	 * Sets the velocity fields vX and vY, not a position.
	 */
	public void setXY(float vX_, float vY_) {
		setvX(vX_);
		setvY(vY_);
	}
	
	
	
	
	/**
	 * Set this boss can stop anim when is come to screen or not
	 * @param bStopAnimInit set to true will stop anim when come to the viewport
	 * @return pointer of this
	 */
	public InitBoss setStopAnimInit(boolean bStopAnimInit) {
		stopAnimInit = bStopAnimInit;
		return this;
	}
	
	public boolean isStopAnimInit() {
		return stopAnimInit;
	}
}
