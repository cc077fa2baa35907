package com.altero.group.angrydragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class DataMissionTest {

	/** The claim step as the claim screen runs it: pay the reward, then advance or finish the chain. */
	private static void claim(DataMission mission) {
		Helper.increaseMoney(mission.getUnit(), mission.getReward());
		if (!mission.nextMision())
			mission.setFinishMission(true);
	}

	@Test
	public void gunUpgradeMissionCompletesPaysAndMovesToTheNextBlock() {
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		DataMission gunsmith = G.config.getDataMission()[2];
		assertEquals(3, gunsmith.getID());
		assertFalse(Helper.checkComleteMission(gunsmith));

		G.config.setUpgradeSkill(gunsmith.getNumber());
		assertTrue(Helper.checkComleteMission(gunsmith));

		int diamonds = G.config.getDiamon();
		int reward = gunsmith.getReward();
		assertEquals(1, gunsmith.getUnit());
		claim(gunsmith);
		assertEquals(diamonds + reward, G.config.getDiamon());
		assertEquals(1, gunsmith.getIndex());
		assertFalse(gunsmith.isFinish());
		// the next block asks for more than was reached
		assertFalse(Helper.checkComleteMission(gunsmith));
	}

	@Test
	public void lastBlockOfAChainIsMarkedFinishedOnClaim() {
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		DataMission newMagic = G.config.getDataMission()[16];
		assertFalse(Helper.checkComleteMission(newMagic));
		G.config.mission_unlock_magic = true;
		assertTrue(Helper.checkComleteMission(newMagic));

		claim(newMagic);
		assertTrue(newMagic.isFinish());
		assertEquals(0, Helper.countCompleteMission());
	}
}
