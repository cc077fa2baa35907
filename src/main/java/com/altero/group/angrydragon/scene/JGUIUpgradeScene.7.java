package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

public class JGUIUpgradeScene extends JScene{
	public class GroupPet extends Group {
		private com.altero.group.angrydragon.specific.AnimatedSprite anim;

		private int id = 0;

		/**
		 * anim is built in createContent, so the listener can only be attached after it runs.
		 */
		public GroupPet(int id) {
			this.id = id;
			createContent();
			checkUsed();

			anim.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkUpgrade();
					super.clicked(event, x, y);
				}

			});
		}

		public void createContent() {
			// The group is sized from the first frame of this pet's animation, which also centres
			// the lock image.
			setSize(atlasPlayer.charactor_pet[id][0].getRegionWidth(),
					atlasPlayer.charactor_pet[id][0].getRegionHeight());
			anim = new com.altero.group.angrydragon.specific.AnimatedSprite(
					atlasPlayer.charactor_pet[id]);
			addActor(anim);
			addActor(anim);
			// A locked pet gets a lock image below it, stored per pet id so deleteLock can remove
			// it after purchase.
			if (G.config.getLevelPowerPets(id) < 0) {
				anim.animate(0.2f);
				lockPet[id] = new Image(buttonAtlas.lock);
				lockPet[id].setPosition(getWidth() / 2 - lockPet[id].getWidth()
						/ 2, -70);
				addActor(lockPet[id]);
			} else {
				anim.setColor(Color.WHITE);
				anim.animate(0.2f);
			}
		}

		private void deleteLock() {
			if (lockPet[id] != null) {
				lockPet[id].clearActions();
				lockPet[id].clear();
				lockPet[id].remove();
				// The unlock sound plays only if a lock image was created for this pet.
				com.altero.group.common.AudioManager.playSound(G.r.soundUnlock);
			}
		}

		private void checkUpgrade() {
			// A negative level means the pet is still locked, 0 to 7 can be upgraded, and 8 or
			// more is maxed. The handlers below capture this value, so each purchase calls
			// checkUpgrade again to rebind them with the new level.
			final int level = G.config.getLevelPowerPets(id);
			if (level < 0) {
				visiableUpgradeAndEqiup(3, 0, level, id);
				setTextInfo(id, 3, 0, level);
				// Unlocking always reads index 0 of the pet's price and required-level tables.
				buttonUnlock[3].setRunable(new Runnable() {

					@Override
					public void run() {
						boolean isUnlock = false;
						// Starts true, so failing the level requirement, or an id outside 0 to 2,
						// never opens the cash shop; only a failed money check does.
						boolean isPurchase = true;
						switch (id) {
						case 0:
							G.flatformNative.analytic(
									"UpgradeScreen",
									"Pets_Pet_" + (id + 1), "Unlock");
							if (G.config.getLevelMC() >= G.levelVaules
									.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[0])) {
								isPurchase = hasMoney(G.levelVaules
										.i(U.KI_PET_RUPY_UNIT_PRICE[0]),
										G.levelVaules
												.i(U.KI_PET_RUPY_PRICE[0]));
								if (isPurchase) {
									Helper.decreaseMoney(
											G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[0]),
											G.levelVaules
													.i(U.KI_PET_RUPY_PRICE[0]));
									isUnlock = true;
								}
							}
							break;
						case 1:
							G.flatformNative.analytic(
									"UpgradeScreen",
									"Pets_Pet_" + (id + 1), "Unlock");
							if (G.config.getLevelMC() >= G.levelVaules
									.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[0])) {
								isPurchase = hasMoney(G.levelVaules
										.i(U.KI_PET_DAKOTA_UNIT_PRICE[0]),
										G.levelVaules
												.i(U.KI_PET_DAKOTA_PRICE[0]));
								if (isPurchase) {
									Helper.decreaseMoney(
											G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[0]),
											G.levelVaules
													.i(U.KI_PET_DAKOTA_PRICE[0]));
									isUnlock = true;
								}
							}
							break;
						case 2:
							G.flatformNative.analytic(
									"UpgradeScreen",
									"Pets_Pet_" + (id + 1), "Unlock");
							if (G.config.getLevelMC() >= G.levelVaules
									.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[0])) {
								isPurchase = hasMoney(G.levelVaules
										.i(U.KI_PET_LOKI_UNIT_PRICE[0]),
										G.levelVaules
												.i(U.KI_PET_LOKI_PRICE[0]));
								if (isPurchase) {
									Helper.decreaseMoney(
											G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[0]),
											G.levelVaules
													.i(U.KI_PET_LOKI_PRICE[0]));
									isUnlock = true;
								}
							}
							break;
						}
						if (isUnlock) {
							// The level has to rise before checkUpgrade so the rebound buttons see
							// the unlocked level.
							G.config.increaseLevelPowerPets(id, 1);
							checkUpgrade();
							G.config.setUnlockPet(id, true);
							deleteLock();
							setTextMoneyUpgrade();
						} else if (!isPurchase) {
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
						// This uses the level captured before the purchase, not the new one.
						String requiteText = prequiteLevelMCNext(3, id,
								level);
						if (requiteText != "") {
							addTextRequite(requiteText);
							com.altero.group.common.AudioManager
									.playSound(G.r.soundNotUpgrade);
						}
					}
				});
			} else if (level >= 0 && level < 8) {
				visiableUpgradeAndEqiup(3, 1, level, id);
				setTextInfo(id, 3, 1, level);
				buttonUprage[3].setRunable(new Runnable() {
					@Override
					public void run() {
						boolean isUnlock = false;
						boolean isPurchase = true;
						// Upgrades price the next level, so level 7 reads index 8; each pet's
						// tables need at least nine entries.
						int ilevel = level + 1;
						switch (id) {
						case 0:
							G.flatformNative.analytic(
									"UpgradeScreen",
									"Pets_Pet_" + (id + 1), "Upgrade");
							if (G.config.getLevelMC() >= G.levelVaules
									.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[ilevel])) {
								isPurchase = hasMoney(G.levelVaules
										.i(U.KI_PET_RUPY_UNIT_PRICE[ilevel]),
										G.levelVaules
												.i(U.KI_PET_RUPY_PRICE[ilevel]));
								if (isPurchase) {
									Helper.decreaseMoney(
											G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[ilevel]),
											G.levelVaules
													.i(U.KI_PET_RUPY_PRICE[ilevel]));
									isUnlock = true;
								}
							}
							break;
						case 1:
							G.flatformNative.analytic(
									"UpgradeScreen",
									"Pets_Pet_" + (id + 1), "Upgrade");
							if (G.config.getLevelMC() >= G.levelVaules
									.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[ilevel])) {
								isPurchase = hasMoney(G.levelVaules
										.i(U.KI_PET_DAKOTA_UNIT_PRICE[ilevel]),
										G.levelVaules
												.i(U.KI_PET_DAKOTA_PRICE[ilevel]));
								if (isPurchase) {
									Helper.decreaseMoney(
											G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[ilevel]),
											G.levelVaules
													.i(U.KI_PET_DAKOTA_PRICE[ilevel]));
									isUnlock = true;
								}
							}
							break;
						case 2:
							G.flatformNative.analytic(
									"UpgradeScreen",
									"Pets_Pet_" + (id + 1), "Upgrade");
							if (G.config.getLevelMC() >= G.levelVaules
									.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[ilevel])) {
								isPurchase = hasMoney(G.levelVaules
										.i(U.KI_PET_LOKI_UNIT_PRICE[ilevel]),
										G.levelVaules
												.i(U.KI_PET_LOKI_PRICE[ilevel]));
								if (isPurchase) {
									Helper.decreaseMoney(
											G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[ilevel]),
											G.levelVaules
													.i(U.KI_PET_LOKI_PRICE[ilevel]));
									isUnlock = true;
								}
							}
							break;
						}
						if (isUnlock) {
							G.config.increaseLevelPowerPets(id, 1);
							checkUpgrade();
							setTextMoneyUpgrade();
							com.altero.group.common.AudioManager
									.playSound(G.r.soundUpgradeSucess);
						} else if (!isPurchase) {
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
						String requiteText = prequiteLevelMCNext(3,
								id, level);
						if (requiteText != "") {
							addTextRequite(requiteText);
							com.altero.group.common.AudioManager
									.playSound(G.r.soundNotUpgrade);
						}
					}
				});

				// Equip is only bound once the pet is unlocked; both equip handlers store the
				// selection and then refresh the panel.
				buttonEquip[3].setRunable(new Runnable() {

					@Override
					public void run() {
						setSelectID();
						G.flatformNative.analytic(
								"UpgradeScreen",
								"Pets_Pet_" + (id + 1), "Equip");
						checkUpgrade();
					}
				});
			} else if (level >= 8) {
				visiableUpgradeAndEqiup(3, 2, level, id);
				setTextInfo(id, 3, 2, level);
				buttonEquip[3].setRunable(new Runnable() {
					@Override
					public void run() {
						G.flatformNative.analytic(
								"UpgradeScreen",
								"Pets_Pet_" + (id + 1), "Equip");
						setSelectID();
						checkUpgrade();
					}
				});
			}

		}

		private void setSelectID() {
			if (id >= 0) {
				G.config.setSelectedPetID(id);
				createUsedPet(this, true);
			}
		}

		/**
		 * Marks this pet as in use at build time if it is the saved selection.
		 */
		private void checkUsed() {
			if (G.config.isSelectedPetID() >= 0
					&& G.config.isSelectedPetID() == id) {
				createUsedPet(this, false);
			}
		}

		/**
		 * With reset set, only the currently selected pet refreshes the panel; otherwise this pet
		 * always does.
		 */
		public void checkSelectObjt(boolean reset) {
			if (reset) {
				if (G.config.isSelectedPetID() == id) {
					checkUpgrade();
				}
			} else {
				checkUpgrade();
			}
		}

	}

	private R.ButtonAtlas buttonAtlas;
	private R.PlayerAtlas atlasPlayer;

	/**
	 * Indexed by pet id and shared by all pet groups in the scene.
	 */
	private Image[] lockPet;



	/**
	 * Slot 3 of these button arrays is the one used for pets.
	 */
	private CreateButton[] buttonUprage;



	private CreateButton[] buttonUnlock;
	private CreateButton[] buttonEquip;


}
