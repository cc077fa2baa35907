/*
 * Loads assets by name on demand through a libGDX AssetManager and caches each result by its
 * resolved path. A name first goes through processName. When a redirector is set, the name is then
 * swapped for the redirected file's path if that file exists, so get and preload agree on the
 * cache key. get loads synchronously and blocks until the asset manager finishes, while preload
 * only queues work that updatePreload advances and getPreloadRatio reports. Textures and bitmap
 * fonts share loader parameters with linear filtering; other types use their loaders' defaults.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.resources.loader.JSkinWithTrueTypeFontsLoader;
import com.s.m.future.resources.loader.JTrueTypeFontLoader;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.HashMap;

public class JDynamicResourceManager implements Disposable {
    protected final FileHandleResolver resolver;
    protected final JResourceRedirector resourceRedirector;
    protected final AssetManager assetManager;
    /**
     * Keyed by resolved path, not by the caller's name; holds every asset that get has already
     * returned.
     */
    protected final HashMap<String, Object> loadedMap;

    protected TextureLoader.TextureParameter textureParameters;
    protected BitmapFontLoader.BitmapFontParameter bitmapFontParameters;
    protected boolean bitmapFontUseIntegerPostion;

    /**
     * The redirector may be null, and then names are used exactly as processName returns them.
     * Loaders for the two TrueType-based types are registered so the asset manager can load them.
     */
    public JDynamicResourceManager(FileHandleResolver resolver,
                                   JResourceRedirector resourceRedirector) {
        this.resolver = resolver;
        this.resourceRedirector = resourceRedirector;

        this.assetManager = new AssetManager(resolver);

        this.assetManager.setLoader(JTrueTypeFont.class, new JTrueTypeFontLoader(resolver));
        this.assetManager.setLoader(JSkinWithTrueTypeFonts.class, new JSkinWithTrueTypeFontsLoader(resolver));

        this.loadedMap = new HashMap<>();

        this.textureParameters = new TextureLoader.TextureParameter();
        this.textureParameters.minFilter = Texture.TextureFilter.Linear;
        this.textureParameters.magFilter = Texture.TextureFilter.Linear;

        this.bitmapFontParameters = new BitmapFontLoader.BitmapFontParameter();
        this.bitmapFontParameters.minFilter = Texture.TextureFilter.Linear;
        this.bitmapFontParameters.maxFilter = Texture.TextureFilter.Linear;

        this.bitmapFontUseIntegerPostion = true;
    }

    public JDynamicResourceManager(FileHandleResolver resolver) {
        this(resolver, null);
    }

    @Override
    public void dispose() {
        // Disposes every asset the asset manager holds, then empties the cache so no stale
        // reference is handed out afterwards.
        assetManager.dispose();
        loadedMap.clear();
    }

    /**
     * On a cache miss, this either picks up an asset that a preload already finished or queues it
     * with the type's parameters and blocks in finishLoading, which also completes any other
     * queued preloads. The unchecked cast relies on the caller passing the same type the path was
     * loaded as.
     */
    public <T> T get(String name, Class<T> type) {
        final String path = nameToPath(name);
        Object obj = loadedMap.get(path);

        if (obj == null) {
            if (!assetManager.isLoaded(path)) {
                assetManager.load(path, type, getLoaderParameters(path, type));
                assetManager.finishLoading();
            }

            obj = assetManager.get(path, type);
            loadedMap.put(path, obj);
        }

        return (T)obj;
    }

    /**
     * Returns true only when the path was neither cached nor already loaded and so was newly
     * queued; the load then runs as updatePreload is called.
     */
    public <T> boolean preload(String name, Class<T> type) {
        final String path = nameToPath(name);
        boolean added = false;

        if (!loadedMap.containsKey(path) && !assetManager.isLoaded(path)) {
            assetManager.load(path, type);
            added = true;
        }

        return added;
    }

    /**
     * Example: if the redirector returns an existing handle for the resolved name, the result is
     * that handle's path; if it returns null or a missing file, the processed name is kept.
     */
    private String nameToPath(String name) {
        String path = processName(name);

        if (resourceRedirector != null) {
            final FileHandle originHandle = resolver.resolve(path);
            final FileHandle findHandle = resourceRedirector.redirect(resolver, originHandle);

            if (findHandle != null && findHandle.exists()) {
                path = findHandle.path();
            }
        }

        return path;
    }

    /**
     * Unloads all assets but leaves the manager usable, unlike dispose.
     */
    public void unloadAll() {
        assetManager.clear();
        loadedMap.clear();
    }

    public void updatePreload() {
        assetManager.update();
    }

    public float getPreloadRatio() {
        return assetManager.getProgress();
    }

    /**
     * The same parameter objects are handed out for every load, so changing a field affects later
     * loads of that type. Null lets the asset manager fall back to the loader's defaults.
     */
    protected <T> AssetLoaderParameters<T> getLoaderParameters(String processedName, Class<T> type) {
        if (type == Texture.class) {
            return (AssetLoaderParameters<T>)textureParameters;
        }

        if (type == BitmapFont.class) {
            return (AssetLoaderParameters<T>)bitmapFontParameters;
        }

        return null;
    }

    /**
     * Returns the name unchanged by default; subclasses can override it to map names to paths
     * before redirection.
     */
    protected String processName(String name) {
        return name;
    }
}
