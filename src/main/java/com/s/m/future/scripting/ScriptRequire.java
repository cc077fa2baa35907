/*
 * Acts as the Lua require function. It turns a dotted module name into a .lua path under the
 * prefix, compiles the file against the shared globals, runs it once and caches its return value,
 * so later requires of that name get the same value. While a module runs, a null userdata
 * placeholder sits in the cache, so a module that requires itself, directly or through others,
 * throws instead of recursing.
 */
package com.s.m.future.scripting;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.text.JText;

import java.util.HashMap;
import java.util.Map;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;

/** A Lua require, loader for script file */
class ScriptRequire extends OneArgFunction {

    private final FileHandleResolver resolver;
    private final String pathPrefix;
    private final Globals globals;
    /**
     * Keyed by module name; it holds the placeholder while the module runs and the module's result
     * after it finishes.
     */
    private Map<String, LuaValue> loaded;

    public ScriptRequire(FileHandleResolver resolver, String pathPrefix, Globals globals) {
        this.resolver = resolver;
        this.pathPrefix = pathPrefix;
        this.globals = globals;
        this.loaded = new HashMap<String, LuaValue>();
    }

    @Override
    public LuaValue call(LuaValue modName) {

        String name = modName.checkjstring();

        LuaValue tmp = loaded.get(name);

        if (tmp == null) {
            // Loading new script
            FileHandle fileHandle = resolver.resolve(JText.append(pathPrefix, name.replace('.', '/'), ".lua"));
            // The path is the prefix as given plus the name with dots turned into slashes, so
            // prefix "lua/" with "ui.menu" gives "lua/ui/menu.lua". A read or compile failure
            // throws before anything is cached.
            String scriptText = fileHandle.readString();
            tmp = globals.loadString(scriptText, name);
            // Marker while the script runs, to detect circular requires
            loaded.put(name, LuaValue.userdataOf(null));
            try {
                tmp = tmp.call();
            } catch (RuntimeException e) {
                // Dropping the placeholder lets a later require retry the module instead of
                // reporting a false cycle.
                loaded.remove(name);
                throw e;
            }
            loaded.put(name, tmp);
        } else if (tmp.isuserdata() && tmp.checkuserdata() == null) {
            // There is some cycle here
            throw new RuntimeException("Lua script loop require is not allowed");
        }

        return tmp;
    }
}
