/*
 * Label that can tint character ranges. Each addColor range is stored and reapplied to a separate
 * BitmapFontCache that holds the same text. Once at least one range exists, draw renders that
 * cache instead of the normal label. setText and setPosition keep the cache's text and origin in
 * step with the label.
 */
package com.altero.group.common.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.HashMap;

/**
 * add color for string with begin index and end index
 *
 */
public class MultiColorLable extends Label {
	
	/**
	 * Keys run 0..n-1 in insertion order because each new key is the current size, so changeColor
	 * can walk them by index; where ranges overlap, later ones overwrite earlier ones.
	 */
	private  HashMap<Integer, AddColorText> moreColorText = new HashMap<Integer, AddColorText>();
	
	private BitmapFontCache bitmapCash;

	public MultiColorLable(CharSequence text, LabelStyle style) {
		super(text, style);
		bitmapCash = new BitmapFontCache(style.font);
		bitmapCash.setText(text, 0, 0);
	}
	
	/**
	 * The cache path draws without parentAlpha, so only the plain label path takes the parent's
	 * fade.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (bitmapCash != null && moreColorText.size() > 0)
			bitmapCash.draw(batch);
		else
			super.draw(batch, parentAlpha);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		bitmapCash.setPosition(x, y);
	}
	
	@Override
	public void setText(CharSequence newText) {
		super.setText(newText);
		bitmapCash.setText(newText, getX(), getY());
		changeColor();
	}
	
	public MultiColorLable addColor (Color color_, int begin_, int end_) {
		moreColorText.put(moreColorText.size(), 
				new AddColorText(color_, begin_, end_));
		changeColor();
		return this;
	}
	
	public void changeColor() {
		// setText moves the cache's origin back to 0, so the actor's position is applied after.
		bitmapCash.setText(getText(), 0, 0);
		bitmapCash.setPosition(getX(), getY());
		// The whole text is reset to white before the ranges are reapplied, so each call starts
		// from the same base; begin and end go to BitmapFontCache.setColor as character indices.
		bitmapCash.setColor(Color.WHITE);
		for(int i =0; i < moreColorText.size(); i++){
			AddColorText add = moreColorText.get(i);
			bitmapCash.setColor(add.getColor(), add.getBein(), add.getEnd());
		}
	}
	
	private class AddColorText {
		private int begin = 0;
		private int end = 0;
		private Color color;

		public AddColorText(Color color_, int begin_, int end_) {
			this.color = color_;
			this.begin =begin_;
			this.end  = end_;
		}
		public int getBein(){
			return begin;
		}
		
		public int getEnd(){
			return end;
		}
		
		public Color getColor(){
			return color;
		}
	}
}
