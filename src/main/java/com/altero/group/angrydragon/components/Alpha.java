/*
 * Holds the settings of an alpha fade for an entity: begin and end alpha, a duration, a start flag
 * and an optional delay that callers count down with decreaseTimeDelay and read back with
 * getTimeDelay. The current alpha is kept apart from the begin value and is only changed through
 * setAlpha.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Alpha extends Component {

	private boolean startAction = true;

	private float alphaBegin = 1;
	private float alphaEnd = 1;
	private float timeAlpha = 1;

	private float alpha = 1;

	private float timeDelay = 0;
	
	/**
	 * The current alpha is not taken from alphaBegin here; it stays at 1 until setAlpha is called,
	 * and the delay stays 0 unless setTimeDelay is chained on.
	 */
	public Alpha(boolean startAction_, float timeAlpha_, float alphaBegin_, float alphaEnd_) {

		setStartAction(startAction_);

		setAlphaBegin(alphaBegin_);
		setAlphaEnd(alphaEnd_);
		
		this.timeAlpha = timeAlpha_;
	}

	public boolean isStartAction() {
		return startAction;
	}

	public void setStartAction(boolean startAction) {
		this.startAction = startAction;
	}

	public float getAlphaBegin() {
		return alphaBegin;
	}

	public void setAlphaBegin(float alphaBegin) {
		this.alphaBegin = alphaBegin;
	}

	public float getAlphaEnd() {
		return alphaEnd;
	}

	public void setAlphaEnd(float alphaEnd) {
		this.alphaEnd = alphaEnd;
	}

	public float getTime() {
		return timeAlpha;
	}

	public void setAlpha(float alpha_) {
		this.alpha = alpha_;
	}

	public float getAlpha() {
		return alpha;
	}

	public float getTimeDelay() {
		return timeDelay;
	}

	public Alpha setTimeDelay(float timeDelay) {
		this.timeDelay = timeDelay;
		return this;
	}

	/**
	 * Subtracts dt with no floor, so the delay keeps going negative if callers keep calling this
	 * after it has run out.
	 */
	public void decreaseTimeDelay(float dt) {
		timeDelay -= dt;
	}
	
}
