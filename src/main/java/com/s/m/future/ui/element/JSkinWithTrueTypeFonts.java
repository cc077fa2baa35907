/*
 * A Skin that answers every BitmapFont lookup, whatever its name, with the one font given to the
 * constructor, and otherwise behaves as a normal Skin loaded from a file.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.s.m.future.resources.JTrueTypeFont;

public class JSkinWithTrueTypeFonts extends Skin
{
	protected JTrueTypeFont font;
	
	public JSkinWithTrueTypeFonts(FileHandle skinFile, TextureAtlas atlas, JTrueTypeFont font) 
	{
		super(atlas);
		// The font is stored before load runs, so lookups made through get while the file is
		// loading already see it.
		this.font = font;
		load(skinFile);
	}
	
	@Override
	public <T> T get(String name, Class<T> type) 
	{
		return (type == BitmapFont.class) ? (T)font : super.get(name, type);
	}
}
