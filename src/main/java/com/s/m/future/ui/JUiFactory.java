/*
 * Base for UI factories that receive a resource bag and then build their content. assignResources
 * stores the bag and calls init; a second call throws once a bag is set, so init can rely on bag
 * being present.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.resources.JRequireResources;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;

public abstract class JUiFactory implements Disposable, JRequireResources {

    protected JResourceBag bag = null;

    @Override
    public final void assignResources(JResourceBag bag) {
        if (this.bag != null) {
            throw new RuntimeException("Can not assign resources twice for ui factory");
        }
        this.bag = bag;

        init();
    }

    @Override
    public void dispose() {

    }

    protected abstract void init();

    @Override
    public abstract JResourcePointerContainer requireResources();

}
