package com.altero.group.common;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ProcessBar extends Group {
	private Image frameImage;
	private Image fillFrameImage;
	private TextureRegion frame = null;
	private TextureRegion fillFrame = null;
	private float maxValue = 100;
	private int width = 0;
	private int heigh = 0;
	private int left = 0;
	private int right = 0;
	private int top = 0;
	private int bottom = 0;
	String nameBar = "";
	private Image imageEff;
	private int effectX = 0;
	private int effectY = 0;
	private Image bg_group;

	/***
	 * Constructor
	 * 
	 * @param maxVlues_
	 *            : the max value of process bar
	 * @param frame_
	 *            : frame of bar
	 * @param fillFrame_
	 *            : fill frame of bar
	 * @param bg_
	 *            : background of bar, may be null
	 */
	public ProcessBar(float maxVlues_, TextureRegion frame_, TextureRegion fillFrame_, TextureRegion bg_) {
		maxValue = maxVlues_;
		frame = frame_;
		// The fill region is copied so that resizing it does not change the caller's region.
		fillFrame = new TextureRegion(fillFrame_);
		width = fillFrame_.getRegionWidth();
		heigh = fillFrame_.getRegionHeight();
		// The group takes the background's size when there is one, otherwise the fill's size.
		if (bg_ != null) {
			setSize(bg_.getRegionWidth(), bg_.getRegionHeight());
		} else {
			setSize(width, heigh);
		}
		if (bg_ != null) {
			bg_group = new Image(bg_);
			bg_group.setPosition(0, bg_.getRegionHeight() / 2 - bg_.getRegionHeight() / 2);
			addActor(bg_group);
		}
		create();
	}

	public void create() {
		fillFrameImage = new Image(fillFrame);
		addActor(fillFrameImage);
		if (frameImage != null) {
			frameImage = new Image(frame);
			addActor(frameImage);
		}
	}

	/**
	 * update horizontal
	 * 
	 * @param amout
	 *            : current value
	 */
	public void updateHorizontal(float amout) {
		// Clamps to 0..maxValue before scaling.
		if (amout > maxValue) {
			amout = maxValue;
		} else if (amout < 0) {
			amout = 0;
		}
		float currentPercent = (float) (amout / maxValue * 100);

		// The percent is truncated before scaling. For example, with width 180 after insets and
		// left = right = 10, 50 of 100 gives 50 * 180 / 100 = 90.
		int widthCurrent = (int) currentPercent * width / 100;
		fillFrame.setRegionWidth(widthCurrent);

		fillFrameImage.setWidth(widthCurrent);
		if (imageEff != null) {
			imageEff.setPosition(fillFrame.getRegionWidth() - imageEff.getWidth() + effectX - right + left, effectY);
		}
	}

	/** update vertical */
	public void updateVertical(float amout) {
		// Unlike updateHorizontal, there is no clamping here, so values outside 0..maxValue give
		// heights outside 0..heigh.
		float currentPercent = (float) (amout / maxValue * 100);
		int heighCurrent = (int) currentPercent * heigh / 100;
		fillFrameImage.setHeight(heighCurrent);
		fillFrame.setRegionHeight(heighCurrent);
	}

	/** set max value */
	public void setMaxValue(float maxValue_) {
		maxValue = maxValue_;
	}

	/** return current max value */
	public float getMaxValues() {
		return maxValue;
	}

	/** render for bar health */
	public void renderHealth() {
		// Begins and ends G.spriteBatch itself, so it must not be called while that batch is
		// already drawing.
		G.spriteBatch.begin();
		this.draw(G.spriteBatch, 1);
		G.spriteBatch.end();
	}

	/** set image of effect */
	public void setEffect(TextureRegion textuReregion_, int x, int y) {
		effectX = x;
		effectY = y;
		imageEff = new Image(textuReregion_);
		imageEff.setPosition(fillFrame.getRegionWidth() - imageEff.getWidth() + effectX, effectY);
		addActor(imageEff);
	}

	/** set left inset of the fill bar */
	public void setLeft(int left_) {
		// Each inset shrinks the fill width every time it is called, so set each one once, before
		// any update.
		left = left_;

		width -= (left_);
	}

	/** set right inset of the fill bar */
	public void setRight(int right_) {
		right = right_;
		width -= (right_);
	}

	/** set top inset of the fill bar */
	public void setTop(int top_) {
		// Top and bottom insets shrink the height used by updateVertical.
		top = top_;

		heigh -= (top_);
	}

	/** set bottom inset of the fill bar */
	public void setBottom(int bottom_) {
		bottom = bottom_;

		heigh -= (bottom_);
	}

	public void addPosistionFill(float x, float y) {
		if (fillFrameImage != null) {

		}
		fillFrameImage.setPosition(x, y);
	}

	public Vector2 getPosisionFill() {
		return (fillFrameImage != null) ? new Vector2(fillFrameImage.getX(), fillFrameImage.getY()) : new Vector2(0, 0);
	}

	/**
	 * Returns the fill image, not bg_group.
	 */
	public Image getBG() {
		return fillFrameImage;
	}

	public void setNameBar(String pName) {
		nameBar = pName;
	}
	
}
