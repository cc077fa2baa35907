/*
 * Gives TrueType-generated fonts their own asset type, separate from plain BitmapFont, for the
 * asset manager.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class JTrueTypeFont extends BitmapFont{
	public JTrueTypeFont (
			BitmapFontData data,
			TextureRegion[] regions,
			boolean integer) {
		super(data, regions, integer);
	}
}
