/*
 * Groups resource pointers that were requested together from one resource manager and gives
 * guarded access to their loaded resources. The manager sets availability when it builds the bag
 * and, later, through update, which polls the manager until this bag's loading completes. Each
 * read checks that the bag is available, that the pointer belongs to it and that the resource is
 * still loaded. dispose hands the pointers back to the manager so their reference counts drop.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JResourceBag implements Disposable {
    /**
     * Each bag gets a distinct id from this counter; pointers remember the last bag that read
     * them.
     */
    private static int nextBagId = 1;

    protected final ArrayList<JResourcePointer> list;

    private final int bagId;
    private final JResourceManager manager;
    private boolean disposed;
    /**
     * Set by the manager when the bag is created or appended to; false while the bag waits in the
     * manager's load queue.
     */
    boolean available;

    JResourceBag(JResourceManager manager, List<JResourcePointer> list) {
        this.list = new ArrayList<>();
        this.bagId = nextBagId++;

        this.manager = manager;
        this.list.addAll(list);
        this.available = true;
        this.disposed = false;
    }

    void append(JResourceManager manager, List<JResourcePointer> list) {
        if (this.disposed) {
            throw new RuntimeException("Can not append resource pointer to a disposed resource bag");
        }
        if (manager != this.manager) {
            throw new RuntimeException("Different resource manager is not allowed for a resource bag");
        }

        this.list.addAll(list);
    }

    /**
     * Once the bag is available, later calls return true without asking the manager again.
     */
    public boolean update() {
        if (!this.available) {
            this.available = manager.update(this);
        }

        return this.available;
    }

    public void finishLoading() {
        while (!update()) {

        }
    }

    /**
     * An unavailable bag reports the share of loaded pointers, so 3 of 4 loaded gives 0.75. An
     * unavailable empty bag gives 0, and an available bag always gives 1.
     */
    public float getLoadRatio() {
        float ratio = 1;

        if (!this.available) {
            if (list.size() > 0) {
                int numLoaded = 0;

                for (JResourcePointer p : list) {
                    if (p.isAvailable()) {
                        numLoaded++;
                    }
                }

                ratio = (1.0F * numLoaded) / list.size();

            } else {
                ratio = 0;
            }
        }

        return ratio;
    }

    public <T> T get(JResourcePointer pointer) {
        checkPointer(pointer);

        return (T)pointer.getResource();
    }

    public <T> T get(JResourcePointer pointer, Class<T> type) {
        return get(pointer);
    }

    /**
     * Skips the availability and loaded checks; returns null for a pointer outside the bag, and
     * the pointer's null resource if it is not loaded yet.
     */
    public <T> T getUnsafe(JResourcePointer pointer, Class<T> type) {
        if (!list.contains(pointer)) {
            return null;
        }

        return (T)pointer.getResource();
    }

    public <T> T getUserData(JResourcePointer pointer) {
        checkPointer(pointer);

        if (pointer.getUserData() == null) {
            throw new RuntimeException("Resource pointer does not contains user data.");
        }

        return (T)pointer.getUserData();
    }

    public <T> T getUserData(JResourcePointer pointer, Class<T> type) {
        return getUserData(pointer);
    }

    /**
     * A pointer last read through this bag skips the linear search of the list. The id is recorded
     * before the loaded check, so a failed read still marks the pointer as seen by this bag.
     */
    private void checkPointer(JResourcePointer pointer) {
        if (!this.available) {
            throw new RuntimeException("Bag is not available");
        }

        if (pointer.getLastestUsedBagId() != this.bagId && !list.contains(pointer)) {
            throw new RuntimeException("Can not get resource that not added to bag");
        }

        pointer.setLastestUsedBagId(this.bagId);

        if (!pointer.isAvailable()) {
            throw new RuntimeException("Resource is not load or disposed outside the bag.");
        }
    }

    @Override
    public void dispose() {
        // Only an available bag releases its pointers; calling dispose on a bag that is still
        // loading, or calling it a second time, does nothing.
        if (available) {
            this.manager.release(this);
            this.list.clear();

            this.available = false;
            this.disposed = true;
        }
    }
}
