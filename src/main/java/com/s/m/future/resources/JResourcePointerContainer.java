/*
 * Collects resource pointers into a list that the resource manager turns into a bag through add or
 * append; order is kept and duplicates stay in the list.
 */
package com.s.m.future.resources;

import java.util.ArrayList;
import java.util.List;

public class JResourcePointerContainer {
    ArrayList<JResourcePointer> list;

    public JResourcePointerContainer(List<JResourcePointer> pointers) {
        list = new ArrayList<>();

        add(pointers);
    }

    public JResourcePointerContainer(JResourcePointer... pointers) {
        list = new ArrayList<>();

        add(pointers);
    }

    public void add(JResourcePointer... pointers) {
        for (int i = 0, n = pointers.length; i < n; ++i) {
            list.add(pointers[i]);
        }
    }

    public void add(List<JResourcePointer> pointers) {
        list.addAll(pointers);
    }

    /**
     * A null container adds nothing.
     */
    public void add(JResourcePointerContainer container) {
        if (container != null) {
            add(container.list);
        }
    }
}
