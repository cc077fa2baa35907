/*
 * Builds JResourcePointer descriptors for textures, texture regions, atlases, fonts, skins,
 * particles, sounds and tiled maps. Every pointer built here carries this object as its
 * post-processor, and each drawable kind except sounds, particles and maps also carries one of the
 * shared default parameter objects. The constructor fills those defaults first through
 * setupParameters, so every factory method can rely on them. After loading, postProcess uses the
 * same filters and integer-position flag on atlases, bitmap fonts and skins, which have no
 * parameters of their own here.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.ObjectMap;
import com.s.m.future.resources.loader.JSkinWithTrueTypeFontsLoader;
import com.s.m.future.resources.loader.JTextureRegionLoader;
import com.s.m.future.resources.loader.JTrueTypeFontLoader;
import com.s.m.future.text.JText;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.Map;

public class JResourcePointerQuickCreator implements JResourcePointer.JResourceLoadedPostProcessor {
	/**
	 * Default loader parameters shared by reference across every pointer this creator builds, all
	 * set to linear min and mag filtering.
	 */
	protected TextureLoader.TextureParameter textureParameters;
	protected JTextureRegionLoader.TextureRegionParameter textureRegionParameters;
	protected BitmapFontLoader.BitmapFontParameter bitmapFontParameters;
	/**
	 * Also copied into the TrueType font parameters and applied again by postProcess, so plain
	 * bitmap fonts, skin fonts and TrueType fonts all position glyphs the same way.
	 */
	protected boolean bitmapFontUseIntegerPostion;

	/**
	 * Runs from the constructor, so the fields are set before any factory method reads them; a
	 * subclass can override it to change the defaults for all pointers it creates.
	 */
	protected void setupParameters() {
		textureParameters = new TextureLoader.TextureParameter();
		textureParameters.minFilter = Texture.TextureFilter.Linear;
		textureParameters.magFilter = Texture.TextureFilter.Linear;

		textureRegionParameters = new JTextureRegionLoader.TextureRegionParameter();
		textureRegionParameters.minFilter = Texture.TextureFilter.Linear;
		textureRegionParameters.magFilter = Texture.TextureFilter.Linear;

		bitmapFontParameters = new BitmapFontLoader.BitmapFontParameter();
		bitmapFontParameters.minFilter = Texture.TextureFilter.Linear;
		bitmapFontParameters.maxFilter = Texture.TextureFilter.Linear;

		bitmapFontUseIntegerPostion = true;
	}

	public JResourcePointerQuickCreator() {
		setupParameters();
	}

	@Override
	public void postProcess(Object resource) {
		if(resource instanceof TextureAtlas){
			for(Texture texture : ((TextureAtlas)resource).getTextures()){
				texture.setFilter(textureParameters.minFilter, textureParameters.magFilter);
			}
		}
		else if(resource instanceof BitmapFont) {
			((BitmapFont)resource).setUseIntegerPositions(bitmapFontUseIntegerPostion);
		} else if (resource instanceof Skin){
			Skin skin = (Skin)resource;
			for(Texture texture: skin.getAtlas().getTextures())
				texture.setFilter(textureParameters.minFilter, textureParameters.magFilter);
			// Skin fonts get both the integer-position flag and the bitmap-font filters on every
			// texture behind their glyph regions.
			ObjectMap<String, BitmapFont> fonts = skin.getAll(BitmapFont.class);
			for(BitmapFont f : fonts.values()) {
				f.setUseIntegerPositions(bitmapFontUseIntegerPostion);
				for(TextureRegion region: f.getRegions() )
					region.getTexture().setFilter(bitmapFontParameters.minFilter, bitmapFontParameters.maxFilter);
			}
		}
	}

	protected JResourcePointer texture(String path, boolean longTerm) {
		return new JResourcePointer(Texture.class, path, textureParameters, longTerm, this);
	}
	protected JResourcePointer texture(String path) {
		return texture(path, false);
	}
	/**
	 * Creates one texture pointer per index from a String.format pattern; for example
	 * "frame%d.png" with size 3 gives frame0.png, frame1.png and frame2.png, and size 0 gives an
	 * empty array.
	 */
	protected JResourcePointer[] arrayTexture(String pathFormat, int size, boolean longTerm) {
		JResourcePointer[] result = new JResourcePointer[size];
		for (int i = 0; i < size; i++) {
			result[i] = texture(String.format(pathFormat, i), longTerm);
		}
		return result;
	}

	protected JResourcePointer textureRegion(String path, boolean longTerm) {
		// The path goes through JText.appendTmp with the region loader's separator, because
		// JTextureRegionLoader splits the asset name on that separator to choose between a whole
		// texture and a named atlas region.
		return new JResourcePointer(TextureRegion.class, JText.appendTmp(path, JTextureRegionLoader.SEPARATOR), textureRegionParameters, longTerm, this);
	}
	protected JResourcePointer textureRegion(String path) {
		return textureRegion(path, false);
	}

	private JResourcePointer textureAtlas(String path, boolean longTerm, JResourcePointer.JResourcePointerUserDataCreator userDataCreator) {
		return new JResourcePointer(TextureAtlas.class, path, null, longTerm, this, userDataCreator);
	}
	/**
	 * A null userDataClass attaches no user-data creator. Otherwise the class is built from the
	 * loaded atlas by reflection.
	 */
	protected JResourcePointer textureAtlas(String path, boolean longTerm, final Class<?> userDataClass) {
		return textureAtlas(path, longTerm,
				userDataClass == null ? null : new JResourcePointer.JResourcePointerUserDataCreator() {
					@Override
					public Object create(Object resource) {
						Object o;
						try {
							// Needs a public constructor taking exactly a TextureAtlas; any
							// failure prints the stack trace and leaves the user data null instead
							// of failing the load.
							o = userDataClass.getConstructor(TextureAtlas.class).newInstance((TextureAtlas)resource);
						} catch (Exception e) {
							e.printStackTrace();o = null;
						}
						return o;
					}
				});
	}

	/**
	 * The size goes both into the asset name and into the parameters, and flip, integer positions
	 * and filters come from the bitmap-font defaults, so TrueType and bitmap fonts render alike.
	 */
	protected JResourcePointer fontTrueType(String path, int size, String charset,  boolean longTerm) {
		return new JResourcePointer(JTrueTypeFont.class, JText.append(path, JTrueTypeFontLoader.SPEPARATOR,size),
				new JTrueTypeFontLoader.JTrueTypeFontLoaderParameters(size, charset, bitmapFontParameters.flip,
				bitmapFontUseIntegerPostion, bitmapFontParameters.minFilter, bitmapFontParameters.maxFilter),
				longTerm, this, null);
	}
	protected JResourcePointer fontBitmap(String path, boolean longTerm) {
		return new JResourcePointer(BitmapFont.class, path, bitmapFontParameters, longTerm, this);
	}

	protected JResourcePointer skin(String path) {
		return new JResourcePointer(Skin.class, path, null,false, this);
	}
	/**
	 * The atlas path is passed as null, so the skin loader looks for an atlas next to the skin
	 * file with the ".atlas" extension.
	 */
	protected JResourcePointer skinWithTrueTypeFont(String path, Map<String, JResourcePointer> fontMap,  boolean longTerm) {
		return new JResourcePointer(JSkinWithTrueTypeFonts.class, path,
				new JSkinWithTrueTypeFontsLoader.JSkinWithTrueTypeFontsLoaderParameters(null, fontMap), longTerm, this);
	}
	
	/**
	 * Short form, never long-term, like skin.
	 */
	protected JResourcePointer particle(String path) {
		return new JResourcePointer(ParticleEffect.class, path,null, false, this);
	}
	protected JResourcePointer particle(String path, boolean longItem) {
		return new JResourcePointer(ParticleEffect.class, path, null, longItem, this);
	}
	
	protected JResourcePointer sound(String path, boolean longItem) {
		return new JResourcePointer(Sound.class, path, null, longItem, this);
	}
	
	protected JResourcePointer MapTMX(String path, boolean longItem) {
		return new JResourcePointer(TiledMap.class, path, null, longItem, this);
	}
	
}
