/*
 * Turns a circular progress bar into a skill button with a cooldown. setProgress adds elapsed time
 * into a percentage for the bar, and at 100 the skill becomes ready. While the skill is ready,
 * draw pulses an overlay image in place of the bar. A listener added through addLicklistener runs
 * the skill action only when it is ready and neither lock flag is set, then calls reset to start
 * the cooldown again. notUse and isDisableLick both block clicks, but only notUse changes what is
 * drawn.
 */
package com.altero.group.common;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.Utils;

public class SkillProgress extends ProgressCircleBar {
	private float MAX_TIME = 0;
	private float time_current = 0;
	private int manaUse = 0;
	private boolean isEnable = false;
	private TextureRegion[] textureRegion;
	private Image enable;
	private Image imageprogress;
	float alpha = 1.0f;
	boolean alphaup = false;
	boolean notUse = false;
	boolean isDisableLick = false;

	/**
	 * Needs at least three regions: [0] is the inner image, [1] is the bar texture and sets the
	 * actor's size, and [2] is the ready overlay. Fewer regions throws
	 * ArrayIndexOutOfBoundsException. Both images are made untouchable so touches land on this
	 * actor.
	 */
	public SkillProgress(float maxTime_, int manaUse_, TextureRegion... textureregion) {
		super();
		MAX_TIME = maxTime_;
		this.textureRegion = textureregion;
		manaUse = manaUse_;
		setTextureRegion(this.textureRegion[1]);
		setType(1);
		enable = new Image(this.textureRegion[2]);
		imageprogress = new Image(this.textureRegion[0]);
		setSize(this.textureRegion[1].getRegionWidth(), this.textureRegion[1].getRegionHeight());
		imageprogress.setTouchable(Touchable.disabled);
		enable.setTouchable(Touchable.disabled);
	}

	public SkillProgress(float maxTime_, TextureRegion... textureregion) {
		this(maxTime_, 0, textureregion);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Centres each image over region [1]. getRegionWidth() / 2 is integer division, so a width
		// of 101 gives 50 before the float half-width is subtracted.
		enable.setPosition(textureRegion[1].getRegionWidth() / 2 - enable.getWidth() / 2.0f + x, textureRegion[1].getRegionHeight() / 2 - enable.getHeight() / 2.0f + y);
		imageprogress.setPosition(textureRegion[1].getRegionWidth() / 2 - imageprogress.getWidth() / 2.0f + x, textureRegion[1].getRegionHeight() / 2 - imageprogress.getHeight() / 2.0f + y);
	}

	public void addLicklistener(final Runnable run) {
		if (run != null) {
			addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The action runs only when the skill is ready and unlocked, and reset follows
					// it so the next cooldown starts from zero.
					if (isEnable && !notUse && !isDisableLick) {
						run.run();
						reset();
					}
					super.clicked(event, x, y);
				}

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					Utils.showMessage("Down Skill");	
					return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Utils.showMessage("Touch Up Skill");
					super.touchUp(event, x, y, pointer, button);
				}
				
			});
			// Each call adds one more listener, so calling this twice runs both actions on a
			// single ready click. A null runnable leaves touchability unchanged.
			setTouchable(Touchable.enabled);
		}

	}

	public void reset() {
		// Sets only the timer and the ready flag. The pulse alpha keeps its value for the next
		// ready phase.
		time_current = 0;
		isEnable = false;
	}

	@Override
	public void setProgress(float dt) {
		float percent = 0;
		if (!isEnable) {
			time_current += dt;
			// Example: with MAX_TIME 5 and 2.5 accumulated, percent is 50. On the frame that
			// crosses the end, the value passed on can exceed 100, for example 102. With MAX_TIME
			// 0 and a positive dt, float division gives infinity, so the skill is ready at once.
			percent = (time_current * 100) / MAX_TIME;
			if (percent >= 100.0f) {
				isEnable = true;
			}
		}else{
			// Once ready, the bar is held at 100 until reset restarts the count.
			percent = 100;
		}
		super.setProgress(percent);
	}

	@Override
	public void draw(SpriteBatch sprite_batch, float parent_alpha) {
		if(isEnable){
			// alpha moves 0.02 per draw call between 0.5 and 1.0, which is about 25 calls in each
			// direction.
			if (alphaup) {
				alpha += 0.02f;
				if (alpha >= 1.0f)
					alphaup = false;
			}
			else {
				alpha -= 0.02f;
				if (alpha <= 0.5f)
					alphaup = true;
			}
			// When locked, the overlay is drawn first so that imageprogress covers it. Otherwise
			// the overlay is drawn on top.
			if (notUse) {
				enable.draw(sprite_batch, alpha);
				imageprogress.draw(sprite_batch, 1f);
			}else{
				imageprogress.draw(sprite_batch, 1f);
				enable.draw(sprite_batch, alpha);
			}
		}else{
			imageprogress.draw(sprite_batch, 1f);
			super.draw(sprite_batch, parent_alpha);
		}
		
	}

	public boolean isFinish() {
		return isEnable;
	}

	public void setLockLick(boolean lock_) {
		this.notUse = lock_;
	}

	public boolean isLockLick() {
		return notUse;
	}
	public void setDisableLick(boolean pDisableLick){
		isDisableLick = pDisableLick;
	}
	
	public boolean isDisableLick(){
		return isDisableLick;
	}
	
	public int getUseMana() {
		return manaUse;
	}
	
	public float getMaxTime(){
		return MAX_TIME;
	}
}
