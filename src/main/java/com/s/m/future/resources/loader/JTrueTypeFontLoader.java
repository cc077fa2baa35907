/*
 * Loads a JTrueTypeFont by rasterising a TrueType file with FreeType. loadAsync opens a generator
 * on the font file named before the "::" separator, and loadSync turns it into bitmap font data
 * with the size, charset and flip from the parameters. It then wraps that data in a font and sets
 * the texture filter on each glyph page. The generator is shared through a field from loadAsync to
 * loadSync and is always disposed when loadSync ends.
 */
package com.s.m.future.resources.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Array;
import com.s.m.future.resources.JTrueTypeFont;

public class JTrueTypeFontLoader
		extends AsynchronousAssetLoader<JTrueTypeFont, JTrueTypeFontLoader.JTrueTypeFontLoaderParameters> {

	public JTrueTypeFontLoader(final FileHandleResolver resolver) {
		super(resolver);
	}

	public static final String SPEPARATOR = "::";

	/**
	 * Set by loadAsync and released by loadSync.
	 */
	private FreeTypeFontGenerator fontGenerator;

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file,
										JTrueTypeFontLoaderParameters parameter) {
		// For "fonts/main.ttf::24", only "fonts/main.ttf" is opened; the size after the separator
		// is not parsed, because the font size comes from the parameters.
		String[] parts = fileName.split(SPEPARATOR);
		fontGenerator = new FreeTypeFontGenerator(resolve(parts[0]));
	}

	@Override
	public JTrueTypeFont loadSync(AssetManager manager, String fileName, FileHandle file,
										JTrueTypeFontLoaderParameters parameter) {
		try {
			// Size and charset exist only in the parameters, so the font cannot be generated
			// without them.
			if (parameter == null)
				throw new RuntimeException("JTrueTypeFont must be load with parameters");
			FreeTypeFontGenerator.FreeTypeBitmapFontData data = fontGenerator
					.generateData(parameter.fontSize, parameter.charset, parameter.flip);
			JTrueTypeFont font = new JTrueTypeFont(data, data.getTextureRegions(), parameter.useIntegerPosition);
			for(TextureRegion region: font.getRegions())
				region.getTexture().setFilter(parameter.minFilter, parameter.magFilter);
			return font;
		} finally {
			fontGenerator.dispose();
			fontGenerator = null;
		}
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
															JTrueTypeFontLoaderParameters parameter) {
		// A TrueType font has no other assets to load first.
		return null;
	}

	/**
	 * Immutable settings covering everything needed to generate and set up the font.
	 */
	public static class JTrueTypeFontLoaderParameters extends AssetLoaderParameters<JTrueTypeFont> {
		public final int fontSize;
		public final String charset;
		public final boolean flip;
		public final boolean useIntegerPosition;
		public final Texture.TextureFilter minFilter;
		public final Texture.TextureFilter magFilter;
		public JTrueTypeFontLoaderParameters(int fontSize, String charset, boolean flip, boolean useIntegerPosition,
											 Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
			this.fontSize = fontSize;
			this.charset = charset;
			this.flip = flip;
			this.useIntegerPosition = useIntegerPosition;
			this.minFilter = minFilter;
			this.magFilter = magFilter;
		}
	}
}
