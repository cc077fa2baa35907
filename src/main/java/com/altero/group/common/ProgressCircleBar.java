package com.altero.group.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A radial progress bar: the region, stretched over the actor's size, is drawn as a slice swept
 * clockwise from twelve o'clock. With type 1 the slice grows with the progress (0 to 100); with
 * type 0 it is the part still to go, so it shrinks.
 */
public class ProgressCircleBar extends Actor {
	private TextureRegion textureRegion;
	private int type = 0;
	private float progress = 0;
	/** At most 5 pieces (one between each corner of the region); 4 vertices of x, y, colour, u, v each. */
	private final float[] vertices = new float[5 * 20];

	public void setTextureRegion(TextureRegion textureRegion_) {
		textureRegion = textureRegion_;
	}

	public void setType(int type_) {
		type = type_;
	}

	/** @param percent from 0 (nothing done) to 100 (full circle) */
	public void setProgress(float percent) {
		progress = percent;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float done = MathUtils.clamp(progress, 0, 100) * 360 / 100;
		float from = type == 1 ? 0 : done;
		float to = type == 1 ? done : 360;
		Color color = getColor();
		float colorBits = Color.toFloatBits(color.r, color.g, color.b, color.a * parentAlpha);
		// The slice is cut at the corners of the region, so each piece is a triangle from the
		// centre to one side; a triangle is drawn as a quad with its last vertex twice.
		float corner = MathUtils.atan2(getWidth(), getHeight()) * MathUtils.radiansToDegrees;
		float[] corners = { corner, 180 - corner, 180 + corner, 360 - corner, 360 };
		int count = 0;
		float angle = from;
		for (int i = 0; i < corners.length && angle < to; i++) {
			if (corners[i] <= angle) {
				continue;
			}
			float next = Math.min(corners[i], to);
			putVertex(count, getWidth() / 2, getHeight() / 2, colorBits);
			putEdgeVertex(count + 5, angle, colorBits);
			putEdgeVertex(count + 10, next, colorBits);
			putEdgeVertex(count + 15, next, colorBits);
			count += 20;
			angle = next;
		}
		if (count > 0) {
			batch.draw(textureRegion.getTexture(), vertices, 0, count);
		}
	}

	/** The point of the region's edge that the ray from the centre at this angle meets. */
	private void putEdgeVertex(int index, float angle, float colorBits) {
		float dx = MathUtils.sinDeg(angle);
		float dy = MathUtils.cosDeg(angle);
		float halfWidth = getWidth() / 2, halfHeight = getHeight() / 2;
		float scale = Math.min(dx == 0 ? Float.MAX_VALUE : halfWidth / Math.abs(dx), dy == 0 ? Float.MAX_VALUE : halfHeight / Math.abs(dy));
		putVertex(index, halfWidth + dx * scale, halfHeight + dy * scale, colorBits);
	}

	/** x and y are inside the actor, (0,0) at its bottom left. */
	private void putVertex(int index, float x, float y, float colorBits) {
		vertices[index] = getX() + x;
		vertices[index + 1] = getY() + y;
		vertices[index + 2] = colorBits;
		vertices[index + 3] = textureRegion.getU() + x / getWidth() * (textureRegion.getU2() - textureRegion.getU());
		vertices[index + 4] = textureRegion.getV2() + y / getHeight() * (textureRegion.getV() - textureRegion.getV2());
	}
}
