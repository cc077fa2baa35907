package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.localsaving.JLocalSaver;

public class JGUICashShopSceneTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A store that is online and answers every purchase paid. */
	static class PaidStore extends NativeFlatform {
		PaidStore() {
			super(RunSpecific.Platform.Desktop);
		}

		@Override
		public boolean isInternetConnected() {
			return true;
		}

		@Override
		public void purchase(String pakage_, InputResultPurchase inputResultPurchase_) {
			inputResultPurchase_.purchase(pakage_);
		}
	}

	@Test
	public void paidPurchaseAddsDiamondsCompletesMissionAndSaves() {
		Gdx.files = new LwjglFiles();
		FileHandle file = Gdx.files.absolute(tmp.getRoot().getPath() + "/config");
		G.configSaver = new JLocalSaver<Config>(Config.class, file);
		G.configSaver.load();
		G.config = G.configSaver.getData();
		G.flatformNative = new PaidStore();
		int diamonds = G.config.getDiamon();

		new JGUICashShopScene().buy(0);

		assertEquals(diamonds + JGUICashShopScene.PACKAGE_AMOUNT[0], G.config.getDiamon());
		// index 11 is mission 12, the purchase mission
		assertTrue(Helper.checkComleteMission(G.config.getDataMission()[11]));
		assertTrue(file.exists());
	}
}
