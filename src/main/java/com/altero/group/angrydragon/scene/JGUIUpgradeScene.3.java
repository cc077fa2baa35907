package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.altero.group.angrydragon.specific.ScaleButton;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.MultiColorLable;
import com.s.m.future.scenes.JScene;

import java.util.HashMap;

public class JGUIUpgradeScene extends JScene
{
	int xDefault;
	private Group group;
	private HashMap<Integer, JGUIUpgradeScene.GroupMC> hashMCList;
	private HashMap<Integer, JGUIUpgradeScene.GroupPet> hashPetsList;
	private Stage stage;
	private JGUIGameScene.STYLE_MAP styleMap;
	private int levelMap;
	private R.ButtonAtlas buttonAtlas;
	private CreateButton[] buttonUprage;
	private CreateButton[] buttonUnlock;
	private CreateButton[] buttonEquip;
	private MultiColorLable[] strInfoCurrentObject;
	private MultiColorLable[] strNextObject;
	private MultiColorLable[] strTitleObject;
	private Table tabRequite;
	private Table table_character;
	private Table table_pets;
	private Table table_anim_mc;
	private Table table_anim_pet;
	private ButtonImage buttonSkill;
	private ButtonImage buttonMagic;
	private ButtonImage buttonCharacter;
	private ButtonImage buttonPet;
	private ButtonImage buttonReward;
	private Group group_sklill;
	private Group group_magic;
	private Group group_Character;
	private Group group_pets;
	private ScaleButton buttonNextMC;
	private ScaleButton buttonPreviewMC;
	private ScaleButton buttonNextPet;
	private ScaleButton buttonPreviewPet;
	private Group groupSkillMoney;
	private Group groupMagicMoney;
	private Group groupCharacterMoney;
	private Group groupPetsMoney;
	private MultiColorLable[] strPrequete;
	
	/**
	 * Builds every control on this screen. The group, stage, atlas, the four tab groups, the four
	 * money groups, both sliding tables and all arrays must be set before the call, because
	 * positions are read from them here.
	 */
	private void createButton()
	{
		Button buttonBack = G.uiFactory.createButton(buttonAtlas.buttonBack[0], buttonAtlas.buttonBack[1], new Runnable()
		{
			@Override
			public void run()
			{
				JGUIUpgradeScene.this.back();
			}
		});
		// The back button is drawn at 90% of its atlas size.
		buttonBack.setSize(buttonBack.getWidth() * 0.9f, buttonBack.getHeight() * 0.9f);
		// Y grows upward, so 640 minus the height puts the top edge at 640. The extra 15 drops it
		// 15 below that.
		buttonBack.setPosition(0, 640 - buttonBack.getHeight() - 15);
		stage.addActor(buttonBack);
		
		Button buttonShop = G.uiFactory.createButton(buttonAtlas.buttonAddCashShop[0], buttonAtlas.buttonAddCashShop[1], new Runnable()
		{
			@Override
			public void run()
			{
				G.sceneManager.pushScene(new JGUICashShopScene());
				G.flatformNative.analytic("UpgradeScreen", "Cashshop_upgrade", "Click");
			}
		});
		buttonShop.setPosition(475, 640 - buttonShop.getHeight() - 37);
		stage.addActor(buttonShop);
		
		Button buttonStart = G.uiFactory.createButton(buttonAtlas.buttonStart[0], buttonAtlas.buttonStart[1], new Runnable()
		{
			@Override
			public void run()
			{
				// The game scene starts with the level and map style this screen holds.
				JScene gotoScene = new JGUIGameScene(levelMap , styleMap);
				G.sceneManager.gotoScene(gotoScene);
				
			}
		});
		// The start button sits flush with the top, with its right edge 10 short of 960.
		buttonStart.setPosition(960 - buttonStart.getWidth() - 10, 640 - buttonStart.getHeight());
		group.addActor(buttonStart);
		int BODDING_H = 5;
		int BODDING_W = 0;
		int zIndex = 0;
		buttonSkill = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectSkill[0], buttonAtlas.buttonSelectSkill[1], G.uiFactory.labelstyleFont32.font), new Runnable()
		{
			@Override
			public void run()
			{
				checkButtonChangeFrame(buttonSkill);
				// The clicked tab is passed first, followed by all five tabs.
				scalebutton(buttonSkill, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Skill", "Click");

			}
		});
		
