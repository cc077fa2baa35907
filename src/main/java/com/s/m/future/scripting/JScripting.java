package com.s.m.future.scripting;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.log.JLogger;
import com.s.m.future.text.JText;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

/** Utilities class for scripting engine (compiled as default Lua) */
public class JScripting implements Disposable {

    /** Contents like globals used in lua interpreter */
    protected Globals luaGlobals;

    /**
     * Replaces Lua's built-in require so modules are read through the resolver from luaScriptsPath
     * and cached per name.
     */
    public JScripting(boolean debugMode, FileHandleResolver resolver, String luaScriptsPath) {
        this.luaGlobals = debugMode ? JsePlatform.debugGlobals() : JsePlatform.standardGlobals();
        this.luaGlobals.set("require", new ScriptRequire(resolver, luaScriptsPath, this.luaGlobals));
    }

    public JScripting(FileHandleResolver resolver, String luaScriptsPath) {
        this(false, resolver, luaScriptsPath);
    }

    @Override
    public void dispose() {
        // Afterwards getLuaGlobals returns null, and compile, execute and require throw
        // NullPointerException.
        luaGlobals = null;
    }

    public Globals getLuaGlobals() {
        return this.luaGlobals;
    }

    /**
     * Require of file scripting from resource, like action
     *
     * @return null if fail to parse or run script
     */
    public LuaValue require(String moduleName) {
        LuaValue returnValue = null;
        // Runs through the installed require, so a module loaded before returns its cached value
        // without running again.
        LuaValue chunk = this.compile(JText.append("return require('", moduleName, "')"));
        if (chunk != null) {
            try {
                // A LuaError raised while running is caught here and null is returned; compile
                // errors are logged by compile.
                returnValue = chunk.call();
            } catch (LuaError le) {
            }
        }
        return returnValue;
    }

    /**
     * Compiles and runs a script string
     *
     * @return null if parsing fails
     */
    public LuaValue execute(String script) {
        LuaValue chunk = this.compile(script);
        if (chunk != null) {
            // Unlike in require, a LuaError raised while running reaches the caller.
            return chunk.call();
        }
        return null;
    }

    /**
     * Compiles a script string into a chunk
     *
     * @return null if parsing fails
     */
    public LuaValue compile(String script) {
        LuaValue chunk = null;
        try {
            chunk = this.luaGlobals.loadString(script, "chunk");
        } catch (LuaError le) {
            JLogger.error("Lua compile string error", le);
        }
        return chunk;
    }
}
