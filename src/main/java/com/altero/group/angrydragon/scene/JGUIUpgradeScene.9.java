package com.altero.group.angrydragon.scene;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.s.m.future.scenes.JScene;

// Upgrade screen for skills.
// The special skill groups handle unlocking, upgrading and equipping special skills.
public class JGUIUpgradeScene extends JScene {
	private CreateButton[] buttonUprage;
	private CreateButton[] buttonUnlock;
	private CreateButton[] buttonEquip;

	/**
	 * One card for a single special skill; id picks the skill and checkSkillUpgrade rebinds its
	 * buttons to match the skill's current level.
	 */
	public class SkillSpecialGroup extends Group {
		private Image lock;
		private int	 id = 0;

		// level < 0: locked, 0..19: upgradable, 20 and more: maximum
		private void checkSkillUpgrade() {
			// Read once per call. Every Runnable below captures this value, so after each
			// successful purchase checkSkillUpgrade runs again to bind handlers that use the new
			// level.
			int level = G.config.getLevelSpecialSkillPLayer(id);
			if (level < 0) {
				// The second argument picks the card state: 0 locked, 1 upgradable, 2 maximum. The
				// first argument 1 matches the index 1 used on the button arrays.
				visiableUpgradeAndEqiup(1, 0, level, id);
				setTextInfo(id, 1, 0, level);

				buttonUnlock[1].setRunable(new Runnable() {

					@Override
					public void run() {
						boolean isUnlock = false;
						boolean isPurchase = true;
						// Ids 0-2 are lava, 3-5 thunder and 6-8 kame. Each family's tables are
						// indexed by id minus the family's first id. The first skill of a family
						// needs only the MC level and costs currency 0. Later ones also need the
						// previous id's level to reach a threshold and cost currency 1. Any other
						// id unlocks nothing.
						switch (id) {
							case 0: // LAVA-1
								G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][0])) {
									isPurchase = hasMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
									if (isPurchase) {
										Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
										isUnlock = true;
										// Unlocking the first skill of a family also makes it the
										// selected one for that family.
										G.config.setSelectedMagicLavaID(id);
									}
								}
								break;
							case 1: // LAVA-2
								G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][0])
										&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][0])) {
									isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][0]));
									if (isPurchase) {
										Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][0]));
										isUnlock = true;
									}
								}
								break;
							case 2: // LAVA-3
								G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][0])
										&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][0])) {
									isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][0]));
									if (isPurchase) {
										Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][0]));
										isUnlock = true;
									}
								}
								break;

							case 3: // THUNDER-1
								G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][0])) {
									isPurchase = hasMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][0]));
									if (isPurchase) {
										Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][0]));
										isUnlock = true;
										G.config.setSelectedMagicThunderID(id);
									}
								}
								break;
							case 4: // THUNDER-2
								G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][0])
										&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][0])) {
									isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][0]));
									if (isPurchase) {
										Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][0]));
										isUnlock = true;
									}
								}
								break;
							case 5: // THUNDER-3
								G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][0])
										&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][0])) {
									isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][0]));
									if (isPurchase) {
										Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][0]));
										isUnlock = true;
									}
								}
								break;

							case 6: // KAME-1
								G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][0])) {
									isPurchase = hasMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][0]));
									if (isPurchase) {
										Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][0]));
										isUnlock = true;
										G.config.setSelectedMagicKameID(id);
									}
								}
								break;
							case 7: // KAME-2
								G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][0])
										&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][0])) {
									isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][0]));
									if (isPurchase) {
										Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][0]));
										isUnlock = true;
									}
								}
								break;
							case 8: // KAME-3
								G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][0])
										&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][0])) {
									isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][0]));
									if (isPurchase) {
										Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][0]));
										isUnlock = true;
									}
								}
								break;
							default:
								break;
						}

						// isUnlock is only set after the price has been deducted. Raising the
						// level takes the skill out of the negative locked range, so
						// checkSkillUpgrade then binds the upgrade handlers instead of this one.
						if (isUnlock) {
							lock.remove();
							G.config.increaseLevelSpecialSkillPLayer(id);
							createTextLevelSkill("" + G.config.getLevelSpecialSkillPLayer(id));
							checkSkillUpgrade();
							setTextMoneyUpgrade();
							G.config.mission_unlock_magic = true;

							// play sound
							AudioManager.playSound(G.r.soundUnlock);
						} else {
							// isPurchase stays true when a level requirement fails, so the cash
							// shop opens only when the requirements are met but the money is
							// short.
							if (!isPurchase) {
								G.sceneManager.pushScene(new JGUICashShopScene());
							}
						}
						// level is the value captured when the handler was bound, which is the
						// level before this purchase.
						String requiteText = prequiteLevelMCNext(1, id, level);

						if (requiteText != "") {
							addTextRequite(requiteText);

							// Play sound
							AudioManager.playSound(G.r.soundNotUpgrade);
						}
					}
				});
			} else {

				// upgrade
				if (level >= 0 && level < 20) {
					visiableUpgradeAndEqiup(1, 1, level, id);
					setTextInfo(id, 1, 1, level);
					buttonUprage[1].setRunable(new Runnable() {
						@Override
						public void run() {
							boolean isUnlock = false;
							boolean isPurchase = true;
							// Next-level column in the tables. Level 0 reads column 1 and level 19
							// reads column 20, so each table row needs 21 entries. Column 0 is the
							// unlock cost and requirement.
							final int ilevel = level + 1;

							// Same family split, requirements and currencies as the unlock switch,
							// but read at column ilevel.
							switch (id) {
								case 0: // LAVA-1
									G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][ilevel])) {
										isPurchase = hasMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][ilevel]));
											isUnlock = true;
										}
									}
									break;
								case 1: // LAVA-2
									G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][ilevel])
											&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][ilevel])) {
										isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][ilevel]));
											isUnlock = true;
										}
									}
									break;
								case 2: // LAVA-3
									G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][ilevel])
											&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][ilevel])) {
										isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][ilevel]));
											isUnlock = true;
										}
									}
									break;

								case 3: // THUNDER-1
									G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][ilevel])) {
										isPurchase = hasMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][ilevel]));
											isUnlock = true;
										}
									}
									break;
								case 4: // THUNDER-2
									G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][ilevel])
											&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][ilevel])) {
										isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][ilevel]));
											isUnlock = true;
										}
									}
									break;
								case 5: // THUNDER-3
									G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][ilevel])
											&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][ilevel])) {
										isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][ilevel]));
											isUnlock = true;
										}
									}
									break;

								case 6: // KAME-1
									G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][ilevel])) {
										isPurchase = hasMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][ilevel]));
											isUnlock = true;
										}
									}
									break;
								case 7: // KAME-2
									G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][ilevel])
											&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][ilevel])) {
										isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][ilevel]));
											isUnlock = true;
										}
									}
									break;
								case 8: // KAME-3
									G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Upgrade");
									if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][ilevel])
											&& G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][ilevel])) {
										isPurchase = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][ilevel]));
										if (isPurchase) {
											Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][ilevel]));
											isUnlock = true;
										}
									}
									break;
								default:
									break;
							}

							// Unlike unlocking, no lock image is removed here, and checkCreateUsed
							// runs as well.
							if (isUnlock) {
								G.config.increaseLevelSpecialSkillPLayer(id);
								createTextLevelSkill("" + G.config.getLevelSpecialSkillPLayer(id));
								checkSkillUpgrade();
								checkCreateUsed();
								setTextMoneyUpgrade();
								// Receives the skill's new level after the increase.
								G.config.setUpgradeMagic(G.config.getLevelSpecialSkillPLayer(id));

								// play sound
								AudioManager.playSound(G.r.soundUpgradeSucess);
							} else {
								if (!isPurchase) {
									G.sceneManager.pushScene(new JGUICashShopScene());
								}
							}

							String requiteText = prequiteLevelMCNext(1, id, level);

							if (requiteText != "") {
								addTextRequite(requiteText);

								// Play sound
								AudioManager.playSound(G.r.soundUpgradeSucess);
							}
						}
					});

					// Equip is bound only in the upgradable and maximum states. In the locked
					// state it keeps whatever handler it had before.
					buttonEquip[1].setRunable(new Runnable() {
						@Override
						public void run() {
							setSelectID();
							checkSkillUpgrade();
						}
					});
				} else {
					// maximum
					if (level > 0 && level >= 20) {
						visiableUpgradeAndEqiup(1, 2, level, id);
						setTextInfo(id, 1, 2, level);
						buttonEquip[1].setRunable(new Runnable() {
							@Override
							public void run() {
								// The message is shown on every equip press at the cap, and the
								// skill is still selected afterwards.
								Utils.showMessage("Maximun");
								setSelectID();
								checkSkillUpgrade();
							}
						});
					}
				}
			}
		}
	}
}
