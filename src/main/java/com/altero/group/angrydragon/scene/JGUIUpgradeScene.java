package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.ScaleButton;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.altero.group.common.ui.MultiColorLable;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;

import java.util.HashMap;

public class JGUIUpgradeScene extends JScene {
    private final int STATUS_UPGADE_LOCK = 0;
    private final int STATUS_UPGADE_UNLOCK = 1;
    private final int STATUS_UPGADE_UNLOCK_MAX = 2;
    private final int POS_TABLE_SKILL = 0;
    private final int POS_TABLE_MAGIC = 1;
    private final int POS_TABLE_CHARACTER = 2;
    private final int POS_TABLE_PETS = 3;

    public class CreateButton extends Button {
        private Runnable run = null;

        public CreateButton(TextureRegion up, TextureRegion down, Runnable runAble_) {
            super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
            run = runAble_;
            // A click listener is attached only when a runnable is given here. A button built with
            // null never reacts to clicks, even after setRunable.
            if (run != null) {
                addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        AudioManager.playSound(G.uiFactory.soundClick);
                        // The runnable is read at click time, so a later setRunable call changes
                        // what an existing listener runs.
                        CreateButton.this.run.run();
                    }
                });
            }
        }

        public void setRunable(Runnable runAble_) {
            run = runAble_;
        }
    }

    private Stage stage;
    private Group group;
    private ButtonImage buttonMagic, buttonSkill, buttonCharacter, buttonPet, buttonReward;
    private Image imFogBoard = null;
    private Group group_magic, group_sklill, group_Character, group_pets, group_reward;
    private Table table_anim_mc, table_anim_pet;
    private Label hp_mc, mana_mc, money_diamon, money_egg, moneyEggSkill, moneyEggMagic, moneyEggCharacter, moneyEggPets, moneyDiamonSkill,
            moneyDiamonMagic, moneyDiamonCharacter, moneyDiamonPets;
    private Label[] alertRequite = new Label[4];

    private R.ButtonAtlas buttonAtlas = null;
    private R.PlayerAtlas atlasPlayer = null;
    private R.MissinAtlas missionAtlas = null;
    private R.CommonAtlas commonAtlas = null;
    private Image borderSkill = null, borderSpecialSkill = null;
    private Image[] usedMagic = new Image[3];
    private Image[] lockMC = new Image[3], lockPet = new Image[3];
    private CreateButton[] buttonUprage = new CreateButton[4];
    private CreateButton[] buttonUnlock = new CreateButton[4];
    private CreateButton[] buttonEquip = new CreateButton[4];
    private MultiColorLable[] strTitleObject = new MultiColorLable[4];
    private MultiColorLable[] strNextObject = new MultiColorLable[4];
    private MultiColorLable[] strInfoCurrentObject = new MultiColorLable[4];
    private MultiColorLable[] strPrequete = new MultiColorLable[4];

    private HashMap<Integer, SkillSpecialGroup> hashSpecialList = new HashMap<Integer, SkillSpecialGroup>();
    private HashMap<Integer, SkillGroup> hashSkillList = new HashMap<Integer, SkillGroup>();
    private HashMap<Integer, GroupMC> hashMCList = new HashMap<Integer, GroupMC>();
    private HashMap<Integer, GroupPet> hashPetsList = new HashMap<Integer, GroupPet>();
    private ScaleButton buttonPreviewMC,buttonNextMC,buttonPreviewPet,buttonNextPet;
    private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;
    private int levelMap = 0;
    private boolean isClick = true;
    private boolean missionClaim = false;
    private Table tableMission,tabRequite,table_character,table_skill,table_magic,table_pets;
    private String strLevelMC = "Player Level ", strLevelAffter = " Level ";
    private Image usedCharacter,usedPet,usedGun;
    private Group groupSkillMoney,groupMagicMoney,groupCharacterMoney,groupPetsMoney;
    boolean isShowReward = false;
    private final String[][] strNameObject = new String[][] { { "Fireball", "Comet", "Bolt Ball", "Ice Ball", "Fireworks", "Following",
            "Twisted", "Sweeping fire" }, { "Lava", "Meteor", "Mega Meteor", "Lighting", "Thunder Storm", "Mega Storm", "Kame",
            "Kamejoko", "Mega kame" }, { "Thorn", "ERROL", "Dagura" }, { "Ruby", "Dakota", "Loki" } };


    private final String strNext = "Next : ";
    private final String strManaNext = "Next Mana : ";
    private final String strHPNext = "Next HP : ";
    private final String strCurrent = "Damage : ";
    private final String strLimit = "Max";
    float zizeScale = 0.25f, sizeX = 1, scaleGun = 0.3f, xGun = 0.9f, maxScale = 1, minScale = 0.8f;
    int xDefault = 30;
    private Runnable runBack;

    public JGUIUpgradeScene(int level_, JGUIGameScene.STYLE_MAP styleMap_, Runnable back_) {
        super();
        runBack = back_;
        styleMap = styleMap_;
        levelMap = level_;
    }

    @Override
    public JResourceBag requireResources() {
        JResourcePointerContainer c = new JResourcePointerContainer();
        // add the button atlas
        c.add(G.r.buttonAtlas);
        c.add(G.r.bgMenu0);
        c.add(G.r.bgMenu1);
        // add the player atlas
        c.add(G.r.playerAtlas);
        // mission
        c.add(G.r.missionAtlas);
        c.add(G.r.commonAtlas);
        return G.resourceManager.add(c);
    }

    @Override
    public void create() {
        buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
        atlasPlayer = (R.PlayerAtlas) bag.getUserData(G.r.playerAtlas);
        missionAtlas = (R.MissinAtlas) bag.getUserData(G.r.missionAtlas);
        commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

        // A 960x640 stage with the camera at its centre makes stage coordinates run 0..960 by
        // 0..640. Adding it first gives it input before other processors.
        stage = new Stage(960, 640);
        stage.getCamera().position.set(480, 320, 1);
        addInputProcessorFirst(stage);

        Image bg0 = new Image(bag.get(G.r.bgMenu0, Texture.class));
        stage.addActor(bg0);

        Image bg1 = new Image(bag.get(G.r.bgMenu1, Texture.class));
        stage.addActor(bg1);

        Image board = new Image(G.uiFactory.createNinePatch(buttonAtlas.boardUpgrade));
        group = new Group();
        group.setSize(board.getWidth(), board.getHeight());
        // Centred horizontally on the 960-wide stage and anchored to the bottom.
        group.setPosition(480 - group.getWidth() / 2, 0);

        // The fog is added before the board so it draws underneath it. Disabling touch lets clicks
        // reach the board and the content above.
        imFogBoard = new Image(commonAtlas.black);
        imFogBoard.setColor(1, 1, 1, 0.6f);
        imFogBoard.setTouchable(Touchable.disabled);
        // The fog is 92% of the board width and 140 high, centred, with its bottom at 8% of the
        // height. For an 800-wide board it is 736 wide at x = 32.
        imFogBoard.setSize(group.getWidth() * 0.92f, 140);
        imFogBoard.setPosition(group.getWidth() / 2 - imFogBoard.getWidth() / 2, group.getHeight() * 0.08f);
        group.addActor(imFogBoard);
        group.addActor(board);
        stage.addActor(group);
        // The content and buttons must exist before the selection checks below look them up.
        createContent();
        createButton();
        checkButtonChangeFrame(buttonSkill);
        // A negative saved ID means nothing is selected, and entry 0 is used instead. Each map
        // must already hold the saved ID and key 0, or get returns null and the call throws.
        if (G.config.isSelectedMagicLavaID() >= 0) {
            hashSpecialList.get(G.config.isSelectedMagicLavaID()).checkSelectObjt(false);
        } else
            hashSpecialList.get(0).checkSelectObjt(false);
        if (G.config.isSelectedGunID() >= 0)
            hashSkillList.get(G.config.isSelectedGunID()).checkSelectObjt(false);
        else
            hashSkillList.get(0).checkSelectObjt(false);
        // When a character is selected, entry 0 is checked after it, so entry 0's call runs last.
        if (G.config.isSelectedMCID() >= 0) {
            hashMCList.get(G.config.isSelectedMCID()).checkSelectObjt(false);
            hashMCList.get(0).checkSelectObjt(false);
        } else
            hashMCList.get(0).checkSelectObjt(false);
        if (G.config.isSelectedPetID() >= 0) {
            hashPetsList.get(G.config.isSelectedPetID()).checkSelectObjt(false);
            hashPetsList.get(0).checkSelectObjt(false);
        } else
            hashPetsList.get(0).checkSelectObjt(false);
        G.effManager.setCamera(G.camera);
        // Clears particles left by the previous scene and points effects at the shared camera.
        G.effManager.removeParticleAll();
        scalebutton(buttonSkill, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
        // Upgrade tutorial step 3 runs first, then step 4; -1 is passed once both are finished.
        if (!G.config.isFinishUpgrade1Tutorial()) {
            Helper.addTutorial(this, 3, 0);
        } else if (!G.config.isFinishUpgrade2Tutorial()) {
            Helper.addTutorial(this, 4, 0);
        } else
            Helper.addTutorial(this, -1, 0);
        G.flatformNative.showFullScreen();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void update(float dt) {
        stage.act(dt);
        Helper.updateTutorial(dt);
        G.effManager.update(dt);
    }

    @Override
    public void render() {
        // Draw order puts the tutorial and effects above the stage.
        stage.draw();
        Helper.drawTutorial();
        G.effManager.render();
    }


    @Override
    public boolean back() {
        // With no back runnable, back returns to the menu scene. Returning true marks back as
        // handled.
        if (runBack != null)
            runBack.run();
        else
            G.sceneManager.gotoScene(new JGUIMenuScene());
        return true;
    }

    @Override
    public void focus() {
        // Balances are reread on every focus, since a scene pushed over this one may have changed
        // them.
        money_diamon.setText("" + G.config.getDiamon());
        money_egg.setText("" + G.config.getGold());
        // The mission table is rebuilt only after a claim scene was pushed from here. Null and
        // finished missions get no row.
        if (missionClaim) {
            tableMission.clearActions();
            tableMission.clearChildren();
            for (int i = 0; i < G.config.getDataMission().length; i++) {
                if (G.config.getDataMission()[i] == null || G.config.getDataMission()[i].isFinish())
                    continue;
                Group groupMission = new Group();
                Group groupM = groupMission(groupMission, G.config.getDataMission()[i]);
                // Padding depends on the mission's array index, not on its rendered row. If
                // mission 0 or the last mission is skipped, the table gets no top or bottom
                // padding.
                if (i == 0)
                    tableMission.add(groupM).padTop(10);
                else if (i == G.config.getDataMission().length - 1) {
                    tableMission.add(groupM).padBottom(15);
                } else
                    tableMission.add(groupM);
                tableMission.row();
            }
        }
        // Cleared even when nothing was rebuilt, so the next focus rebuilds only if a new claim is
        // pushed below.
        missionClaim = false;
        // Once isShowReward is set, later focus calls push no more claim scenes. The break limits
        // each pass to one pushed claim.
        if (!isShowReward) {
            for (int i = 0; i < G.config.getDataMission().length; i++) {
                DataMission dataMission = G.config.getDataMission()[i];
                if (Helper.checkComleteMission(dataMission)) {
                    if (!dataMission.isFinish()) {
                        G.sceneManager.pushScene(new JGUIClaimMissionScene(dataMission));
                        isShowReward = true;
                        missionClaim = true;
                        break;
                    }
                }
            }
        }
    }

}
