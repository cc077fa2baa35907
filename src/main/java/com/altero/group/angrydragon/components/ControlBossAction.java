/*
 * Steps a boss through a looping script. sequenAction holds action ids and sequenTimeDelay holds
 * the idle time after each, and both are indexed by the same pointer. Callers add elapsed time
 * with increaseTimeIdle and poll isNextAction, which advances the pointer and wraps it to the
 * start. A separate start delay is counted down with increaseTimeDelay and tested with isDelay.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class ControlBossAction extends Component {

	//structer : IDAction + timeIdle;
	
	private float[] sequenTimeDelay = null;
	private int[] sequenAction = null;
	
	private int pointAction = 0;
	
	private float timeDelay = 0;
	private float currentTimeDelay = 0;

	private boolean isAction = true;
	private boolean isIdle = false;
	
	/**
	 * Both arrays are stored by reference and must be non-null. sequenTimeDelay needs at least as
	 * many entries as sequenAction, since the pointer ranges over sequenAction's length.
	 */
	public ControlBossAction(int[] sequenAction_, float[] sequenTimeDelay_) {

		sequenAction = sequenAction_;
		sequenTimeDelay = sequenTimeDelay_;
	}
	
	public ControlBossAction setTimeDelay(float timeDelay_) {

		this.timeDelay = timeDelay_;
		return this;
	}

	public float getTimeDelay() {
		return timeDelay;
	}

	/**
	 * Subtracts dt, counting the start delay down until isDelay turns false.
	 */
	public void increaseTimeDelay(float dt) {
		this.timeDelay -= dt;
	}

	public boolean isDelay() {
		return this.timeDelay > 0;
	}
	
	public float getTimeIdle(){
		return sequenTimeDelay[pointAction];
	}
	
	public void increaseTimeIdle(float dt){
		currentTimeDelay += dt;
	}
	
	/**
	 * Example: with delays {1, 2} and 0.6 added per frame, the second frame reaches 1.2 >= 1. The
	 * pointer then moves to 1 and elapsed time resets to 0, dropping the extra 0.2; past the last
	 * entry the pointer wraps back to 0.
	 */
	public boolean isNextAction(){
		
		boolean result = false;
		
		if(currentTimeDelay >= sequenTimeDelay[pointAction]){
			
			currentTimeDelay = 0;
			
			pointAction ++;
			
			if(pointAction > sequenAction.length - 1){
				pointAction = 0;
			}
			
			result = true;
		}
		
		return result;
	}
	
	public void setAction(boolean isAction_){
		this.isAction = isAction_;
	}
	
	public boolean isAction(){
		return this.isAction;
	}
	
	public void setIdle(boolean isIdle_){
		this.isIdle = isIdle_;
	}
	
	public boolean isIdle(){
		return this.isIdle;
	}
	
	public int getSequenAction(){
		return sequenAction[pointAction];
	}
	
}
