package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Component define expired of an entity
 * @note this component should be set to an entity
 * which need to care for timer
 */
public class Expire extends Component {
	private float 		delay;
	
	public Expire(float delay_) {
		delay = 0;
		delay = delay_;
	}
	
	public float getDelay() {
		return delay;
	}
	
	public void setDelay(float delay_) {
		delay = delay_;
	}
	
	/**
	 * Despite its name, this subtracts amout_ from the remaining delay.
	 */
	public void increaseDelayTime(float amout_) {
		delay -= amout_;
	}
	
	/**
	 * Strictly below zero, so a delay of exactly 0 is not yet expired.
	 */
	public boolean isExpire() {
		return delay < 0.0F;
	}
}
