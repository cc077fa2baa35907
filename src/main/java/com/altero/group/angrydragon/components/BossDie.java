/*
 * Times a boss death sequence. An initial delay is counted down with decreaseTimeDelay and tested
 * with isDelay, and then a repeating pending interval, counted down with decreaseTimePending,
 * paces the effects through isActiEffect.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class BossDie extends Component {

	private float timeDelayEffect = 0;
	/**
	 * Public and initially true; nothing in this class reads or clears it.
	 */
	public boolean isStartBossDie = true;

	private float timePending = 0;
	private float timeCurrentPending = 0;

	public BossDie(float timeDelayEff_, float timePending_) {
		setTimeDelayEffect(timeDelayEff_);
		setTimePending(timePending_);
	}

	public float getTimeDelayEffect() {
		return timeDelayEffect;
	}

	public void setTimeDelayEffect(float timeDelayEffect) {
		this.timeDelayEffect = timeDelayEffect;
	}

	public float getTimePending() {
		return timePending;
	}

	public void setTimePending(float timePending) {
		this.timePending = timePending;
	}

	/**
	 * Fires when the countdown has run out and reloads it with timePending. With timePending 0.5
	 * and steps of 0.2, it returns true on the first call (0), then false at 0.3 and 0.1, and true
	 * again at -0.1.
	 */
	public boolean isActiEffect() {
		if (timeCurrentPending <= 0) {
			timeCurrentPending = timePending;
			return true;
		}
		return false;
	}

	public void decreaseTimePending(float dt) {
		this.timeCurrentPending -= dt;
	}

	public void decreaseTimeDelay(float dt) {
		this.timeDelayEffect -= dt;
	}

	public boolean isDelay() {
		return this.timeDelayEffect > 0;
	}

}
