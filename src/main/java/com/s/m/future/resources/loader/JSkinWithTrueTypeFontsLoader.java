/*
 * Loads a JSkinWithTrueTypeFonts asset, a skin whose fonts come from TrueType font pointers.
 * getDependencies requires parameters and queues the texture atlas plus one JTrueTypeFont for each
 * pointer in fontMap, each with that pointer's own path and parameters. When those are ready,
 * loadSync fetches the atlas and a font from the asset manager and builds the skin from the file.
 */
package com.s.m.future.resources.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.resources.JTrueTypeFont;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.Map;

public class JSkinWithTrueTypeFontsLoader extends AsynchronousAssetLoader<JSkinWithTrueTypeFonts, JSkinWithTrueTypeFontsLoader.JSkinWithTrueTypeFontsLoaderParameters> {
	public JSkinWithTrueTypeFontsLoader(final FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Does nothing off the render thread; all construction happens in loadSync once the
	 * dependencies exist.
	 */
	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, JSkinWithTrueTypeFontsLoaderParameters parameter) {
		
	}

	@Override
	public JSkinWithTrueTypeFonts loadSync(AssetManager manager, String fileName, FileHandle file,
			JSkinWithTrueTypeFontsLoaderParameters parameter) {
		// Resolves the atlas path the same way getDependencies does, so the lookup finds the
		// queued atlas. Only the font from the first entry the map iterator returns is passed to
		// the skin.
		return new JSkinWithTrueTypeFonts(file,
				manager.get(parameter.textureAtlasPath != null ? parameter.textureAtlasPath : file.pathWithoutExtension() + ".atlas", TextureAtlas.class),
				manager.get(parameter.fontMap.values().iterator().next().getPath(), JTrueTypeFont.class));
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
								JSkinWithTrueTypeFontsLoaderParameters parameter) {
		// The font map lives only in the parameters, so without them no dependencies could be
		// queued.
		if(parameter == null)
			throw new RuntimeException("JSkinWithTrueTypeFonts must be load with parameters");
		Array<AssetDescriptor> deps = new Array<AssetDescriptor>();

		// With no explicit atlas path, "ui/skin.json" maps to "ui/skin.atlas".
		deps.add(new AssetDescriptor<TextureAtlas>(parameter.textureAtlasPath != null ? parameter.textureAtlasPath : file.pathWithoutExtension() + ".atlas",
				TextureAtlas.class));
		for(JResourcePointer fontPointer : parameter.fontMap.values())
			deps.add(new AssetDescriptor<JTrueTypeFont>(fontPointer.getPath(), JTrueTypeFont.class, (AssetLoaderParameters) fontPointer.getParameters()));

		return deps;
	}

	public static class JSkinWithTrueTypeFontsLoaderParameters
			extends AssetLoaderParameters<JSkinWithTrueTypeFonts> {
		public final String textureAtlasPath;
		public final Map<String, JResourcePointer> fontMap;
		public JSkinWithTrueTypeFontsLoaderParameters(String textureAtlasPath, Map<String, JResourcePointer> fontMap) {
			this.textureAtlasPath = textureAtlasPath;
			this.fontMap = fontMap;
		}
	}
}
