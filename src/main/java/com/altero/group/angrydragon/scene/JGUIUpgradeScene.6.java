package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.altero.group.common.ui.NicePachNode;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

// Upgrade screen: money display, mission panels, and the per-character group that handles
// locking, unlocking, upgrading and equipping.
public class JGUIUpgradeScene extends JScene {

	/** money Label Values */
	private Label money_diamon;
	private Label money_egg;

	private Label moneyEggSkill;
	private Label moneyDiamonSkill;

	private Label moneyEggMagic;
	private Label moneyDiamonMagic;

	private Label moneyEggCharacter;
	private Label moneyDiamonCharacter;

	private Label moneyEggPets;
	private Label moneyDiamonPets;

	private Table tabRequite;

	private R.ButtonAtlas buttonAtlas;
	private R.PlayerAtlas atlasPlayer;

	private R.MissinAtlas missionAtlas;

	/** Lock icons, one per character */
	private Image[] lockMC;

	private CreateButton[] buttonUprage;
	private CreateButton[] buttonUnlock;
	private CreateButton[] buttonEquip;
	float maxScale;
	float minScale;
	int xDefault;

	/**
	 * styleMoney 0 is gold (egg), 1 is diamond; any other value changes nothing. posTable 0..3
	 * picks the skill, magic, character or pets row. The other currency's label in that row is set
	 * to "0", and only the matching header total is refreshed.
	 */
	private void setMoneyInfo(int posTable, int styleMoney, int money) {

		if (styleMoney == 0) {
			if (posTable == 0) {
				moneyDiamonSkill.setText("0");
				moneyEggSkill.setText("" + money);

			} else if (posTable == 1) {
				moneyDiamonMagic.setText("0");
				moneyEggMagic.setText("" + money);

			} else if (posTable == 2) {
				moneyDiamonCharacter.setText("0");
				moneyEggCharacter.setText("" + money);

			} else if (posTable == 3) {
				moneyDiamonPets.setText("0");
				moneyEggPets.setText("" + money);

			}
			money_egg.setText("" + G.config.getGold());
		} else if (styleMoney == 1) {
			if (posTable == 0) {
				moneyEggSkill.setText("0");
				moneyDiamonSkill.setText("" + money);

			} else if (posTable == 1) {
				moneyEggMagic.setText("0");
				moneyDiamonMagic.setText("" + money);

			} else if (posTable == 2) {
				moneyEggCharacter.setText("0");
				moneyDiamonCharacter.setText("" + money);

			} else if (posTable == 3) {
				moneyEggPets.setText("0");
				moneyDiamonPets.setText("" + money);

			}
			money_diamon.setText("" + G.config.getDiamon());
		}
	}

	/** To set money when increase or decrease */
	public void setTextMoneyUpgrade() {
		money_diamon.setText("" + G.config.getDiamon());
		money_egg.setText("" + G.config.getGold());
		G.configSaver.save();
	}

	private boolean hasMoney(int style, int amout) {
		// Any style other than 0 or 1 always reports not enough money.
		if ((style == 0 && G.config.getGold() >= amout) || (style == 1 && G.config.getDiamon() >= amout)) {
			return true;
		}
		return false;
	}

