package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Hit box of an entity: a width by height box centred on its Transform, plus a radius for the
 * circle test. A width or height of 0 or less means the entity does not collide.
 */
public class Collision extends Component {
	private float radius = 0;
	private float width = 0;
	private float height = 0;

	public Collision(int width_, int height_) {
		this(0, width_, height_);
	}

	public Collision(int radius_, int width_, int height_) {
		radius = radius_;
		width = width_;
		height = height_;
	}

	public float getRadius() {
		return radius;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Zeroes the box and the radius, so the entity stops colliding.
	 */
	public void reset() {
		radius = 0;
		width = 0;
		height = 0;
	}
}
