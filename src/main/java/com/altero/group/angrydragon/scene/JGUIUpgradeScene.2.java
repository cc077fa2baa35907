package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

import java.util.HashMap;

/**
 * Upgrade screen with skill, magic, character, pets and mission panels. Each panel is its own
 * Group under the same parent, so only the panel being shown should be visible at a time.
 */
public class JGUIUpgradeScene extends JScene{
	
	private Label money_diamon;
	private Label money_egg;
	
	private Stage stage;
	private Group group;
	
	private Table tableMission;
	
	private Group group_reward;
	private Label[] alertRequite;
	private R.ButtonAtlas buttonAtlas;
	private Group group_Character;
	private Table table_character;
	private Label hp_mc;
	private Label mana_mc;
	private Group group_magic;
	private Group group_sklill;
	private Group group_pets;
	private Table table_magic;
	private Table table_skill;
	private Table table_pets;
	
	private Group groupSkillMoney;
	private Label moneyEggSkill;
	private Label moneyDiamonSkill;
	
	private Group groupPetsMoney;
	private Label moneyEggPets;
	private Label moneyDiamonPets;
	private Group groupMagicMoney;
	private Label moneyEggMagic;
	private Label moneyDiamonMagic;
	private Group groupCharacterMoney;
	private Label moneyEggCharacter;
	private Label moneyDiamonCharacter;
	private Image borderSkill;
	private HashMap<Integer, SkillSpecialGroup> hashSpecialList;
	private HashMap<Integer, SkillGroup> hashSkillList;
	private Table table_anim_mc;
	private HashMap<Integer, GroupMC> hashMCList;
	private Table table_anim_pet;
	private HashMap<Integer, GroupPet> hashPetsList;
	private JGUIGameScene.STYLE_MAP styleMap;
	private int levelMap;
	