	private void addTextRequite(String text_) {
		final Label requite = new Label(text_, G.uiFactory.labelstyleFont32);
		// The notice fades to alpha 0.4 over 2 seconds and then removes itself from the table.
		requite.addAction(Actions.sequence(JActions.alpha(0.4f, 2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				requite.clearActions();
				requite.clear();
				requite.remove();
			}
		})));
		requite.setColor(Color.RED);
		requite.setAlignment(Align.center);

		tabRequite.add(requite);
		tabRequite.row();
	}

	// scale button
	private void scalebutton(ButtonImage button, ButtonImage... buttons) {

		// The chosen button is enlarged; the rest are shrunk. Buttons are laid out left to right
		// from xDefault by unscaled width truncated to int. With xDefault 100 and widths 80 and
		// 90, they land at x 100 and 180.
		button.setScale(maxScale);
		int iX = xDefault;
		for (int i = 0; i < buttons.length; i++) {

			if (button != buttons[i]) {
				buttons[i].setScale(minScale);

			}
			buttons[i].setX(iX);
			iX += buttons[i].getWidth();
		}
	}

	private R.CommonAtlas commonAtlas;
	private Table table_character;

	private Group groupMission(Group groupMiss, DataMission data) {
		TextureRegion boardDetail = missionAtlas.boardDetail;
		NicePachNode nicePatch = new NicePachNode(boardDetail, 15, 15, 15, 15);

		// The board is drawn at twice the size of its atlas region.
		nicePatch.setSize(missionAtlas.boardDetail.getRegionWidth() * 2, missionAtlas.boardDetail.getRegionHeight() * 2);

		// The group is reused: old actors and actions are dropped before the board is rebuilt.
		if (groupMiss != null) {
			groupMiss.clearActions();
			groupMiss.clear();
		}
		groupMiss.setSize(nicePatch.getWidth(), nicePatch.getHeight());
		groupMiss.setOrigin(groupMiss.getWidth() / 2.0f, groupMiss.getHeight() / 2.0f);
		groupMiss.addActor(nicePatch);

		String title = data.getTitle();
		Label.LabelStyle labelstyleFont32 = G.uiFactory.labelstyleFont32;
		Label titleLabel = new Label(title, labelstyleFont32);
		titleLabel.setSize(groupMiss.getWidth() / 2.0f, groupMiss.getHeight());
		titleLabel.setWrap(true);
		titleLabel.setAlignment(Align.center);
		groupMiss.addActor(titleLabel);

		boolean bcheck = Helper.checkComleteMission(data);
		// The progress bar and the "done/target" text appear only while the mission is unfinished.
		// With 3 of 10 done, the bar fills to 3 of 10 and the text reads "3/10".
		if (!bcheck) {
			float target = data.getNumber();

			TextureRegion region = missionAtlas.barMission[0];
			TextureRegion region2 = missionAtlas.barMission[1];
			TextureRegion region3 = missionAtlas.barMission[0];
			ProcessBar processBar = new ProcessBar(target, // what number is 100%?
					region, // the board of process bar
					region2, // inside of process bar
					region3);
			processBar.updateHorizontal(Helper.getRequestMission(data.getID(), data.getIndex()));

			// The bar's right edge sits one tenth of the bar's width in from the board's right
			// edge.
			processBar.setPosition((groupMiss.getWidth() - processBar.getWidth() * 1.1f), (groupMiss.getHeight() / 2.0f));
			groupMiss.addActor(processBar);

			String s = (Helper.getRequestMission(data.getID(), data.getIndex()) + "/" + (data.getNumber()));
			Label.LabelStyle labelstyleFont321 = G.uiFactory.labelstyleFont32;
			Label infor = new Label(s, labelstyleFont321);
			infor.setPosition(processBar.getWidth() / 2.0f - infor.getPrefWidth() / 2.0f, processBar.getHeight() / 2.0f - infor.getPrefHeight() / 2.0f - 8.0f);

			processBar.addActor(infor);
		}

		{

			String text = "Reward :";
			Label.LabelStyle labelstyleFont321 = G.uiFactory.labelstyleFont32;
			Label labelReward = new Label(text, labelstyleFont321);
			labelReward.setPosition(groupMiss.getWidth() - 300f, 15);
			labelReward.setColor(Color.YELLOW);
			groupMiss.addActor(labelReward);

			Image diamon;
			// Unit 1 shows a diamond icon; every other unit shows an egg.
			if (data.getUnit() == 1) {
				TextureRegion diamond = commonAtlas.diamond;
				diamon = new Image(diamond);
				diamon.setSize(diamon.getWidth() - 5, diamon.getHeight() - 5f);
				diamon.setPosition(labelReward.getX() + labelReward.getPrefWidth() + 10, labelReward.getY());
				groupMiss.addActor(diamon);
			} else {
				TextureRegion egg = commonAtlas.egg;
				diamon = new Image(egg);
				diamon.setSize(diamon.getWidth() - 20, diamon.getHeight() - 20);
				diamon.setPosition(labelReward.getX() + labelReward.getPrefWidth() + 10, labelReward.getY());
				groupMiss.addActor(diamon);
			}

			String s = "X " + (data.getReward());
			Label.LabelStyle labelstyleFont322 = G.uiFactory.labelstyleFont32;
			Label lableRewardEgg = new Label(s, labelstyleFont322);
			lableRewardEgg.setPosition(diamon.getX() + diamon.getWidth() + 10, labelReward.getY());
			groupMiss.addActor(lableRewardEgg);
		}

		return groupMiss;
	}

	/**
	 * Click listener is attached only when the constructor receives a non-null runnable.
	 * setRunable swaps which runnable a later click runs; it does not add a listener, so a button
	 * built with null stays silent.
	 */
	public class CreateButton extends Button {

		private Runnable run = null;

		public CreateButton(TextureRegion up, TextureRegion down, Runnable runnable) {

			super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
			this.run = runnable;
			if (run != null) {
				addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						AudioManager.playSound(G.uiFactory.soundClick);
						// Reads the field at click time, so the latest runnable given to
						// setRunable is the one that runs.
						run.run();
					}

				});
			}
		}

		public void setRunable(Runnable runAble_) {
			this.run = runAble_;
		}
	}

	public class GroupMC extends Group {

		private AnimatedSprite anim;
		private int id = 0;

		public GroupMC(int id_, float h) {
			// table_character must already be sized, since the group copies its size.
			setSize(table_character.getWidth(), table_character.getHeight());
			this.id = id_;
			// createContent must run before the listener is added, because it creates anim.
			createContent();
			checkUsed();
			anim.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkSkillUpgrade();

					super.clicked(event, x, y);
				}

			});

		}

		public void createContent() {

			TextureRegion[][] frame = new TextureRegion[EntityFactory.framePlayer[id].length][];
			for (int i = 0; i < frame.length; i++) {
				// The last entry of each frame row is left out; only row 0 drives the animation.
				frame[i] = new TextureRegion[EntityFactory.framePlayer[id][i].length - 1];
				for (int j = 0; j < EntityFactory.framePlayer[id][i].length - 1; j++) {
					frame[i][j] = atlasPlayer.player[id][(EntityFactory.framePlayer[id][i][j])];
				}

			}
			anim = new AnimatedSprite(frame[0]);
			anim.setPosition(getWidth() / 2.0f - anim.getWidth() / 2.0f, getHeight() / 2.0f - anim.getHeight() / 2.0f);
			addActor(anim);
			// A negative power level marks a locked character, which gets a lock icon stored at
			// lockMC[id].
			if (G.config.getLevelPowerMC(id) < 0) {
				anim.animate(0.2f);
				lockMC[id] = new Image(buttonAtlas.lock);
				lockMC[id].setPosition(getWidth() / 2.0f - lockMC[id].getWidth() / 2.0f, 5.0f);
				addActor(lockMC[id]);
			} else {
				anim.animate(0.2f);
			}

		}

		private void deleteLock() {
			if (lockMC[id] != null) {
				lockMC[id].clearActions();
				lockMC[id].clear();
				lockMC[id].remove();
				AudioManager.playSound(G.r.soundUnlock);
			}
		}

		private void checkSkillUpgrade() {
			int level = G.config.getLevelPowerMC(id);
			// Level states: below 0 is locked, 0..29 can be upgraded, 30 and above is maxed. The
			// second argument passed to visiableUpgradeAndEqiup and setTextInfo follows them as 0,
			// 1 and 2.
			if (level < 0) {
				{
					visiableUpgradeAndEqiup(2, 0, level, id);
					setTextInfo(id, 2, 0, level);
				}

				// Character buttons live at index 2 of the button arrays, the same index
				// setMoneyInfo uses for the character row.
				buttonUnlock[2].setRunable(new Runnable() {
					@Override
					public void run() {
						boolean isUnlock = false;
						boolean isPurchase = true;
						switch (id) {
						case 0:
							G.flatformNative.analytic("UpgradeScreen",
			        				"Character_Char_" + (id + 1),
			        				"Unlock");
							// Unlock price always comes from column 0 of the unit and cost tables
							// for this character.
							isPurchase = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[0][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[0][0]));
							if (isPurchase) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[0][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[0][0]));
								isUnlock = true;
							}
							break;
						case 1:
							G.flatformNative.analytic("UpgradeScreen",
			        				"Character_Char_" + (id + 1),
			        				"Unlock");
							isPurchase = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[1][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[1][0]));
							if (isPurchase) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[1][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[1][0]));
								isUnlock = true;
							}
							break;
						case 2:
							G.flatformNative.analytic("UpgradeScreen",
			        				"Character_Char_" + (id + 1),
			        				"Unlock");
							isPurchase = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[2][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[2][0]));
							if (isPurchase) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[2][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[2][0]));
								isUnlock = true;
							}
							break;
						}
						// isPurchase starts true, so an id outside 0..2 neither unlocks nor opens
						// the cash shop.
						if (isUnlock) {
							// Level goes from -1 to 0, so the checkSkillUpgrade call below
							// rebuilds the panel in its upgrade state.
							G.config.increaseLevelPowerMC(id, 1);

							anim.setColor(1, 1, 1, 1);
							anim.animate(0.2f);
							checkSkillUpgrade();
							// check and remove icon lock
							deleteLock();
							// Refreshes the header totals and saves the config, so the new level
							// and the spent money are stored together.
							JGUIUpgradeScene.this.setTextMoneyUpgrade();
						} else if (!isPurchase) {
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
					}

				});

			} else if (level >= 0 && level < 30) {
				{
					visiableUpgradeAndEqiup(2, 1, level, id);
					setTextInfo(id, 2, 1, level);
				}

				buttonUprage[2].setRunable(new Runnable() {
					@Override
					public void run() {
						boolean isUnlock = false;
						boolean isPurchase = true;
						// Prices for the next level: at level 5 this reads column 6. Levels run
						// 0..29 here, so the tables need columns up to 30.
						int ilevel = level + 1;
						switch (id) {
						case 0:
							G.flatformNative.analytic("UpgradeScreen",
			        				"Character_Char_" + (id + 1),
			        				"Upgrade");
							isPurchase = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[id][ilevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][ilevel]));
							if (isPurchase) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[id][ilevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][ilevel]));
								isUnlock = true;
							}
							break;
						case 1:
							G.flatformNative.analytic("UpgradeScreen",
			        				"Character_Char_" + (id + 1),
			        				"Upgrade");
							isPurchase = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[id][ilevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][ilevel]));
							if (isPurchase) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[id][ilevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][ilevel]));
								isUnlock = true;
							}
							break;
						case 2:
							G.flatformNative.analytic("UpgradeScreen",
			        				"Character_Char_" + (id + 1),
			        				"Upgrade");
							isPurchase = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[id][ilevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][ilevel]));
							if (isPurchase) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[id][ilevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][ilevel]));
								isUnlock = true;
							}
							break;
						}
						if (isUnlock) {
							G.config.increaseLevelPowerMC(id, 1);
							// The runnables capture the level at the time they were built; calling
							// this again rebuilds them with the new level, or it would charge the
							// same price each time.
							checkSkillUpgrade();
							{
								JGUIUpgradeScene.this.setTextMoneyUpgrade();
								AudioManager.playSound(G.r.soundUpgradeSucess);
							}
						} else if (!isPurchase) {
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
					}

				});

				buttonEquip[2].setRunable(new Runnable() {

					@Override
					public void run() {
						setSelectID();
						checkSkillUpgrade();
					}

				});
			} else if (level >= 30) {
				visiableUpgradeAndEqiup(2, 2, level, id);
				setTextInfo(id, 2, 2, level);
				buttonEquip[2].setRunable(new Runnable() {

					@Override
					public void run() {
						setSelectID();
						checkSkillUpgrade();
					}

				});
			}

		}

		private void setSelectID() {
			if (id >= 0) {
				G.flatformNative.analytic("UpgradeScreen",
        				"Character_Char_" + (id + 1),
        				"Equip");
				G.config.setSelectedMcID(id);
				createUsedMc(this, true);
			}
		}

		private void checkUsed() {
			// A negative selected id means no character is equipped.
			if (G.config.isSelectedMCID() >= 0) {
				if (G.config.isSelectedMCID() == id) {
					createUsedMc(this, false);
				}
			}
		}

		/**
		 * With checked true, only the equipped character's panel is refreshed; otherwise this one
		 * always is.
		 */
		public void checkSelectObjt(boolean checked) {
			if (checked) {
				if (G.config.isSelectedMCID() == id) {
					checkSkillUpgrade();
				}
			} else {
				checkSkillUpgrade();
			}
		}
	}

}
