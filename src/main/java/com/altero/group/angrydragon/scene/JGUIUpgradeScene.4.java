package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

/**
 * Upgrade screen with five tabs (skill, character, magic, pet, reward). It keeps single reusable
 * "equipped" markers and borders that are moved between item groups instead of being recreated.
 */
public class JGUIUpgradeScene extends JScene {
	private ButtonImage buttonSkill;
	private ButtonImage buttonCharacter;
	private ButtonImage buttonMagic;
	private ButtonImage buttonPet;
	private ButtonImage buttonReward;
	private Group group_sklill;
	private Group group_Character;
	private Group group_magic;
	private Group group_pets;
	private Group group_reward;
	private Label[] alertRequite;
	private R.ButtonAtlas buttonAtlas;
	private Table table_character;
	private Image borderSkill;
	private Image borderSpecialSkill;
	private Image[] usedMagic;
	private Image usedCharacter;
	private Image usedGun;
	private Image usedPet;
	private CreateButton[] buttonUprage;
	private CreateButton[] buttonUnlock;
	private CreateButton[] buttonEquip;
	private boolean isClick;
	private String strLevelMC;
	private String strLevelAffter;
	private final String[][] strNameObject;
	float zizeScale;
	float sizeX;
	float scaleGun;
	float xGun;
	private Image imFogBoard;
	
