/*
 * Describes one asset by type, path and loader parameters, and tracks its loaded resource with two
 * counters. The preload count covers bags waiting for the asset, and the live count covers bags
 * that can use it. The manager raises the preload count when queuing, turns it into the live count
 * in set once the asset arrives, and raises or lowers the live count as bags are built and
 * released. A pointer is tied to one manager id while counted, and a static total sums live
 * references across all pointers.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public class JResourcePointer {
    /**
     * Sum of live references over all pointers; changed in set and in the increase and decrease
     * methods.
     */
    protected static int totalRefCount = 0;

    private final Class<?> type;
    private final String originalPath;
    private final AssetLoaderParameters<?> parameters;
    /**
     * Long-term pointers stay loaded after their count reaches zero, until the manager's
     * releaseLongTermResources runs.
     */
    private final boolean longTerm;
    private final JResourceLoadedPostProcessor resourceLoadedPostProcessor;
    private final JResourcePointerUserDataCreator userDataCreator;

    private boolean pathCorrected;
    /**
     * Starts as the original path and may be replaced once by the manager's redirection.
     */
    private String path;
    private int refCountPreload;
    private int refCount;
    private Object resource;
    /**
     * 0 means the pointer is bound to no manager, since manager ids start at 1.
     */
    private int currentManagerID;
    private int lastestUsedBagId;
    private Object userData;

    public static int getTotalRefCount() {
        return totalRefCount;
    }

    public JResourcePointer(Class<?> type, String originalPath, AssetLoaderParameters<?> parameters,
                            boolean longTerm,
                            JResourceLoadedPostProcessor resourceLoadedPostProcessor,
                            JResourcePointerUserDataCreator userDataCreator) {
        this.type = type;
        this.originalPath = originalPath;
        this.parameters = parameters;
        this.longTerm = longTerm;
        this.resourceLoadedPostProcessor = resourceLoadedPostProcessor;
        this.userDataCreator = userDataCreator;

        this.pathCorrected = false;
        this.path = originalPath;
        this.refCountPreload = 0;
        this.refCount = 0;
        this.resource = null;
        this.currentManagerID = 0;
        this.userData = null;
    }

    public JResourcePointer(Class<?> type, String originalPath, AssetLoaderParameters<?> parameters,
                            boolean longTerm,
                            final JResourceLoadedPostProcessor resourceLoadedPostProcessor) {
        this(type, originalPath, parameters, longTerm, resourceLoadedPostProcessor, null);
    }

    public JResourcePointer(Class<?> type, String originalPath, AssetLoaderParameters<?> parameters, boolean longTerm) {
        this(type, originalPath, parameters, longTerm, null, null);
    }

    public JResourcePointer(Class<?> type, String originalPath, boolean longTerm) {
        this(type, originalPath, null, longTerm);
    }

    public Class<?> getType() {
        return type;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getPath() {
        return path;
    }

    public AssetLoaderParameters<?> getParameters() {
        return parameters;
    }

    public boolean isLongTerm() {
        return longTerm;
    }

    public int getRefCountPreload() {
        return refCountPreload;
    }

    public int getRefCount() {
        return refCount;
    }

    /**
     * Available means a resource is set, whatever the counts are.
     */
    public boolean isAvailable() {
        return resource != null;
    }



    protected boolean isPathCorrected() {
        return pathCorrected;
    }

    protected void setPathCorrected(boolean pathCorrected) {
        this.pathCorrected = pathCorrected;
    }

    protected void setPath(String path) {
        this.path = path;
    }

    protected Object getResource() {
        return resource;
    }

    protected Object getUserData() {
        return userData;
    }

    protected int getLastestUsedBagId() {
        return lastestUsedBagId;
    }

    protected void setLastestUsedBagId(int lastestUsedBagId) {
        this.lastestUsedBagId = lastestUsedBagId;
    }



    /**
     * Refused while live references exist. With no preload count, the pointer binds to the given
     * manager, or to none when it is null; otherwise the manager must match the one that preloaded
     * it. Example: a preload count of 2 becomes refCount 2 and adds 2 to the total. User data is
     * rebuilt from the new resource, or cleared when the resource is null.
     */
    void set(JResourceManager manager, Object resource) {
        if (this.refCount > 0) {
            throw new RuntimeException("Can not set new resource to a resource pointer that have old resource in memory.");
        }

        if (this.refCountPreload == 0) {
            if (manager != null) {
                this.currentManagerID = manager.managerID;
            } else {
                this.currentManagerID = 0;
            }

        } else if (manager.managerID != this.currentManagerID) {
            throw new RuntimeException("Different resource manager between preload and loaded");
        }

        this.resource = resource;
        this.refCount = this.refCountPreload;
        totalRefCount += this.refCount;
        this.refCountPreload = 0;
        this.userData = null;

        if (this.resource != null) {
            if (resourceLoadedPostProcessor != null) {
                resourceLoadedPostProcessor.postProcess(this.resource);
            }

            if (userDataCreator != null) {
                this.userData = userDataCreator.create(this.resource);
            }
        }
    }

    /**
     * Binds an unbound pointer to the manager on its first preload, then rejects any other
     * manager.
     */
    void increaseRefCountPreload(JResourceManager manager) {
        if (this.resource != null) {
            throw new RuntimeException("Can not call increaseRefCountPreload for a loaded resource pointer");
        }

        if (this.currentManagerID == 0) {
            this.currentManagerID = manager.managerID;
        }

        checkManager(manager);

        this.refCountPreload++;
    }

    void increaseRefCount(JResourceManager manager) {
        checkManager(manager);

        this.refCount++;
        totalRefCount++;
    }

    /**
     * Stops at zero so that extra releases never make the count negative.
     */
    void decreaseRefCount(JResourceManager manager) {
        checkManager(manager);

        if (this.refCount > 0) {
            this.refCount--;
            totalRefCount--;
        }
    }

    protected void checkManager(JResourceManager manager) {
        if (this.currentManagerID != manager.managerID) {
            throw new RuntimeException("Diferent resource managers try to modify 1 resource pointer");
        }
    }

    /**
     * Runs once on each newly set resource, before user data is created.
     */
    public interface JResourceLoadedPostProcessor {
        void postProcess(final Object resource);
    }

    /**
     * Builds the value a bag's getUserData returns, from a newly set resource.
     */
    public interface JResourcePointerUserDataCreator {
        Object create(final Object resource);
    }
}
