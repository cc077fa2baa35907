/*
 * Loads groups of resource pointers into bags on a libGDX AssetManager and counts each pointer's
 * references across bags. add and append build a bag through createBag, which counts references
 * for loaded pointers and queues each unloaded path once. JResourceBag.update calls back into
 * update, which moves finished assets into pointers in queue order. Releasing a bag drops its
 * references and unloads each pointer that reaches zero, except long-term pointers, which wait in
 * a set until releaseLongTermResources. A pointer must stay with the manager that first counted
 * it, checked by managerID.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.resources.loader.JSkinWithTrueTypeFontsLoader;
import com.s.m.future.resources.loader.JTextureRegionLoader;
import com.s.m.future.resources.loader.JTrueTypeFontLoader;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class JResourceManager implements Disposable {
    /**
     * Ids start at 1 so that 0 can mean a pointer bound to no manager.
     */
    private static int nextManagerID = 1;
    final int managerID;

    protected final FileHandleResolver resolver;
    protected final JResourceRedirector resourceRedirector;
    protected final AssetManager assetManager;
    private final ArrayList<JResourceBag> toLoad;
    /**
     * Long-term pointers whose count reached zero on release; they stay loaded until
     * releaseLongTermResources runs.
     */
    private final Set<JResourcePointer> longTermPointers;

    /**
     * Besides the font loaders, this registers loaders for TextureRegion and TiledMap so pointers
     * of those types can be queued.
     */
    public JResourceManager(FileHandleResolver resolver, JResourceRedirector resourceRedirector) {
        this.managerID = nextManagerID++;

        this.resolver = resolver;
        this.resourceRedirector = resourceRedirector;
        this.assetManager = new AssetManager(resolver);

        this.assetManager.setLoader(JTrueTypeFont.class, new JTrueTypeFontLoader(resolver));
        this.assetManager.setLoader(JSkinWithTrueTypeFonts.class, new JSkinWithTrueTypeFontsLoader(resolver));
        this.assetManager.setLoader(TextureRegion.class, new JTextureRegionLoader(resolver));
        this.assetManager.setLoader(TiledMap.class, new TmxMapLoader(resolver));

        this.toLoad = new ArrayList<>();
        this.longTermPointers = new HashSet<>();
    }

    public JResourceManager(FileHandleResolver resolver) {
        this(resolver, null);
    }

    public JResourceManager(byte[] key, JResourceRedirector resourceRedirector) {
        this(JFileHandle.internalResolver(key), resourceRedirector);
    }

    public JResourceManager(byte[] key) {
        this(key, (JResourceRedirector)null);
    }

    public JResourceManager() {
        this((byte[])null, (JResourceRedirector)null);
    }

    @Override
    public void dispose() {
        // Disposes all assets held by the asset manager; pointers and bags keep their state.
        assetManager.dispose();
    }

    /**
     * A call with no pointers still returns a bag, which is available at once because it has
     * nothing to wait for.
     */
    public JResourceBag add(JResourcePointer... pointers) {
        if (pointers.length == 0) {
            return add(new ArrayList<JResourcePointer>());
        }

        final ArrayList<JResourcePointer> list = new ArrayList<>();
        final int n = pointers.length;

        for (int i = 0; i < n; ++i) {
            list.add(pointers[i]);
        }

        return add(list);
    }

    public JResourceBag add(JResourcePointerContainer container) {
        return add(container.list);
    }

    public JResourceBag add(ArrayList<JResourcePointer> list) {
        final JResourceBag bag = createBag(null, list);

        return bag;
    }

    /**
     * Returns the bag it was given, which becomes unavailable again if any new pointer still needs
     * loading.
     */
    public JResourceBag append(JResourceBag bag, JResourcePointerContainer container) {
        return createBag(bag, container.list);
    }

    /**
     * Returns how many pointers were unloaded. Pointers that gained references again since release
     * stay loaded, but they are dropped from the set either way, so a later release of their bags
     * adds them again.
     */
    public int releaseLongTermResources() {
        int count = 0;
        for (JResourcePointer p : longTermPointers) {
            if (p.getRefCount() == 0) {
                count++;
                unload(p);
            }
        }

        longTermPointers.clear();
        return count;
    }

    /**
     * When a bag is given, the pointers are appended to it. Loaded pointers gain a reference now;
     * the rest gain a preload count that turns into references once loaded. A bag still queued
     * for loading stays unavailable.
     */
    protected JResourceBag createBag(JResourceBag bag, ArrayList<JResourcePointer> pointers) {
        if (bag == null) {
            bag = new JResourceBag(this, pointers);
        } else {
            bag.append(this, pointers);
        }

        int numAvailable = 0;

        final int n = pointers.size();
        for (int i = 0; i < n; ++i) {
            final JResourcePointer p = pointers.get(i);

            if (p.isAvailable()) {
                p.increaseRefCount(this);
                numAvailable++;
            } else {
                // Redirection runs only once per pointer; after that its path stays fixed, even
                // across later unloads and reloads.
                if (!p.isPathCorrected()) {
                    if (resourceRedirector != null) {
                        final FileHandle originHandle = resolver.resolve(p.getOriginalPath());
                        final FileHandle findHandle = resourceRedirector.redirect(resolver, originHandle);

                        if (findHandle != null && findHandle.exists()) {
                            p.setPath(findHandle.path());
                        }
                    }

                    p.setPathCorrected(true);
                }

                // Only the first preload of an unloaded pointer queues its path. If two bags ask
                // for it, one asset is loaded and the second bag only raises the preload count to
                // 2.
                if (p.getRefCountPreload() == 0) {
                    assetManager.load(p.getPath(), (Class) p.getType(), (AssetLoaderParameters) p.getParameters());
                }

                p.increaseRefCountPreload(this);
            }
        }

        // A group whose pointers are all loaded can still leave the bag unavailable when it was
        // appended to a bag already waiting in the queue.
        if (numAvailable == pointers.size()) {
            final boolean available = bag.available;

            bag.available = !toLoad.contains(bag);
        } else {
            bag.available = false;

            if (!toLoad.contains(bag)) {
                toLoad.add(bag);
            }
        }

        return bag;
    }

    /**
     * Called by a bag that is not yet available. Each call advances the asset manager one step,
     * then walks the queue from the front and sets each pointer whose asset has loaded. The
     * checked bag is removed and reported done only when it and every bag before it are complete.
     * Example: with queue [A, B] and A still loading, B gets false even if all its assets are
     * ready.
     */
    boolean update(JResourceBag bagToCheck) {
        if (toLoad.size() == 0) {
            throw new RuntimeException("There is no bag in list to load");
        }

        assetManager.update();

        final int n = toLoad.size();
        for (int i = 0; i < n; ++i) {
            final JResourceBag bag = toLoad.get(i);
            boolean loadComplete = true;

            final int m = bag.list.size();
            for (int j = 0; j < m; ++j) {
                final JResourcePointer pointer = bag.list.get(j);

                if (!pointer.isAvailable()) {
                    if (assetManager.isLoaded(pointer.getPath())) {
                        // set turns the pointer's preload count into its reference count and runs
                        // its post-processor and user-data creator.
                        pointer.set(this, assetManager.get(pointer.getPath()));
                    } else {
                        loadComplete = false;
                        break;
                    }
                }
            }

            if (loadComplete) {
                if (bag == bagToCheck) {
                    toLoad.remove(i);
                    return true;
                }
            } else {
                // bags are completed in order; stop at the first one still loading
                break;
            }
        }

        return false;
    }

    /**
     * Each pointer in the bag loses one reference; a count already at zero stays at zero.
     */
    void release(JResourceBag bag) {
        int n = bag.list.size();

        for (int i = 0; i < n; ++i) {
            final JResourcePointer p = bag.list.get(i);

            p.decreaseRefCount(this);

            if (p.getRefCount() == 0) {
                if (!p.isLongTerm()) {
                    unload(p);
                } else {
                    longTermPointers.add(p);
                }
            }
        }
    }

    /**
     * Clears the pointer's resource so it reads as unavailable and must be queued again on its
     * next use.
     */
    void unload(JResourcePointer pointer) {
        assetManager.unload(pointer.getPath());
        pointer.set(null, null);
    }
}
