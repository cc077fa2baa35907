package com.altero.group.common;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

/**
 * A background of layers that scroll at their own rates and repeat side by side. It draws with
 * G.spriteBatch through its own camera, so a screen shake can move this camera alone; draw it
 * first, behind everything else.
 */
public class ParallaxBackground {
	private ParallaxLayer[] layers;
	private OrthographicCamera camera;
	/** Scroll per second. */
	private Vector2 speed = new Vector2();
	/** How far the background has scrolled so far. */
	private Vector2 scroll = new Vector2();
	/** The batch's projection before render(), put back after it. */
	private Matrix4 projection = new Matrix4();

	public ParallaxBackground(ParallaxLayer[] layers_, float width, float height, Vector2 speed_) {
		layers = layers_;
		speed.set(speed_);
		// The view covers (0,0)-(width,height).
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 1);
	}

	public void update(float dt) {
		scroll.add(speed.x * dt, speed.y * dt);
	}

	public void render() {
		camera.update();
		SpriteBatch batch = G.spriteBatch;
		projection.set(batch.getProjectionMatrix());
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (ParallaxLayer layer : layers) {
			Texture texture = layer.texture;
			int width = texture.getWidth();
			// The first copy starts at or left of 0; copies follow until the view's right edge.
			float x = (layer.startPosition.x - scroll.x * layer.parallaxRatio.x) % width;
			if (x > 0) {
				x -= width;
			}
			float y = layer.startPosition.y - scroll.y * layer.parallaxRatio.y;
			for (; x < camera.viewportWidth; x += width) {
				batch.draw(texture, x, y);
			}
		}
		batch.end();
		batch.setProjectionMatrix(projection);
	}

	public OrthographicCamera getCamera() {
		return camera;
	}
}
