/*
 * Plays one-shot sounds attached to entities. While a SoundComponent is not looping, each frame
 * queues its sound through AudioManager whenever the component says it should play, then counts
 * its play time down by the frame delta.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.SoundComponent;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.common.AudioManager;

public class PlaySoundSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Transform> tm;
	@Mapper
	private ComponentMapper<Side> sidem;
	@Mapper
	private ComponentMapper<SoundComponent> sm;

	private EntityFactory entityFactory;

	public PlaySoundSystem(EntityFactory entityFactory_) {
		super(Aspect.getAspectForAll(Transform.class, SoundComponent.class));
		entityFactory = entityFactory_;
	}

	@Override
	protected void process(Entity entity) {
		float dt = Gdx.graphics.getDeltaTime();

		SoundComponent soundComponent = sm.getSafe(entity);
		//chưa hổ trợ loop sound
		if (!soundComponent.isLoop()) {
			if (soundComponent.isPlaySound()) {
				AudioManager.playSoundQueue(soundComponent.getSound());
			}
			// The countdown comes after the play check, so the first frame sees the play time as
			// it was set.
			soundComponent.decreaTimePlay(dt);
		}
	}

}
