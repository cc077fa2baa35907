/*
 * Holds one animation together with the width and height the image takes while it plays and
 * whether it loops; JAnimatedImage reads all three when switching to it.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.g2d.Animation;

public class DataAnimaton {
	public Animation animation;
	public float w =0;
	public float h =0;
	private boolean isLoop = true;

	public void setMode(int moder) {
		animation.setPlayMode(moder);
	}

	public DataAnimaton(float w_, float h_, Animation anim) {
		animation = anim;
		w = w_;
		h = h_;
	}

	public boolean isLoop() {
		return isLoop;
	}

	/**
	 * Returns this so the flag can be set in the same expression as construction.
	 */
	public DataAnimaton setLoop(boolean isLoop) {
		this.isLoop = isLoop;
		return this;
	}

}
