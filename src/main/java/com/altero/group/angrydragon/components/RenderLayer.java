package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Draw order of an entity: VisualRenderSystem draws lower layers first, so higher layers appear
 * on top.
 */
public class RenderLayer extends Component {
	private int layer = 0;

	public RenderLayer(int layer_) {
		layer = layer_;
	}

	public int getLayer() {
		return layer;
	}
}