	/**
	 * Shows only the group that belongs to the pressed tab and raises the other four tab buttons.
	 * The fog board covers every tab except reward. A button that matches none of the five changes
	 * nothing.
	 */
	private void checkButtonChangeFrame(ButtonImage button)
	{
		if(button == buttonSkill)
		{
			buttonCharacter.setUp(false);
			buttonMagic.setUp(false);
			buttonPet.setUp(false);
			buttonReward.setUp(false);
			
			group_Character.setVisible(false);
			group_magic.setVisible(false);
			group_pets.setVisible(false);
			group_sklill.setVisible(true);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else
			if(button == buttonCharacter)
		{
			buttonMagic.setUp(false);
			buttonSkill.setUp(false);
			buttonPet.setUp(false);
			buttonReward.setUp(false);
			
			group_Character.setVisible(true);
			group_magic.setVisible(false);
			group_pets.setVisible(false);
			group_sklill.setVisible(false);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else
			if(button == buttonPet)
		{
			buttonCharacter.setUp(false);
			buttonMagic.setUp(false);
			buttonSkill.setUp(false);
			buttonReward.setUp(false);
			
			group_Character.setVisible(false);
			group_magic.setVisible(false);
			group_pets.setVisible(true);
			group_sklill.setVisible(false);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else
			if(button == buttonMagic)
		{
			buttonCharacter.setUp(false);
			buttonPet.setUp(false);
			buttonSkill.setUp(false);
			buttonReward.setUp(false);
			
			group_Character.setVisible(false);
			group_magic.setVisible(true);
			group_pets.setVisible(false);
			group_sklill.setVisible(false);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else
			if(button == buttonReward)
		{
			buttonCharacter.setUp(false);
			buttonPet.setUp(false);
			buttonSkill.setUp(false);
			buttonMagic.setUp(false);
			
			group_Character.setVisible(false);
			group_magic.setVisible(false);
			group_pets.setVisible(false);
			group_sklill.setVisible(false);
			group_reward.setVisible(true);
			
			imFogBoard.setVisible(false);
		}
	}
	
	/**
	 * Only one border image exists. It is detached from its old parent first, then inserted at
	 * child index 2 so it draws above the first two children of the new group. If the group has
	 * fewer children, it is appended.
	 */
	private void createBorder(Group group, TextureRegion border_)
	{
		if(borderSkill != null)
		{
			borderSkill.remove();
			group.addActorAt(2, borderSkill);
		}
		else
		{
			borderSkill = new Image(border_);
			group.addActorAt(2, borderSkill);
		}
	}
	
	/**
	 * Same reuse rule as createBorder, with a separate image for special skills.
	 */
	private void createSpecialBorder(Group group, TextureRegion border_)
	{
		if(borderSpecialSkill != null)
		{
			borderSpecialSkill.remove();
			group.addActorAt(2, borderSpecialSkill);
		}
		else
		{
			borderSpecialSkill = new Image(border_);
			group.addActorAt(2, borderSpecialSkill);
		}
	}
	
	/**
	 * Keeps one marker per magic line. The size is scaled by zizeScale only on creation, so a
	 * reused marker keeps its size. It sits at the top-right, inset by sizeX marker sizes. For
	 * example, with group width 200, marker width 40 and sizeX 1.2, x = 200 - 48 = 152.
	 */
	private void createUsedMagic(int line, Group group, boolean isActions )
	{
		if(usedMagic[line] != null)
		{
			usedMagic[line].remove();
			usedMagic[line].setPosition(group.getWidth() - usedMagic[line].getWidth()*sizeX, group.getHeight() - usedMagic[line].getHeight()*sizeX);
			group.addActorAt(3, usedMagic[line]);
		}
		else
		{
			usedMagic[line] = new Image(buttonAtlas.equipted);
			usedMagic[line].setSize(usedMagic[line].getWidth()*zizeScale,usedMagic[line].getHeight()*zizeScale);
			usedMagic[line].setPosition(group.getWidth() - usedMagic[line].getWidth()*sizeX, group.getHeight() - usedMagic[line].getHeight()*sizeX);
			group.addActorAt(3, usedMagic[line]);
		}
		// Pop-in effect: starts at 5x and bounces down to 1x over 0.5 s. The origin is centred so
		// it shrinks about its middle.
		if(isActions && usedMagic[line] != null)
		{
			usedMagic[line].setOrigin(usedMagic[line].getWidth()/2, usedMagic[line].getHeight()/2 );
			usedMagic[line].setScale(5);
			usedMagic[line].addAction(Actions.scaleTo(1, 1,0.5f, Interpolation.bounceOut));
		}
	}
	
	private void createUsedGun(Group group, boolean isAction)
	{
		if(usedGun != null)
		{
			usedGun.remove();
			usedGun.setPosition(group.getWidth() - usedGun.getWidth()*xGun, group.getHeight() - usedGun.getHeight()*xGun);
			// setZIndex only takes effect once the actor has a parent, so it is applied after
			// addActor. Index 3 is clamped to the last slot when there are fewer children.
			group.addActor(usedGun);
			usedGun.setZIndex(3);
			usedGun.setZIndex(3);
		}
		else
		{
			usedGun = new Image(buttonAtlas.equipted);
			usedGun.setZIndex(3);
			usedGun.setSize(usedGun.getWidth()*scaleGun, usedGun.getHeight()*scaleGun);
			usedGun.setPosition(group.getWidth() - usedGun.getWidth()*xGun, group.getHeight() - usedGun.getHeight()*xGun);
			group.addActor(usedGun);
		}
		if(isAction && usedGun != null)
		{
			usedGun.setOrigin(usedGun.getWidth()/2, usedGun.getHeight()/2);
			usedGun.setScale(5);
			usedGun.setZIndex(3);
			usedGun.addAction(Actions.scaleTo(1, 1,0.5f, Interpolation.bounceOut));
		}
	}
	
	/**
	 * Centred horizontally, 10 units above the group's bottom. The size is fixed at 60x60 only
	 * when first created.
	 */
	private void createUsedMc(Group group, boolean isAction)
	{
		if(usedCharacter != null)
		{
			usedCharacter.remove();
			usedCharacter.setPosition(group.getWidth()/2-usedCharacter.getWidth()/2, 10);
			group.addActor(usedCharacter);
		}
		else
		{
			usedCharacter = new Image(buttonAtlas.equipted);
			usedCharacter.setSize(60,60);
			usedCharacter.setPosition(group.getWidth()/2-usedCharacter.getWidth()/2, 10);
			group.addActor(usedCharacter);
		}
		if(isAction && usedCharacter != null)
		{
			// Bottom-centre origin, so the marker settles onto its base while shrinking.
			usedCharacter.setOrigin(usedCharacter.getWidth()/2, 0);
			usedCharacter.setScale(5);
			usedCharacter.addAction(Actions.scaleTo(1, 1,0.5f, Interpolation.bounceOut));
		}
	}
	
	/**
	 * Placed 60 units below the group's bottom edge, with its left edge at the group's horizontal
	 * centre.
	 */
	private void createUsedPet(Group group, boolean isAction)
	{
		if(usedPet != null)
		{
			usedPet.remove();
			usedPet.setPosition(group.getWidth()/2, -60);
			group.addActor(usedPet);
		}
		else
		{
			usedPet = new Image(buttonAtlas.equipted);
			usedPet.setSize(60,60);
			usedPet.setPosition(group.getWidth() /2, -60);
			group.addActor(usedPet);
		}
		if(isAction && usedPet != null)
		{
			usedPet.setOrigin(usedPet.getWidth()/2, 0);
			usedPet.setScale(5);
			usedPet.addAction(Actions.scaleTo(1, 1,0.5f, Interpolation.bounceOut));
		}
	}
	
	/**
	 * Slides the table one page width to the left. isClick blocks further slides until this one
	 * finishes and is restored in the run action. The slide is allowed only while another page
	 * lies to the right. For example, with table width 900 and page width 300, it is allowed at x
	 * = 0 and x = -300 but not at x = -600.
	 */
	private void clikNextMC(final Table tab, final Runnable run_)
	{
		if(isClick && Math.abs(tab.getX()) < tab.getWidth()-table_character.getWidth())
		{
			isClick = false;
			tab.addAction(Actions.sequence(JActions.moveXTo(tab.getX()-table_character.getWidth(), 0.3f, Interpolation.exp10In),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							isClick = true;
							if(run_ != null)
								run_.run();
						}
					})
			));
		}
	}
	
	/**
	 * Slides one page to the right, allowed only while the table is left of its start (x < 0). It
	 * uses the same isClick lock as clikNextMC.
	 */
	private void clikPreviewMC(final Table tab, final Runnable run_)
	{
		if(isClick && tab.getX() < 0)
		{
			isClick = false;
			tab.addAction(Actions.sequence(JActions.moveXTo(tab.getX()+table_character.getWidth(), 0.3f, Interpolation.exp10In),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							isClick = true;
							if(run_ != null)
								run_.run();
						}
					})
			));
		}
	}
	
	/**
	 * posCurretnObj_: 0 = locked (unlock only), 1 = equip and upgrade, 2 = equip only. Other
	 * values leave the buttons as they were. Touchable changes with visibility so hidden buttons
	 * ignore taps.
	 */
	private void visiableUpgradeAndEqiup(int posTable_,int posCurretnObj_, int level_,int id_)
	{
		alertRequite[posTable_].setVisible(false);
		if(posCurretnObj_ == 0)
		{
			buttonEquip[posTable_].setVisible(false);
			buttonEquip[posTable_].setTouchable(Touchable.disabled);
			buttonUprage[posTable_].setVisible(false);
			buttonUprage[posTable_].setTouchable(Touchable.disabled);
			buttonUnlock[posTable_].setVisible(true);
			buttonUnlock[posTable_].setTouchable(Touchable.enabled);
		}
		else
			if(posCurretnObj_ == 1)
		{
			buttonEquip[posTable_].setVisible(true);
			buttonEquip[posTable_].setTouchable(Touchable.enabled);
			buttonUprage[posTable_].setVisible(true);
			buttonUprage[posTable_].setTouchable(Touchable.enabled);
			buttonUnlock[posTable_].setVisible(false);
			buttonUnlock[posTable_].setTouchable(Touchable.disabled);
		}
		else
			if(posCurretnObj_ == 2)
		{
			buttonEquip[posTable_].setVisible(true);
			buttonEquip[posTable_].setTouchable(Touchable.enabled);
			buttonUprage[posTable_].setVisible(false);
			buttonUprage[posTable_].setTouchable(Touchable.disabled);
			buttonUnlock[posTable_].setVisible(false);
			buttonUnlock[posTable_].setTouchable(Touchable.disabled);
		}
		// Magic at level 0 cannot be equipped. The colour is reset to white here before the checks
		// below, which may grey it again for the item already equipped.
		if(level_ == 0 && posTable_ ==1)
		{
			buttonEquip[posTable_].setTouchable(Touchable.disabled);
			buttonEquip[posTable_].setColor(Color.DARK_GRAY);
		}
		else
			buttonEquip[posTable_].setColor(Color.WHITE);
		if(posTable_ == 0)
		{
			if(id_ == G.config.isSelectedGunID())
			{
				buttonEquip[posTable_].setTouchable(Touchable.disabled);
				buttonEquip[posTable_].setColor(Color.DARK_GRAY);
			}
		}
		else
			if(posTable_ == 1)
		{
			// Magic has three equipped slots, so matching any of them greys out Equip.
			if(id_ == G.config.isSelectedMagicLavaID() || id_ == G.config.isSelectedMagicKameID() || id_ == G.config.isSelectedMagicThunderID())
			{
				buttonEquip[posTable_].setTouchable(Touchable.disabled);
				buttonEquip[posTable_].setColor(Color.DARK_GRAY);
			}
		}
		else
			if(posTable_ == 2)
		{
			if(id_ == G.config.isSelectedMCID())
			{
				buttonEquip[posTable_].setTouchable(Touchable.disabled);
				buttonEquip[posTable_].setColor(Color.DARK_GRAY);
			}
		}
		else
			if(posTable_== 3)
		{
			if(id_ == G.config.isSelectedPetID())
			{
				buttonEquip[posTable_].setTouchable(Touchable.disabled);
				buttonEquip[posTable_].setColor(Color.DARK_GRAY);
			}
		}
		
	}
	/**
	 * Builds the text of the requirements still missing for the next level.
	 * 
	 * @param posTable_ 0: gun, 1: magic, 2: character, 3: pet
	 * @param id_ id of the object in its table
	 * @param level_ current level of the object
	 * @return the missing requirements, trimmed; empty when there are none
	 */
	private String prequiteLevelMCNext(int posTable_,int id_, int level_)
	{
		String prequite = "";
		// Requirements are looked up for the next level, not the current one.
		int i = level_ + 1;
		// The i < 20 bound applies only to the magic branch.
		if(i < 20 && posTable_ == 1)
		{
			// Ids 0-2 are lava, 3-5 thunder and 6-8 kame. The row index is the position within the
			// family. The first skill of each family needs only an MC level. The second and third
			// also need the preceding skill (id_-1) at a given level.
			switch (id_) {
//LAVA				
				case 0:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][i])+ " ";
				}
					break;
				case 1:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][i])+ " ";
					if(G.config.getLevelSpecialSkillPLayer(id_-1) < G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i]))
						prequite += strNameObject[posTable_][id_-1]+ strLevelAffter + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i]);
				}
					break;
				case 2:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][i])+ " ";
					if(G.config.getLevelSpecialSkillPLayer(id_-1) < G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i]))
						prequite += strNameObject[posTable_][id_-1]+ strLevelAffter + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i]);
				}
					break;
				case 3:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][i])+ " ";
				}
					break;
				case 4:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][i])+ " ";
					if(G.config.getLevelSpecialSkillPLayer(id_-1) < G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i]))
						prequite += strNameObject[posTable_][id_-1]+ strLevelAffter + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i]);
				}
					break;
				case 5:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][i])+ " ";
					if(G.config.getLevelSpecialSkillPLayer(id_-1) < G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i]))
						prequite += strNameObject[posTable_][id_-1]+ strLevelAffter + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i]);
				}
					break;
				case 6:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][i])+ " ";
				}
					break;
				case 7:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][i]))
						prequite +=strLevelMC + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][i])+ " ";
					if(G.config.getLevelSpecialSkillPLayer(id_-1) < G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i]))
						prequite += strNameObject[posTable_][id_-1]+ strLevelAffter + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i]);
				}
					break;
				case 8:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][i])+ " ";
					if(G.config.getLevelSpecialSkillPLayer(id_-1) < G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i]))
						prequite += strNameObject[posTable_][id_-1]+ strLevelAffter + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i]);	
				}
					break;
					
				default:
					break;
			}
		}
		else
			if(posTable_ == 2)
		{
			// Characters have no requirements, so this branch always yields an empty string.
			switch (id_) {
//MC
				default:
					break;
			}
		}
		else
			if(posTable_ == 3)
		{
			switch (id_) {
//PET	
				case 0:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[i])+ " ";
				}
					break;
				case 1:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[i])+ " ";
				}
					break;
				case 2:
				{
					if(G.config.getLevelMC() < G.levelVaules.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[i]))
						prequite += strLevelMC + G.levelVaules.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[i])+ " ";
				}
					break;
				default:
					break;
			}
		}
		
		// trim drops the space that follows each MC-level entry. The result is empty when every
		// requirement is met.
		return prequite.trim();
	}
}
