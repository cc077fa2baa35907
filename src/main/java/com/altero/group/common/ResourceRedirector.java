/*
 * Maps each resource file to the same name in a vn subfolder of its folder, for example ui/a.png
 * to ui/vn/a.png.
 */
package com.altero.group.common;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.resources.JResourceRedirector;

public class ResourceRedirector implements JResourceRedirector {

    @Override
    public FileHandle redirect(FileHandleResolver resolver, FileHandle origin) {
        return origin.parent().child("vn").child(origin.name());
    }

}
