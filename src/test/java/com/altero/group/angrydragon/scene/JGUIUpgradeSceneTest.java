package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

import com.altero.group.angrydragon.specific.LevelValues;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class JGUIUpgradeSceneTest {

	/** Unlocking the Ice Ball gun: its unit price picks diamonds, and eggs cannot pay for it. */
	@Test
	public void iceBallUnlockIsPaidInDiamondsAndShortMoneyIsRefused() throws Exception {
		Gdx.files = new LwjglFiles();
		G.levelVaules = new LevelValues();
		G.config = new Config();
		int unit = G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]);
		int price = G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]);
		assertEquals(1, unit);

		Method hasMoney = JGUIUpgradeScene.class.getDeclaredMethod("hasMoney", int.class, int.class);
		hasMoney.setAccessible(true);
		JGUIUpgradeScene scene = new JGUIUpgradeScene(0, JGUIGameScene.STYLE_MAP.CHAMPION, null);

		// plenty of eggs, too few diamonds: refused (the scene then opens the cash shop)
		G.config.increaseGold(price * 100);
		G.config.decreaseDiamon(G.config.getDiamon() - (price - 1));
		assertFalse((Boolean) hasMoney.invoke(scene, unit, price));

		G.config.increaseDiamon(1);
		assertTrue((Boolean) hasMoney.invoke(scene, unit, price));
		Helper.decreaseMoney(unit, price);
		assertEquals(0, G.config.getDiamon());
		assertEquals(price * 100, G.config.getGold());
	}
}
