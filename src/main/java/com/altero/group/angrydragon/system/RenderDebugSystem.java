/*
 * Draws collision boxes for debugging. The system keeps its own list of entities holding Collision
 * and Transform, updated through inserted and removed, and does nothing in process. Drawing
 * happens only when renderDebug is called.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.common.G;

import java.util.LinkedList;

public class RenderDebugSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Collision> rm;
	@Mapper
	private ComponentMapper<Transform> tm;
	private LinkedList<Entity> renderDebug = new LinkedList<Entity>();

	public RenderDebugSystem() {
		super(Aspect.getAspectForAll(Collision.class, Transform.class));
	}

	@Override
	protected void inserted(Entity e) {
		renderDebug.add(e);
	}

	@Override
	protected void removed(Entity e) {
		renderDebug.remove(e);
	}


	@Override
	protected void process(Entity entity) {
		
	}

	public void renderDebug() {

		for (Entity entity : renderDebug) {
			Transform transform = tm.getSafe(entity);
			Collision collision = rm.get(entity);
			if (collision != null) {
				G.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
				// Each box is centered on the transform and rotated about its middle. A 40x20 box
				// at (100, 50) starts at (80, 40) with origin (20, 10). The angle is converted
				// from radians to degrees for ShapeRenderer.
				G.shapeRenderer.rect(
						transform.getX() - collision.getWidth() / 2,
						transform.getY() - collision.getHeight() / 2,
						collision.getWidth(), collision.getHeight(),
						collision.getWidth() / 2, collision.getHeight() / 2,
						(float) Math.toDegrees(transform.getAngle()));
			}
			G.shapeRenderer.end();

		}
	}

}
