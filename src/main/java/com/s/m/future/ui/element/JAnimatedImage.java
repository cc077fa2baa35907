/*
 * An Image that plays one of several frame animations, keyed by an enum. Animations are registered
 * with addAnimation and selected with playAnimation, which swaps in the animation, its loop flag
 * and its size, then restarts the clock. Each act adds delta to the clock, looks up the key frame
 * and shows it through one reused drawable. Until an animation is played, act draws nothing, and
 * getFrame and isFinish have no animation to query.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;

public class JAnimatedImage extends Image
{

	public enum ANIMATION {IDEL, LEFT, RIGHT, JUM, DOWN, TOP,GO ,DIE }	
	
	private HashMap<ANIMATION, DataAnimaton> listAnime = new HashMap<ANIMATION, DataAnimaton>();
	
	protected Animation animation;
	protected float stateTime;
	protected ANIMATION annime = ANIMATION.IDEL;
	public int id = -1;
	private boolean loop = true;
	private TextureRegionDrawable textureRegionDrawable;
	
	public JAnimatedImage()
	{
		this(null);
	}
	
	/**
	 * A non-null argument is registered under IDEL and played at once.
	 */
	public JAnimatedImage(DataAnimaton animation) {
		if(animation != null)
			setAnimation(ANIMATION.IDEL, animation);
		stateTime = 0.0f;
		if(animation != null)
			loop = animation.isLoop(); 
		textureRegionDrawable = new TextureRegionDrawable();
	}
	
	
	private void setAnimation(ANIMATION annime_, DataAnimaton animation_)
	{
			addAnimation(annime_, animation_);
			playAnimation(annime_);
	}
	
	public void addAnimation(ANIMATION annime_, DataAnimaton animation_)
	{
		listAnime.put(annime_, animation_);
	}
	
	public void playAnimation(ANIMATION annime_) {
		// Asking for an animation that was never added throws an Error rather than keeping the
		// current one.
		if(listAnime.containsKey(annime_)){
			DataAnimaton data = listAnime.get(annime_);
			this.animation = data.animation;
			loop = data.isLoop();
			setSize(data.w, data.h);
			this.annime = annime_;
			stateTime = 0f;
		}
		else
			throw new Error(" Not contain animation " + annime_);
	}
	
	public ANIMATION isStatusPlay()
	{
		return  annime;
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		
		stateTime += delta;
		
		if(animation != null)
		{
			TextureRegion frame = animation.getKeyFrame(stateTime, loop);
			textureRegionDrawable.setRegion(frame);
			setDrawable(textureRegionDrawable);
		}
	}
	
	public int getFrame()
	{
		// The index and the finish state come from the same clock that act advances and
		// playAnimation resets to 0.
		return  animation.getKeyFrameIndex(stateTime);
	}
	
	public boolean isFinish()
	{
		return animation.isAnimationFinished(stateTime);
	}
}
