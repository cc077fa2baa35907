package com.altero.group.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

/**
 * One layer of a ParallaxBackground: a texture repeated side by side, moving at a share of the
 * background's scroll.
 */
public class ParallaxLayer {
	Texture texture;
	/** Share of the scroll this layer follows: 0 stands still, 1 moves with the scroll. */
	Vector2 parallaxRatio;
	/** Where the layer's first copy sits before any scroll. */
	Vector2 startPosition;

	public ParallaxLayer(Texture texture_, Vector2 parallaxRatio_, Vector2 startPosition_) {
		texture = texture_;
		parallaxRatio = parallaxRatio_;
		startPosition = startPosition_;
	}
}