	/**
	 * Builds every panel once. stage, group, buttonAtlas, the four hash maps and alertRequite (at
	 * least 4 slots) must be set first. alertRequite slots map to panels as 0 skill, 1 magic, 2
	 * character, 3 pets.
	 */
	private void createContent() {
		Image boardInfo = new Image(buttonAtlas.infoBarUpgrade);
		boardInfo.setSize(790, 100);
		// y = 640 - 100 - 10 = 530, so the bar's top edge sits 10 below the 640 line.
		boardInfo.setPosition(-20, 640-boardInfo.getHeight()-10);
		group.addActor(boardInfo);
		
		money_egg = new Label(G.config.getGold()+"", G.uiFactory.labelstyleFont32);
		money_egg.setPosition(350,578);
		
		Image boardInfoEgg = new Image(buttonAtlas.infoBarEgg);
		// Each currency icon sits 45 left of its label, at the same height.
		boardInfoEgg.setPosition(money_egg.getX()-45, money_egg.getY());
		stage.addActor(boardInfoEgg);
		stage.addActor(money_egg);
		
		money_diamon = new Label(G.config.getDiamon()+"", G.uiFactory.labelstyleFont32);
		money_diamon.setPosition(350,537);
		
		Image boardInfoDiamon = new Image(buttonAtlas.infoBarDiamon);
		boardInfoDiamon.setPosition(money_diamon.getX()-45, money_diamon.getY());
		stage.addActor(boardInfoDiamon);
		stage.addActor(money_diamon);
		
		// The stored level is zero-based, so it is shown plus one.
		Label MC = new Label("Level : "+(G.config.getLevelMC()+1), G.uiFactory.labelstyleFont44);
		MC.setWidth(180);
		MC.setAlignment(Align.center, Align.center);
		MC.setPosition(100, 570);
		stage.addActor(MC);
		
		// Endless mode has no stage number. Other modes show levelMap plus one.
		Label state = new Label("Stage : "+(styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : (this.levelMap+1)), G.uiFactory.labelstyleFont44);
		state.setWidth(230);
		state.setAlignment(Align.center, Align.center);
		state.setPosition(530, 585);
		stage.addActor(state);
		
		Label chapter = new Label("Chapter : "+(styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : Utils.getChapterCurrentUnlock(this.levelMap)), G.uiFactory.labelstyleFont44);
		chapter.setWidth(230);
		chapter.setAlignment(Align.center, Align.center);
		chapter.setPosition(530, 550);
		stage.addActor(chapter);
		
		group_sklill = new Group();
		group_sklill.setSize(group.getWidth(), group.getHeight()-50);
		group.addActor(group_sklill);
		
		table_skill = new Table();
		final ScrollPane scroll = new ScrollPane(table_skill);
		// Only horizontal scrolling is allowed, so the two skill rows scroll sideways.
		scroll.setScrollingDisabled(false, true);
        scroll.setSize(group_sklill.getWidth()-100, group_sklill.getHeight()-100);
        // The pane's height is the panel height minus 100. Raising it by 50 puts its top edge
        // level with the parent group's top, because this panel is 50 shorter than the parent.
        scroll.setPosition(group_sklill.getWidth()/2-scroll.getWidth()/2, group_sklill.getHeight()-scroll.getHeight()+50);
        group_sklill.addActor(scroll);
        
        Image diamon = new Image(buttonAtlas.boardDiamon);
        Image egg = new Image(buttonAtlas.boardEgg);
        // The egg board is stacked above the diamond board with a 20 gap. The group height of 2.8
        // egg heights leaves room for both boards.
        egg.setY(diamon.getHeight()+20);
        groupSkillMoney = new Group();
        groupSkillMoney.setSize(egg.getWidth(), egg.getHeight()*2.8f);
        groupSkillMoney.setPosition(500, 55);
        group_sklill.addActor(groupSkillMoney);
        groupSkillMoney.addActor(diamon);
        groupSkillMoney.addActor(egg);
        
        moneyEggSkill = new Label("0", G.uiFactory.labelstyleFont32);
        // The amount labels start 60 right of the board edge, 2 above the board's base.
        moneyEggSkill.setPosition(60, egg.getY()+2);
        moneyDiamonSkill = new Label("0", G.uiFactory.labelstyleFont32);
        moneyDiamonSkill.setPosition(60, diamon.getY()+2);
        groupSkillMoney.addActor(moneyEggSkill);
        groupSkillMoney.addActor(moneyDiamonSkill);
        
        alertRequite[0] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
        alertRequite[0].setColor(Color.RED);
        alertRequite[0].setSize(150, groupSkillMoney.getHeight());
        alertRequite[0].setWrap(true);
        alertRequite[0].setAlignment(Align.center);
        // The requirement alert sits 40 right of the cost boards and matches their height.
        alertRequite[0].setPosition(groupSkillMoney.getX()+groupSkillMoney.getWidth()+40, groupSkillMoney.getY());
        group_sklill.addActor(alertRequite[0]);
        
        
        group_pets = new Group();
        group_pets.setSize(group.getWidth(), group.getHeight()-0);
        group.addActor(group_pets);
        
        table_pets = new Table();
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = G.uiFactory.labelstyleFont32.font;
        // Window clips its children, so only one panel-width of the triple-width pet strip added
        // below shows at a time.
        Window window = new Window("", windowStyle);
        window.setSize(group_pets.getWidth()-100, group_pets.getHeight()-190);
        window.setPosition(group_pets.getWidth()/2-window.getWidth()/2, group_pets.getHeight()-window.getHeight());
        group_pets.addActor(window);
        // table_pets is added with addActor rather than through a layout, so it must be sized by
        // hand to fill the window.
        table_pets.setSize(window.getWidth(), window.getHeight());
        window.addActor(table_pets);

        diamon = new Image(buttonAtlas.boardDiamon);
        egg = new Image(buttonAtlas.boardEgg);
        egg.setY(diamon.getHeight()+20);
        groupPetsMoney = new Group();
        groupPetsMoney.setSize(egg.getWidth(), egg.getHeight()*2.8f);
        groupPetsMoney.setPosition(500, 55);
        group_pets.addActor(groupPetsMoney);
        groupPetsMoney.addActor(diamon);
        groupPetsMoney.addActor(egg);
        
        moneyEggPets = new Label("0", G.uiFactory.labelstyleFont32);
        moneyEggPets.setPosition(60, egg.getY()+2);
        moneyDiamonPets = new Label("0", G.uiFactory.labelstyleFont32);
        moneyDiamonPets.setPosition(60, diamon.getY()+2);
        groupPetsMoney.addActor(moneyEggPets);
        groupPetsMoney.addActor(moneyDiamonPets);
        
        alertRequite[3] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
        alertRequite[3].setColor(Color.RED);
        alertRequite[3].setSize(150, groupPetsMoney.getHeight());
        alertRequite[3].setWrap(true);
        alertRequite[3].setAlignment(Align.center);
        alertRequite[3].setPosition(groupPetsMoney.getX()+groupPetsMoney.getWidth()+40, groupPetsMoney.getY());
        group_pets.addActor(alertRequite[3]);
        
        group_magic = new Group();
        group_magic.setSize(group.getWidth(), group.getHeight()-0);
        group.addActor(group_magic);

        // Decorative arrows in 3 rows and 2 columns: x = 320 and 580, y = 225, 305 and 385. They
        // are added before the magic scroll pane, so they draw behind it.
        for (int k = 0; k < 3; k++) {
			for (int q = 0; q < 2; q++) {
		        Image arrow = new Image(buttonAtlas.arrow);
		        arrow.setPosition(320+(q*130)*2, 225+(k*80));
		        group_magic.addActor(arrow);
			}
		}
        
        table_magic = new Table();
		final ScrollPane sc = new ScrollPane(table_magic);
		sc.setScrollingDisabled(false, true);
		sc.setSize(group_magic.getWidth()-100, group_magic.getHeight()-190);
		// The magic pane's top edge sits 10 below the panel top.
		sc.setPosition(group_magic.getWidth()/2-sc.getWidth()/2, group_magic.getHeight()-sc.getHeight()-10);
        group_magic.addActor(sc);
        
        diamon = new Image(buttonAtlas.boardDiamon);
        egg = new Image(buttonAtlas.boardEgg);
        egg.setY(diamon.getHeight()+20);
        groupMagicMoney = new Group();
        groupMagicMoney.setSize(egg.getWidth(), egg.getHeight()*2.8f);
        groupMagicMoney.setPosition(500, 55);
        group_magic.addActor(groupMagicMoney);
        groupMagicMoney.addActor(diamon);
        groupMagicMoney.addActor(egg);
        
        moneyEggMagic = new Label("0", G.uiFactory.labelstyleFont32);
        moneyEggMagic.setPosition(60, egg.getY()+2);
        moneyDiamonMagic = new Label("0", G.uiFactory.labelstyleFont32);
        moneyDiamonMagic.setPosition(60, diamon.getY()+2);
        groupMagicMoney.addActor(moneyEggMagic);
        groupMagicMoney.addActor(moneyDiamonMagic);
        
        alertRequite[1] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
        alertRequite[1].setColor(Color.RED);
        alertRequite[1].setSize(150, groupMagicMoney.getHeight());
        alertRequite[1].setWrap(true);
        alertRequite[1].setAlignment(Align.center);
        alertRequite[1].setPosition(groupMagicMoney.getX()+groupMagicMoney.getWidth()+40, groupMagicMoney.getY());
        group_magic.addActor(alertRequite[1]);
        
        group_Character = new Group();
        group_Character.setSize(group.getWidth(), group.getHeight()-0);
        group.addActor(group_Character);

        table_character = new Table();
        windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = G.uiFactory.labelstyleFont32.font;
        window = new Window("", windowStyle);
        window.setSize(group_Character.getWidth()-100, group_Character.getHeight()-190);
        window.setPosition(group_Character.getWidth()/2-window.getWidth()/2, group_Character.getHeight()-window.getHeight());
        group_Character.addActor(window);
        table_character.setSize(window.getWidth(), window.getHeight());
        window.addActor(table_character);

        diamon = new Image(buttonAtlas.boardDiamon);
        egg = new Image(buttonAtlas.boardEgg);
        egg.setY(diamon.getHeight()+20);
        groupCharacterMoney = new Group();
        groupCharacterMoney.setSize(egg.getWidth(), egg.getHeight()*2.8f);
        groupCharacterMoney.setPosition(500, 55);
        group_Character.addActor(groupCharacterMoney);
        groupCharacterMoney.addActor(diamon);
        groupCharacterMoney.addActor(egg);
        
        moneyEggCharacter = new Label("0", G.uiFactory.labelstyleFont32);
        moneyEggCharacter.setPosition(60, egg.getY()+2);
        moneyDiamonCharacter = new Label("0", G.uiFactory.labelstyleFont32);
        moneyDiamonCharacter.setPosition(60, diamon.getY()+2);
        groupCharacterMoney.addActor(moneyEggCharacter);
        groupCharacterMoney.addActor(moneyDiamonCharacter);
        
        alertRequite[2] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
        alertRequite[2].setColor(Color.RED);
        alertRequite[2].setSize(150, groupCharacterMoney.getHeight());
        alertRequite[2].setWrap(true);
        alertRequite[2].setAlignment(Align.center);
        alertRequite[2].setPosition(groupCharacterMoney.getX()+groupCharacterMoney.getWidth()+40, groupCharacterMoney.getY());
        group_Character.addActor(alertRequite[2]);
        
        // Slots 9 and 10 of iconSpecialSkill are used here, beyond the 0 to 8 used by the magic
        // grid. The array needs at least 11 entries.
        Image hpIc = new Image(buttonAtlas.iconSpecialSkill[9]);
        hpIc.setPosition(45, group_Character.getHeight()/2-hpIc.getHeight()+20);
        group_Character.addActor(hpIc);
        
        hp_mc = new Label("0", G.uiFactory.labelstyleFont32);
        hp_mc.setPosition(hpIc.getX()+60, hpIc.getY()+15);
        hp_mc.setWidth(100);
        hp_mc.setAlignment(Align.center);
        group_Character.addActor(hp_mc);
        
        Image manaIc = new Image(buttonAtlas.iconSpecialSkill[10]);
        // Mirrors the HP icon: 45 in from the right edge instead of the left.
        manaIc.setPosition(group_Character.getWidth()-(manaIc.getWidth()+45), group_Character.getHeight()/2-manaIc.getHeight()+20);
        group_Character.addActor(manaIc);
        
        mana_mc = new Label("0", G.uiFactory.labelstyleFont32);
        mana_mc.setPosition(manaIc.getX()+60, manaIc.getY()+15);
        mana_mc.setWidth(100);
        mana_mc.setAlignment(Align.center);
        group_Character.addActor(mana_mc);
        
        group_reward = new Group();
        group_reward.setSize(group.getWidth(), group.getHeight());
        group.addActor(group_reward);
        
        tableMission = new Table();
        
		final ScrollPane scrollMission = new ScrollPane(tableMission);
		scrollMission.setSize(group.getWidth()-40, group.getHeight()-60);
		// Missions scroll vertically only.
		scrollMission.setScrollingDisabled(true, false);
		scrollMission.setPosition(group.getWidth()/2-scrollMission.getWidth()/2, group.getHeight()/2-scrollMission.getHeight()/2+20);
        group_reward.addActor(scrollMission);
        
        // Null and finished missions get no row. Padding is chosen by array index, so when the
        // first or last entry is skipped, that end gets no extra padding.
        for (int k = 0; k < G.config.getDataMission().length; k++) {
			if (G.config.getDataMission()[k] != null && !G.config.getDataMission()[k].isFinish()) {
	            // This local variable hides the field group inside the loop. groupMission receives
	            // the new empty Group, not the scene's parent group.
	            Group group = new Group();
	            Group groupM = groupMission(group, G.config.getDataMission()[k]);
	            if(k==0) tableMission.add(groupM).padTop(20);
	            else if(k==G.config.getDataMission().length-1) tableMission.add(groupM).padBottom(25);
	            else tableMission.add(groupM);
	            tableMission.row();
			}
		}
        // 2 rows of 4 give skill ids 0 to 7. The ids key hashSkillList and index iconSkill, so
        // iconSkill needs at least 8 entries.
        int idx = 0;
        for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {          
		        SkillGroup sk = new SkillGroup(buttonAtlas.iconSkill[idx], buttonAtlas.borderSkill[2], idx);
				table_skill.add(sk).spaceLeft(10).spaceRight(60);
				hashSkillList.put(idx, sk);
				idx++;
			}
			table_skill.row();
		}
        
