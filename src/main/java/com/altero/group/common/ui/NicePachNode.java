/*
 * Image actor that, after its normal drawing, stretches a NinePatch cut from one texture region
 * over the actor's current bounds; it starts out sized to the region.
 */
package com.altero.group.common.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class NicePachNode extends Image {
	NinePatch ninePatch;

	/**
	 * left, right, top and bottom are the border sizes kept unstretched; because the initial size
	 * equals the region's size, the patch draws at natural size until the actor is resized.
	 */
	public NicePachNode(TextureRegion center_, int left, int right, int top,
			int bottom) {
		super();
		this.setSize(center_.getRegionWidth(), center_.getRegionHeight());
		ninePatch = new NinePatch(center_, left, right, top, bottom);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		ninePatch.draw(batch, getX(), getY(), getWidth(), getHeight());
	}
}
