/*
 * Loads a TextureRegion either as a whole texture or as a named region from a texture atlas. The
 * asset name chooses the case: with no "::" separator it names a texture, and with one it names an
 * atlas and a region inside it. getDependencies records the chosen dependency in instance fields,
 * and load reads them, so the two calls must come in that order for the same asset. After use,
 * load clears the fields for the next request.
 */
package com.s.m.future.resources.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class JTextureRegionLoader extends SynchronousAssetLoader<TextureRegion, JTextureRegionLoader.TextureRegionParameter> {
	public static final String SEPARATOR = "::";

	/**
	 * The no-argument form uses nearest filtering for both min and mag.
	 */
	public static class TextureRegionParameter
			extends AssetLoaderParameters<TextureRegion> {
		public Texture.TextureFilter minFilter, magFilter;
		public TextureRegionParameter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
			this.minFilter = minFilter;
			this.magFilter = magFilter;
		}

		public TextureRegionParameter(Texture.TextureFilter filter) {
			this(filter, filter);
		}
		public TextureRegionParameter() {
			this(Texture.TextureFilter.Nearest);
		}
	}

	public JTextureRegionLoader(final FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Hand-off state between getDependencies and load for the region being loaded; exactly one of
	 * the two descriptors is set per request.
	 */
	private AssetDescriptor<Texture> textureDep;
	private AssetDescriptor<TextureAtlas> textureAtlasDep;
	private String toFindInTextureAtlas;

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
													TextureRegionParameter parameter) {
		Array<AssetDescriptor> deps = new Array<AssetDescriptor>();
		// For example, "ui.atlas::button" splits into "ui.atlas" and "button", which loads the
		// atlas and looks up that region, while "hero.png" stays one part and loads a texture.
		// Parts after the second are ignored.
		String[] parts = fileName.split(SEPARATOR);
		if (parts.length == 1) {//from texture
			deps.add(textureDep = new AssetDescriptor<Texture>(resolve(parts[0]),  Texture.class, null));

		} else if (parts.length > 1) {//from atlas
			deps.add(textureAtlasDep = new AssetDescriptor<TextureAtlas>(resolve(parts[0]), TextureAtlas.class, null));
			toFindInTextureAtlas = parts[1];
		}
		return deps;
	}

	@Override
	public TextureRegion load(AssetManager assetManager, String fileName, FileHandle file,
				TextureRegionParameter parameter) {
		TextureRegion region;
		if (textureDep != null) {
			region = new TextureRegion(assetManager.get(textureDep));
		} else {
			// A missing region name fails the load instead of returning null.
			region = assetManager.get(textureAtlasDep).findRegion(toFindInTextureAtlas);
			if (region == null)
				throw new RuntimeException("Texture atlas is loaded but can not found correct region.");
		}
		if (parameter == null) parameter = new TextureRegionParameter();
		// Sets the filter on the whole underlying texture, so it also affects every other region
		// that shares it.
		region.getTexture().setFilter(parameter.minFilter, parameter.magFilter);
		// Cleared so the next request's getDependencies starts from a fresh state and the texture
		// branch is not taken by mistake.
		textureDep = null;
		textureAtlasDep = null;
		toFindInTextureAtlas = null;
		return region;
	}
}