		// The bottom edge is 5 below the group's top, so the tab row overlaps the group by 5
		// pixels.
		buttonSkill.setPosition(xDefault, group.getHeight() - BODDING_H);
		// addActorAt(0) puts each new tab at the front of the child list, so it is drawn first.
		// Later tabs end up under earlier ones, and all tabs sit under buttonStart. Buttons added
		// this way render Skill on top and Reward at the bottom.
		group.addActorAt(zIndex, buttonSkill);
		buttonMagic = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectMagic[0], buttonAtlas.buttonSelectMagic[1], G.uiFactory.labelstyleFont32.font), new Runnable()
		{
			@Override
			public void run()
			{
				checkButtonChangeFrame(buttonMagic);
				scalebutton(buttonMagic, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Magic", "Click");
			}
		});
		// Each tab starts where the previous one ends. With BODDING_W at 0 they touch: Skill at x
		// 0, width 150, puts Magic at x 150.
		buttonMagic.setPosition(buttonSkill.getX() + BODDING_W + buttonSkill.getWidth(), group.getHeight() - BODDING_H);
		group.addActorAt(zIndex, buttonMagic);
		
		buttonCharacter = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectCharacter[0], buttonAtlas.buttonSelectCharacter[1], G.uiFactory.labelstyleFont32.font), new Runnable()
		{
			@Override
			public void run()
			{
				checkButtonChangeFrame(buttonCharacter);
				scalebutton(buttonCharacter, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Character", "Click");
			}
		});
		buttonCharacter.setPosition(buttonMagic.getX() + BODDING_W + buttonMagic.getWidth(), group.getHeight() - BODDING_H);
		group.addActorAt(zIndex, buttonCharacter);
		
		buttonPet = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectPets[0], buttonAtlas.buttonSelectPets[1], G.uiFactory.labelstyleFont32.font), new Runnable()
		{
			@Override
			public void run()
			{
				checkButtonChangeFrame(buttonPet);
				scalebutton(buttonPet, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Pets", "Click");

			}
		});
		buttonPet.setPosition(buttonCharacter.getX() + BODDING_W + buttonCharacter.getWidth(), group.getHeight() - BODDING_H);
		group.addActorAt(zIndex, buttonPet);
		buttonReward = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectReward[0], buttonAtlas.buttonSelectReward[1], G.uiFactory.labelstyleFont32.font), new Runnable()
		{
			@Override
			public void run()
			{
				checkButtonChangeFrame(buttonReward);
				scalebutton(buttonReward, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Pets", "Click");

			}
		});
		buttonReward.setPosition(buttonPet.getX() + BODDING_W + buttonPet.getWidth(), group.getHeight() - BODDING_H);
		group.addActorAt(zIndex, buttonReward);
		
		buttonNextMC = new ScaleButton(buttonAtlas.next, new ScaleButton.IClickListener()
		{
			@Override
			public void click(ScaleButton button)
			{
				clikNextMC(table_anim_mc, new Runnable()
				{
					@Override
					public void run()
					{
						if (hashMCList.size() > 0)
						{
							// index of the page currently shown in the sliding table
							int i = (int) Math.abs(table_anim_mc.getX() / table_character.getWidth());
							hashMCList.get(i).checkSelectObjt(false);
							// On the last page only the clicked Next button is hidden. Otherwise
							// both arrows are shown again, so that leaving page 0 brings Preview
							// back.
							if (i == hashMCList.size() - 1)
							{
								button.setVisible(false);
							}
							else
							{
								buttonNextMC.setVisible(true);
								buttonPreviewMC.setVisible(true);
							}
						}
					}
				});
			}
		});
		// The button sits 70 in from the table's right edge and is centred vertically.
		buttonNextMC.setPosition(table_character.getWidth() - (buttonNextMC.getWidth() + 70), (table_character.getHeight() / 2) - (buttonNextMC.getHeight() / 2));
		table_character.addActor(buttonNextMC);
		
		buttonPreviewMC = new ScaleButton(buttonAtlas.preview, new ScaleButton.IClickListener()
		{
			@Override
			public void click(ScaleButton button)
			{
				clikPreviewMC(table_anim_mc, new Runnable()
				{
					@Override
					public void run()
					{
						if (hashMCList.size() > 0)
						{
							// This uses the same page arithmetic as Next. A table x of -600 with a
							// page width of 600 gives i = 1.
							int i = (int) Math.abs(table_anim_mc.getX() / table_character.getWidth());
							hashMCList.get(i).checkSelectObjt(false);
							// On page 0 only the clicked Preview button is hidden.
							if (i == 0)
							{
								button.setVisible(false);
							}
							else
							{
								buttonPreviewMC.setVisible(true);
								buttonNextMC.setVisible(true);
							}
						}
					}
				});
			}
		});
		// The list opens on page 0, where there is nothing to go back to.
		buttonPreviewMC.setVisible(false);
		// This mirrors the Next button, 70 in from the left edge.
		buttonPreviewMC.setPosition(70, (table_character.getHeight() / 2) - (buttonPreviewMC.getHeight() / 2));
		table_character.addActor(buttonPreviewMC);
		
		buttonNextPet = new ScaleButton(buttonAtlas.next, new ScaleButton.IClickListener()
		{
			@Override
			public void click(ScaleButton button)
			{
				clikNextMC(table_anim_pet, new Runnable()
				{
					@Override
					public void run()
					{
						if (hashPetsList.size() > 0)
						{
							int i = (int) Math.abs(table_anim_pet.getX() / table_pets.getWidth());
							hashPetsList.get(i).checkSelectObjt(false);
							if (i == hashPetsList.size() - 1)
							{
								button.setVisible(false);
							}
							else
							{
								buttonPreviewPet.setVisible(true);
								buttonNextPet.setVisible(true);
							}
						}
					}
				});
			}
		});
		buttonNextPet.setPosition(table_pets.getWidth() - (buttonNextPet.getWidth() + 70), (table_pets.getHeight() / 2) - (buttonNextPet.getHeight() / 2));
		table_pets.addActor(buttonNextPet);
		
		buttonPreviewPet = new ScaleButton(buttonAtlas.preview, new ScaleButton.IClickListener()
		{
			@Override
			public void click(ScaleButton button)
			{
				clikPreviewMC(table_anim_pet, new Runnable()
				{
					@Override
					public void run()
					{
						if (hashPetsList.size() > 0)
						{
							int i = (int) Math.abs(table_anim_pet.getX() / table_pets.getWidth());
							hashPetsList.get(i).checkSelectObjt(false);
							if (i == 0)
							{
								button.setVisible(false);
							}
							else
							{
								buttonPreviewPet.setVisible(true);
								buttonNextPet.setVisible(true);
							}
						}
					}
				});
			}
		});
		buttonPreviewPet.setVisible(false);
		buttonPreviewPet.setPosition(70, (table_pets.getHeight() / 2) - (buttonPreviewPet.getHeight() / 2));
		table_pets.addActor(buttonPreviewPet);
		int padding = 20;
		// The loop length comes from buttonUnlock. The other six arrays must be at least as long.
		// Indices 0 to 3 go to the skill, magic, character and pets groups, and any higher index
		// gets no parent.
		for (int i = 0; i < buttonUnlock.length; i++)
		{
			buttonUnlock[i] = new CreateButton(buttonAtlas.buttonUnLock[0], buttonAtlas.buttonUnLock[1], new Runnable()
			{
				@Override
				public void run()
				{
				}
			});
			buttonUprage[i] = new CreateButton(buttonAtlas.buttonUseUpgrade[0], buttonAtlas.buttonUseUpgrade[1], new Runnable()
			{
				@Override
				public void run()
				{
				}
			});
			buttonEquip[i] = new CreateButton(buttonAtlas.buttonEquip[0], buttonAtlas.buttonEquip[1], new Runnable()
			{
				@Override
				public void run()
				{
				}
			});
			
			strTitleObject[i] = new MultiColorLable("Title " + i, G.uiFactory.labelstyleFontButton);
			
			strInfoCurrentObject[i] = new MultiColorLable("Info Current " + i, G.uiFactory.labelstyleFont32);
			// The width is half the skill group minus 30, and wrapping keeps long text inside it.
			// A 600-wide group gives a 270-wide label.
			strInfoCurrentObject[i].setSize((group_sklill.getWidth() / 2) - 30, 100);
			strInfoCurrentObject[i].setWrap(true);
			strInfoCurrentObject[i].setAlignment(Align.left, Align.center);
			strNextObject[i] = new MultiColorLable(" " + i, G.uiFactory.labelstyleFont32);
			strPrequete[i] = new MultiColorLable("Requite " + i, G.uiFactory.labelstyleFont32);
			strPrequete[i].setColor(Color.GREEN);
			strNextObject[i].setColor(Color.RED);
			
			strTitleObject[i].setPosition(70, 130);
			strInfoCurrentObject[i].setPosition(70, 50);
			// This label has the same spot as strInfoCurrentObject.
			strPrequete[i].setPosition(70, 50);
			strNextObject[i].setPosition(250, 50);
			
			if (i == 0)
			{
				// The three action buttons stack to the right of the money group, with Equip at
				// its bottom, Unlock at a third of its height and Upgrade at half. A money group
				// at x 100, width 200, puts them at x 320.
				buttonUnlock[i].setPosition(groupSkillMoney.getX() + groupSkillMoney.getWidth() + padding, groupSkillMoney.getY() + (groupSkillMoney.getHeight() / 3));
				buttonUprage[i].setPosition(groupSkillMoney.getX() + groupSkillMoney.getWidth() + padding, groupSkillMoney.getY() + (groupSkillMoney.getHeight() / 2));
				buttonEquip[i].setPosition(groupSkillMoney.getX() + groupSkillMoney.getWidth() + padding, groupSkillMoney.getY());
				group_sklill.addActor(buttonUnlock[i]);
				group_sklill.addActor(buttonUprage[i]);
				group_sklill.addActor(buttonEquip[i]);
				group_sklill.addActor(strTitleObject[i]);
				group_sklill.addActor(strInfoCurrentObject[i]);
				group_sklill.addActor(strNextObject[i]);
				group_sklill.addActor(strPrequete[i]);
				
			}
			else if (i == 1)
			{
				buttonUnlock[i].setPosition(groupMagicMoney.getX() + groupMagicMoney.getWidth() + padding, groupMagicMoney.getY() + (groupMagicMoney.getHeight() / 3));
				buttonUprage[i].setPosition(groupMagicMoney.getX() + groupMagicMoney.getWidth() + padding, groupMagicMoney.getY() + (groupMagicMoney.getHeight() / 2));
				buttonEquip[i].setPosition(groupMagicMoney.getX() + groupMagicMoney.getWidth() + padding, groupMagicMoney.getY());
				group_magic.addActor(buttonUnlock[i]);
				group_magic.addActor(buttonUprage[i]);
				group_magic.addActor(buttonEquip[i]);
				group_magic.addActor(strTitleObject[i]);
				group_magic.addActor(strInfoCurrentObject[i]);
				group_magic.addActor(strNextObject[i]);
				group_magic.addActor(strPrequete[i]);
			}
			else if (i == 2)
			{
				buttonUnlock[i].setPosition(groupCharacterMoney.getX() + groupCharacterMoney.getWidth() + padding, groupCharacterMoney.getY() + (groupCharacterMoney.getHeight() / 3));
				buttonUprage[i].setPosition(groupCharacterMoney.getX() + groupCharacterMoney.getWidth() + padding, groupCharacterMoney.getY() + (groupCharacterMoney.getHeight() / 2));
				buttonEquip[i].setPosition(groupCharacterMoney.getX() + groupCharacterMoney.getWidth() + padding, groupCharacterMoney.getY());
				group_Character.addActor(buttonUnlock[i]);
				group_Character.addActor(buttonUprage[i]);
				group_Character.addActor(buttonEquip[i]);
				group_Character.addActor(strTitleObject[i]);
				group_Character.addActor(strInfoCurrentObject[i]);
				group_Character.addActor(strNextObject[i]);
				group_Character.addActor(strPrequete[i]);
			}
			else if (i == 3)
			{
				buttonUnlock[i].setPosition(groupPetsMoney.getX() + groupPetsMoney.getWidth() + padding, groupPetsMoney.getY() + (groupPetsMoney.getHeight() / 3));
				buttonUprage[i].setPosition(groupPetsMoney.getX() + groupPetsMoney.getWidth() + padding, groupPetsMoney.getY() + (groupPetsMoney.getHeight() / 2));
				buttonEquip[i].setPosition(groupPetsMoney.getX() + groupPetsMoney.getWidth() + padding, groupPetsMoney.getY());
				group_pets.addActor(buttonUnlock[i]);
				group_pets.addActor(buttonUprage[i]);
				group_pets.addActor(buttonEquip[i]);
				group_pets.addActor(strTitleObject[i]);
				group_pets.addActor(strInfoCurrentObject[i]);
				group_pets.addActor(strNextObject[i]);
				group_pets.addActor(strPrequete[i]);
			}
			// All three action buttons start hidden.
			buttonUnlock[i].setVisible(false);
			buttonUprage[i].setVisible(false);
			buttonEquip[i].setVisible(false);
		}
		tabRequite = new Table();
		tabRequite.setSize(960, 200);
		// The table spans the full 960 width and covers the top 200 of the 640 height.
		tabRequite.setPosition(0, 640 - tabRequite.getHeight());
		stage.addActor(tabRequite);
	}

	/**
	 * A button built from an up and a down region that plays the click sound and then runs its
	 * stored action.
	 */
	public class CreateButton extends Button
	{
		private Runnable run = null;
		
		public CreateButton(TextureRegion up, TextureRegion down, Runnable runnable)
		{
			super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
			this.run = runnable;
			// The listener is only attached when a runnable is given here. It reads the field at
			// click time, so setRunable swaps the action of such a button. A button built with
			// null has no listener, and setRunable alone will not make it clickable.
			if (run != null)
			{
				addListener(new ClickListener()
				{
					@Override
					public void clicked(InputEvent event, float x, float y)
					{
						// The click sound plays before the action runs.
						AudioManager.playSound(G.uiFactory.soundClick);
						CreateButton.this.run.run();
					}
				});
			}
		}
		
		/**
		 * This takes effect only on a button built with a non-null runnable.
		 */
		public void setRunable(Runnable runAble_)
		{
			run = runAble_;
		}
	}

}