        idx = 0;
        // 3 rows of 3 give special ids 0 to 8 in hashSpecialList.
        for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {          
		        SkillSpecialGroup sk = new SkillSpecialGroup(buttonAtlas.iconSpecialSkill[idx], buttonAtlas.borderSkill[0], idx);
				table_magic.add(sk).spaceLeft(10).spaceRight(30);
				hashSpecialList.put(idx, sk);
				idx++;
			}
			table_magic.row();
		}
        
		table_anim_mc = new Table();
		float w = table_character.getWidth();
		// The strip is three panel-widths wide, one slot per character, so moving it shows one
		// slot at a time through the window.
		table_anim_mc.setSize(w*3, table_character.getHeight());
		table_character.addActor(table_anim_mc);
		for (int i = 0; i < 3; i++) {
			float h = table_character.getHeight();
			GroupMC mc = new GroupMC(i, h);
			// Centres each character in its own slot. For example, with w = 600 the centres fall
			// at 300, 900 and 1500.
			mc.setPosition(i*w+w/2-mc.getWidth()/2, table_anim_mc.getHeight()/2-mc.getHeight()/2);
			table_anim_mc.addActor(mc);
			hashMCList.put(i, mc);
		}
		table_anim_pet = new Table();
		w = table_pets.getWidth();
		table_anim_pet.setSize(w*3, table_pets.getHeight());
		table_pets.addActor(table_anim_pet);
		// Same layout as the character strip: three pets keyed 0 to 2, each centred in its own
		// panel-width slot.
		for (int i = 0; i < 3; i++) {
			GroupPet pet = new GroupPet(i);
			pet.setPosition(i*w+w/2-pet.getWidth()/2, table_anim_pet.getHeight()/2-pet.getHeight()/2);
			table_anim_pet.addActor(pet);
			hashPetsList.put(i, pet);
		}
	}
     
}
