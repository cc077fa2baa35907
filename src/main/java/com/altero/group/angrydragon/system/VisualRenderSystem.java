package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;

import java.util.ArrayList;

/**
 * Draws every entity's Visual at its Transform, lowest RenderLayer first. process advances the
 * animations with the world step; drawing happens only when render() is called.
 */
public class VisualRenderSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Visual> vm;
	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<RenderLayer> rlm;
	@Mapper
	private ComponentMapper<Alpha> alm;
	@Mapper
	private ComponentMapper<Immortal> im;

	private OrthographicCamera camera;
	private LevelShare levelShare;
	private SpriteBatch batch;
	/**
	 * Kept in step by inserted and removed and sorted by layer. An entity goes after those of the
	 * same layer, so of two entities on one layer the later one is drawn on top.
	 */
	private ArrayList<Entity> renders = new ArrayList<Entity>();

	@SuppressWarnings("unchecked")
	public VisualRenderSystem(OrthographicCamera camera_, LevelShare levelShare_, SpriteBatch batch_) {
		super(Aspect.getAspectForAll(Transform.class, Visual.class));
		this.camera = camera_;
		this.levelShare = levelShare_;
		this.batch = batch_;
	}

	@Override
	protected void inserted(Entity e) {
		int layer = layer(e);
		int i = renders.size();
		while (i > 0 && layer(renders.get(i - 1)) > layer) {
			i--;
		}
		renders.add(i, e);
	}

	@Override
	protected void removed(Entity e) {
		renders.remove(e);
	}

	/**
	 * Entities without a RenderLayer draw on layer 0.
	 */
	private int layer(Entity e) {
		RenderLayer renderLayer = rlm.getSafe(e);
		return renderLayer == null ? 0 : renderLayer.getLayer();
	}

	/**
	 * Animations advance with the world, so they stand still while it is frozen.
	 */
	@Override
	protected void process(Entity entity) {
		vm.get(entity).update(world.getDelta());
	}

	/**
	 * A disabled Visual is not drawn. Alpha sets the transparency, and an entity in its Immortal
	 * time is tinted with the Immortal colour while the colour effect runs.
	 */
	public void render() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (Entity entity : renders) {
			Visual visual = vm.get(entity);
			Transform transform = tm.get(entity);
			if (!visual.isEnabled()) {
				continue;
			}
			Color color = Color.WHITE;
			Immortal immortal = im.getSafe(entity);
			if (immortal != null && !immortal.isExpiredTimeImmortal()) {
				immortal.isChangeColor();
				if (immortal.isTimeChangeEffect()) {
					color = immortal.getColor();
				}
			}
			Alpha alpha = alm.getSafe(entity);
			batch.setColor(color.r, color.g, color.b, color.a * (alpha == null ? 1 : alpha.getAlpha()));
			visual.draw(batch, transform.getX(), transform.getY(), transform.getAngle());
		}
		batch.setColor(Color.WHITE);
		batch.end();
	}

}
