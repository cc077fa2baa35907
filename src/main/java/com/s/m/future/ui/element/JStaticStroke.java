/*
 * Renders a fixed outline of another actor once into an offscreen framebuffer and shows the result
 * as an Image. redrawStroke draws the actor many times in the stroke colour at points on a circle
 * around it, then puts the framebuffer texture on this image and sizes it to fit. It has to be
 * called again whenever the actor's look changes. act keeps the image offset by strokeSize down
 * and left of the actor, so the outline stays aligned as the actor moves, and dispose releases the
 * framebuffer.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class JStaticStroke extends Image
{
	protected FrameBuffer frameBuffer;
	protected Actor actor;
	protected float strokeSize;
	protected Color strokeColor;
	
	private TextureRegionDrawable drawable;
	
	public JStaticStroke(float strokeSize, Color strokeColor, Actor actor)
	{
		this.strokeSize = strokeSize;
		// The colour is copied, so later changes to the caller's Color do not alter the stroke.
		this.strokeColor = new Color(strokeColor);
		this.actor = actor;
		frameBuffer = null;
	}
	
	public void redrawStroke(SpriteBatch batch)
	{
		// Each redraw allocates a new framebuffer, so the previous one is released first.
		if(frameBuffer != null)
			frameBuffer.dispose();
		
		// The actor's position and colour are saved because the loop below overwrites both, and
		// they are restored at the end.
		float actorX = actor.getX(), actorY = actor.getY();
		Color actorColor = new Color(actor.getColor());
		
		// The buffer is the actor's size plus strokeSize on every side; for example, a 100 by 40
		// actor with stroke 3 gives 106 by 46.
		frameBuffer = new FrameBuffer(Pixmap.Format.RGBA4444, Math.round(actor.getWidth() + strokeSize * 2), Math.round(actor.getHeight() + strokeSize * 2), false);
		frameBuffer.begin();
		
		// The projection matches the buffer size and is flipped on y, which is why the y positions
		// below are negative.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, actor.getWidth() + strokeSize * 2, actor.getHeight() + strokeSize * 2).scl(1, -1, 1);
		// Additive blending is used only for the stroke and is put back to ordinary alpha blending
		// after batch.end. The batch must not already be drawing, since begin is called here.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		batch.begin();
		
		// draw the actor in the stroke color at offsets around a circle of radius strokeSize
		for(float i = 0; i < 360; i += 20)
		{
			actor.setColor(strokeColor);
			// i runs 0, 20, ..., 340, so the actor is drawn 18 times, each shifted by strokeSize
			// in a different direction from the position that centres it in the buffer.
			actor.setPosition(strokeSize + (float)(Math.sin(0.017444445f * i) * strokeSize), -strokeSize - actor.getHeight() - (float)(Math.cos(0.017444445f * i) * strokeSize));
			actor.draw(batch, 1);
		}
		
		batch.end();
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		frameBuffer.end();
		frameBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		if(drawable == null)
			drawable = new TextureRegionDrawable();
		
		drawable.setRegion(new TextureRegion(frameBuffer.getColorBufferTexture()));
		setDrawable(drawable);
		// pack resizes this image to the new texture.
		pack();
		
		actor.setPosition(actorX, actorY);
		actor.setColor(actorColor);
	}
	
	/**
	 * Frees the framebuffer and its texture. Call when the stroke is no longer used.
	 */
	public void dispose()
	{
		if(frameBuffer != null)
		{
			setDrawable(null);
			frameBuffer.dispose();
			frameBuffer = null;
		}
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		
		if(actor != null)
			setPosition(actor.getX() - strokeSize, actor.getY() - strokeSize);
	}
	
	public static JStaticStroke strokeIt(Actor actor, float strokeSize, Color strokeColor, SpriteBatch batch)
	{
		// Creates the stroke and draws it at once, so the returned image already has a drawable.
		JStaticStroke stroke = new JStaticStroke(strokeSize, strokeColor, actor);
		stroke.redrawStroke(batch);
		return stroke;
	}
}
