/*
 * A Label drawn twice each frame, first shifted by the style's offset in a back colour, then at
 * its own place in the font colour, giving a copy behind the text. The style subclass adds that
 * colour and offset. Its short constructor uses +2 and -2, placing the copy 2 units right and 2
 * units down.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class JDoubleLabel extends Label 
{
	public static class JDoubleLabelStyle extends LabelStyle
	{
		public Color backColor;
		public float backDx;
		public float backDy;
		
		public JDoubleLabelStyle(BitmapFont font, Color fontColor, Color backColor, float backDx,  float backDy)
		{
			super(font, fontColor);
			this.backColor = backColor;
			this.backDx = backDx;
			this.backDy = backDy;
		}
		
		public JDoubleLabelStyle(BitmapFont font, Color fontColor, Color backColor)
		{
			this(font, fontColor, backColor, +2f, -2f);
		}
		
		/**
		 * Copies the base label fields plus the back colour and offsets, so a label given this
		 * copy can change them without touching the source style.
		 */
		public JDoubleLabelStyle(JDoubleLabelStyle style)
		{
			super(style);
			this.backColor = style.backColor;
			this.backDx = style.backDx;
			this.backDy = style.backDy;
		}
	}
	
	protected JDoubleLabelStyle style;
	
	public JDoubleLabel(CharSequence text, JDoubleLabelStyle style) 
	{
		super(text, style);
		this.style = style;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) 
	{
		setPosition(getX() + style.backDx, getY() + style.backDy);
		setColor(style.backColor);
		super.draw(batch, parentAlpha);
		
		setColor(style.fontColor);
		// Subtracting the same offset puts the actor back where it was before draw, so its
		// position does not drift between frames.
		setPosition(getX() - style.backDx, getY() - style.backDy);
		super.draw(batch, parentAlpha);
	}
}
