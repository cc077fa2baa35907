package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * State of the player's death fall, driven by EffectDiePlayerSystem: the vertical direction of
 * the fall and the y at which the player lands. start stays true until the fall has begun.
 */
public class EffectDiePlayer extends Component {
	private boolean start = true;
	private float velocityY = 0;
	private float y = 0;

	public EffectDiePlayer(float velocityY_, float y_) {
		velocityY = velocityY_;
		y = y_;
	}

	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start_) {
		start = start_;
	}

	public float getVelocityY() {
		return velocityY;
	}

	public float getY() {
		return y;
	}
}
