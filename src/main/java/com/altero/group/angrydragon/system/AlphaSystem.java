/*
 * Fades an entity's alpha from a begin value to an end value over a set time, after an optional
 * delay and only once the current animation allows it to start.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Visual;

public class AlphaSystem extends EntityProcessingSystem {

	@Mapper private ComponentMapper<Alpha> alm;
	@Mapper private ComponentMapper<Side> sidem;
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<Visual> vsm;

	@SuppressWarnings("unchecked")
	public AlphaSystem() {
		super(Aspect.getAspectForAll(Visual.class, Alpha.class));
	}

	@Override
	protected void process(Entity e) {
		float dt = Gdx.graphics.getDeltaTime();
		Alpha alpha = alm.getSafe(e);
		Visual visual = vsm.getSafe(e);
		// Once started, each frame adds the share dt/time of the begin-to-end span. For example,
		// begin 1, end 0, time 2 s and dt 0.5 s give a step of -0.25, and the result is clamped at
		// 0 and at the end value.
		if (alpha.isStartAction()) {
			if (alpha.getAlpha() >= 1) {

				alpha.setAlpha(alpha.getAlphaBegin());
			}
			if (alpha.getTime() > 0 && alpha.getAlpha() >= 0) {
				float percent = dt / alpha.getTime();
				float amout = alpha.getAlphaEnd() - alpha.getAlphaBegin();
				amout = amout * percent + alpha.getAlpha();
				if (amout < 0) {
					amout = 0;
				}

				// clamp so the fade does not overshoot its end value
				if (alpha.getAlphaBegin() > alpha.getAlphaEnd()
						&& amout < alpha.getAlphaEnd()) {
					amout = alpha.getAlphaEnd();
				} else if (alpha.getAlphaBegin() < alpha.getAlphaEnd()
						&& amout > alpha.getAlphaEnd()) {
					amout = alpha.getAlphaEnd();
				}
				alpha.setAlpha(amout);
			} else {
				// A zero or negative time, or a negative alpha, jumps straight to the end value.
				alpha.setAlpha(alpha.getAlphaEnd());
			}

		} else {
			if (alpha.getTimeDelay() <= 0) {
				// When the current play type is 0, the fade waits for the animation to finish; any
				// other play type starts the fade as soon as the delay is used up.
				if (visual.animator().isCurrentPlayFinish()
						&& visual.animator().getCurrentPlayType() == 0) {
					alpha.setStartAction(true);

				} else if (visual.animator().getCurrentPlayType() != 0) {
					alpha.setStartAction(true);

				}
			} else {
				alpha.decreaseTimeDelay(dt);
			}
		}
	}
}
