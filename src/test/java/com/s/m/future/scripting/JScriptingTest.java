package com.s.m.future.scripting;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.Gdx;
import org.luaj.vm2.LuaValue;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class JScriptingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void requireLoadsAModuleOnceAndExecuteUsesIt() throws Exception {
		Gdx.files = new LwjglFiles();
		File dir = tmp.newFolder("game");
		Files.write(new File(dir, "util.lua").toPath(),
				"loads = (loads or 0) + 1\nreturn { twice = function(x) return x * 2 end }".getBytes("UTF-8"));

		JScripting scripting = new JScripting(name -> Gdx.files.absolute(name), tmp.getRoot().getPath() + "/");

		assertEquals(10, scripting.require("game.util").get("twice").call(LuaValue.valueOf(5)).toint());
		assertEquals(14, scripting.execute("return require('game.util').twice(7)").toint());
		assertEquals(1, scripting.getLuaGlobals().get("loads").toint());
	}
}
