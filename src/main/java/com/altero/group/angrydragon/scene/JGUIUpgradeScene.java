package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.ScaleButton;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.altero.group.common.ui.MultiColorLable;
import com.altero.group.common.ui.NicePachNode;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

import java.util.HashMap;

/**
 * Holds exactly one instance of each widget it edits; the card classes are inner (non-static)
 * classes so they reach these fields and the scene's helper methods such as hasMoney, setTextInfo
 * and visiableUpgradeAndEqiup directly.
 */
public class JGUIUpgradeScene extends JScene {
    /**
     * The posCurrentObj values passed to visiableUpgradeAndEqiup and setTextInfo follow this
     * numbering: 0 locked (only Unlock shown), 1 owned and below the cap (Equip and Upgrade
     * shown), 2 at the cap (only Equip shown).
     */
    private final int STATUS_UPGADE_LOCK = 0;
    private final int STATUS_UPGADE_UNLOCK = 1;
    private final int STATUS_UPGADE_UNLOCK_MAX = 2;
    /**
     * The posTable indices used across the class follow this numbering: 0 guns (SkillGroup), 1
     * magic (SkillSpecialGroup), 2 characters (GroupMC), 3 pets (GroupPet); every array of size 4
     * below is indexed this way.
     */
    private final int POS_TABLE_SKILL = 0;
    private final int POS_TABLE_MAGIC = 1;
    private final int POS_TABLE_CHARACTER = 2;
    private final int POS_TABLE_PETS = 3;

    /**
     * Button whose click action can be swapped after construction, so one on-screen Unlock,
     * Upgrade or Equip button per tab can serve whichever card the player last touched.
     */
    public class CreateButton extends Button {
        private Runnable run = null;

        /**
         * The click listener is attached only when the first runnable is non-null, so a button
         * built with null would ignore later setRunable calls; createButton therefore passes empty
         * runnables.
         */
        public CreateButton(TextureRegion up, TextureRegion down, Runnable runAble_) {
            super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
            run = runAble_;
            if (run != null) {
                addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        AudioManager.playSound(G.uiFactory.soundClick);
                        // The field is read at click time instead of being captured, which is what
                        // makes setRunable take effect on the very next click; the click sound
                        // plays before the action runs.
                        CreateButton.this.run.run();
                    }
                });
            }
        }

        /**
         * Cards call this each time they become the shown card, so the last card checked owns the
         * action; the previous runnable is simply dropped.
         */
        public void setRunable(Runnable runAble_) {
            run = runAble_;
        }
    }

    /**
     * Stage owning every actor of this scene; created in create() and disposed in dispose().
     */
    private Stage stage;
    /**
     * Board group centred at the bottom of the screen; all five tab groups, the tab buttons and
     * the Start button are its children, so their coordinates are relative to the board.
     */
    private Group group;
    /**
     * The five tab buttons; scalebutton lays them out in the order skill, magic, character, pet,
     * reward.
     */
    private ButtonImage buttonMagic, buttonSkill, buttonCharacter, buttonPet, buttonReward;
    /**
     * Semi-transparent black strip drawn under the board art; checkButtonChangeFrame hides it only
     * on the reward tab.
     */
    private Image imFogBoard = null;
    /**
     * One content group per tab; checkButtonChangeFrame keeps exactly one of them visible.
     */
    private Group group_magic, group_sklill, group_Character, group_pets, group_reward;
    /**
     * Strips three pages wide that slide left and right inside the character and pet windows to
     * show one card per page.
     */
    private Table table_anim_mc, table_anim_pet;
    /** money Label Values */
    private Label hp_mc, mana_mc, money_diamon, money_egg, moneyEggSkill, moneyEggMagic, moneyEggCharacter, moneyEggPets, moneyDiamonSkill,
            moneyDiamonMagic, moneyDiamonCharacter, moneyDiamonPets;
    /**
     * Red warning labels, one per posTable, placed beside each price box; visiableUpgradeAndEqiup
     * hides the one of the tab it updates.
     */
    private Label[] alertRequite = new Label[4];

    /**
     * Atlases are taken from the resource bag in create(), so they are null until create() has
     * run.
     */
    private R.ButtonAtlas buttonAtlas = null;
    private R.PlayerAtlas atlasPlayer = null;
    private R.MissinAtlas missionAtlas = null;
    private R.CommonAtlas commonAtlas = null;
    /**
     * A single highlight image per kind is moved from card to card by createBorder and
     * createSpecialBorder, so at most one gun card and one magic card carry a border.
     */
    private Image borderSkill = null, borderSpecialSkill = null;
    /**
     * One "equipped" badge per magic line: 0 lava, 1 thunder, 2 kame; createUsedMagic moves it to
     * the card chosen in that line.
     */
    private Image[] usedMagic = new Image[3];
    /** Lock icons, one per character */
    private Image[] lockMC = new Image[3], lockPet = new Image[3];
    /**
     * Shared per-tab action buttons; their runnables are rebound by each card's check method, and
     * visibility plus touchability decide which of them can fire.
     */
    private CreateButton[] buttonUprage = new CreateButton[4];
    private CreateButton[] buttonUnlock = new CreateButton[4];
    private CreateButton[] buttonEquip = new CreateButton[4];
    /**
     * Shared per-tab text: title, next value, description and a line that holds the current damage
     * (or the next HP on the character tab); setTextInfo rewrites all of them.
     */
    private MultiColorLable[] strTitleObject = new MultiColorLable[4];
    private MultiColorLable[] strNextObject = new MultiColorLable[4];
    private MultiColorLable[] strInfoCurrentObject = new MultiColorLable[4];
    private MultiColorLable[] strPrequete = new MultiColorLable[4];

    /**
     * Cards keyed by their id, filled in createContent; create() and the paging callbacks look
     * cards up here, and a lookup for an id that was never added returns null.
     */
    private HashMap<Integer, SkillSpecialGroup> hashSpecialList = new HashMap<Integer, SkillSpecialGroup>();
    private HashMap<Integer, SkillGroup> hashSkillList = new HashMap<Integer, SkillGroup>();
    private HashMap<Integer, GroupMC> hashMCList = new HashMap<Integer, GroupMC>();
    private HashMap<Integer, GroupPet> hashPetsList = new HashMap<Integer, GroupPet>();
    /**
     * Paging arrows; they are children of the fixed character and pet tables, not of the sliding
     * strips, so they stay in place while the strip moves.
     */
    private ScaleButton buttonPreviewMC,buttonNextMC,buttonPreviewPet,buttonNextPet;
    /**
     * Default only; the constructor overwrites it with the style that the Start button passes back
     * to JGUIGameScene.
     */
    private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;
    /**
     * Zero-based stage index; the header shows it plus one and the Start button passes it on
     * unchanged.
     */
    private int levelMap = 0;
    /**
     * Paging lock: cleared when a slide starts and set again by the slide's final action, so taps
     * during the 0.3 s animation are ignored.
     */
    private boolean isClick = true;
    /**
     * Set when focus() pushes a claim scene, so the next focus() rebuilds the mission list.
     */
    private boolean missionClaim = false;
    /**
     * tabRequite is a 960x200 strip at the top of the stage that stacks requirement messages from
     * addTextRequite.
     */
    private Table tableMission,tabRequite,table_character,table_skill,table_magic,table_pets;
    /**
     * Pieces of requirement text built by prequiteLevelMCNext, e.g. "Player Level " followed by a
     * required level.
     */
    private String strLevelMC = "Player Level ", strLevelAffter = " Level ";
    /**
     * Single "equipped" badges for character, pet and gun, each moved to whichever card is
     * equipped.
     */
    private Image usedCharacter,usedPet,usedGun;
    /**
     * Price boxes (egg board above diamond board) of each tab; the action buttons and warning
     * labels are positioned relative to them.
     */
    private Group groupSkillMoney,groupMagicMoney,groupCharacterMoney,groupPetsMoney;
    /**
     * Set once focus() has pushed a claim scene; within this class it is only ever set to true.
     */
    boolean isShowReward = false;
    /**
     * Display names per posTable and card id: 8 guns, 9 magic skills in lines of three, 3
     * characters, 3 pets; prequiteLevelMCNext uses [1][id-1] to name the skill a magic depends on.
     */
    private final String[][] strNameObject = new String[][] { { "Fireball", "Comet", "Bolt Ball", "Ice Ball", "Fireworks", "Following",
            "Twisted", "Sweeping fire" }, { "Lava", "Meteor", "Mega Meteor", "Lighting", "Thunder Storm", "Mega Storm", "Kame",
            "Kamejoko", "Mega kame" }, { "Thorn", "ERROL", "Dagura" }, { "Ruby", "Dakota", "Loki" } };


    private final String strNext = "Next : ";
    private final String strManaNext = "Next Mana : ";
    private final String strHPNext = "Next HP : ";
    private final String strCurrent = "Damage : ";
    private final String strLimit = "Max";
    /**
     * zizeScale sizes the magic badge, scaleGun and xGun size and place the gun badge, sizeX
     * places the magic badge, and maxScale/minScale are the selected and unselected tab scales.
     */
    float zizeScale = 0.25f, sizeX = 1, scaleGun = 0.3f, xGun = 0.9f, maxScale = 1, minScale = 0.8f;
    /**
     * Left edge of the first tab button; scalebutton restarts its layout from here.
     */
    int xDefault = 30;
    /**
     * Optional back action; when null, back() goes to the main menu scene.
     */
    private Runnable runBack;

    /**
     * Only stores the arguments; no widget exists until create() runs.
     */
    public JGUIUpgradeScene(int level_, JGUIGameScene.STYLE_MAP styleMap_, Runnable back_) {
        super();
        runBack = back_;
        styleMap = styleMap_;
        levelMap = level_;
    }

    @Override
    public JResourceBag requireResources() {
        // The container lists every asset create() reads from the bag; adding a read in create()
        // without adding its pointer here would fail at lookup.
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
        // The bag returned here is the one create() later reads as bag.
        return G.resourceManager.add(c);
    }

    @Override
    public void create() {
        // The atlases are stored as user data of the bag and cast to their R types.
        buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
        atlasPlayer = (R.PlayerAtlas) bag.getUserData(G.r.playerAtlas);
        missionAtlas = (R.MissinAtlas) bag.getUserData(G.r.missionAtlas);
        commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

        // A 960x640 stage with the camera centred at (480, 320) maps stage coordinates one to one
        // onto the virtual screen; every hard-coded position in this class assumes that size.
        stage = new Stage(960, 640);
        stage.getCamera().position.set(480, 320, 1);
        // The stage is registered as an input processor through JScene so its widgets receive
        // touches.
        addInputProcessorFirst(stage);

        // Both backgrounds are added before anything else so they are drawn beneath all other
        // actors.
        Image bg0 = new Image(bag.get(G.r.bgMenu0, Texture.class));
        stage.addActor(bg0);

        Image bg1 = new Image(bag.get(G.r.bgMenu1, Texture.class));
        stage.addActor(bg1);

        // The nine-patch board decides the board group's size; every tab group is sized from that
        // group.
        Image board = new Image(G.uiFactory.createNinePatch(buttonAtlas.boardUpgrade));
        group = new Group();
        group.setSize(board.getWidth(), board.getHeight());
        // Centres the board horizontally on the 960 wide stage: a 900 wide board gets x = 480 -
        // 450 = 30, with its bottom on y 0.
        group.setPosition(480 - group.getWidth() / 2, 0);

        // The fog is black at 60% alpha, ignores touches, spans 92% of the board width, is 140 px
        // high and starts at 8% of the board height; it is added before the board so the board art
        // draws over it.
        imFogBoard = new Image(commonAtlas.black);
        imFogBoard.setColor(1, 1, 1, 0.6f);
        imFogBoard.setTouchable(Touchable.disabled);
        imFogBoard.setSize(group.getWidth() * 0.92f, 140);
        imFogBoard.setPosition(group.getWidth() / 2 - imFogBoard.getWidth() / 2, group.getHeight() * 0.08f);
        group.addActor(imFogBoard);
        group.addActor(board);
        stage.addActor(group);
        // createContent must come first: createButton positions buttons from the price-box groups
        // and the character and pet tables that createContent builds.
        createContent();
        createButton();
        // Opens the screen on the skill tab.
        checkButtonChangeFrame(buttonSkill);
        // Each tab shows the stored selection when one exists, otherwise card 0; these calls must
        // follow createButton because checkSelectObjt ends in visiableUpgradeAndEqiup and
        // setTextInfo, which use the shared button and label arrays.
        if (G.config.isSelectedMagicLavaID() >= 0) {
            hashSpecialList.get(G.config.isSelectedMagicLavaID()).checkSelectObjt(false);
        } else
            hashSpecialList.get(0).checkSelectObjt(false);
        if (G.config.isSelectedGunID() >= 0)
            hashSkillList.get(G.config.isSelectedGunID()).checkSelectObjt(false);
        else
            hashSkillList.get(0).checkSelectObjt(false);
        // With a stored character the selected card is checked first and card 0 second, so the
        // shared buttons end up bound to card 0, which matches the first page shown since the
        // sliding strip starts at x 0.
        if (G.config.isSelectedMCID() >= 0) {
            hashMCList.get(G.config.isSelectedMCID()).checkSelectObjt(false);
            hashMCList.get(0).checkSelectObjt(false);
        } else
            hashMCList.get(0).checkSelectObjt(false);
        // Same order as for characters: card 0 is checked last and owns the pet buttons, matching
        // the first page of the pet strip.
        if (G.config.isSelectedPetID() >= 0) {
            hashPetsList.get(G.config.isSelectedPetID()).checkSelectObjt(false);
            hashPetsList.get(0).checkSelectObjt(false);
        } else
            hashPetsList.get(0).checkSelectObjt(false);
        // Points the effect manager at the global camera and drops any particles left from a
        // previous scene.
        G.effManager.setCamera(G.camera);
        G.effManager.removeParticleAll();
        // Applies the selected/unselected scales and positions to the tab row, with the skill tab
        // as the selected one.
        scalebutton(buttonSkill, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
        // The tutorial argument depends on the two upgrade-tutorial flags: 3 while the first is
        // unfinished, 4 while only the second is unfinished, -1 when both are done.
        if (!G.config.isFinishUpgrade1Tutorial()) {
            Helper.addTutorial(this, 3, 0);
        } else if (!G.config.isFinishUpgrade2Tutorial()) {
            Helper.addTutorial(this, 4, 0);
        } else
            Helper.addTutorial(this, -1, 0);
        // Calls the platform layer's showFullScreen once the screen is built.
        G.flatformNative.showFullScreen();
    }

    @Override
    public void dispose() {
        // Only the stage is disposed here; textures and atlases were obtained from the resource
        // bag.
        stage.dispose();
    }

    @Override
    public void update(float dt) {
        // Stage actions run first so slide and badge animations advance before the tutorial and
        // effects update.
        stage.act(dt);
        Helper.updateTutorial(dt);
        G.effManager.update(dt);
    }

    @Override
    public void render() {
        // The tutorial is drawn after the stage so it appears on top, and effects are drawn last
        // of all.
        stage.draw();
        Helper.drawTutorial();
        G.effManager.render();
    }


    @Override
    public boolean back() {
        // Runs the caller's back action when given, otherwise replaces this scene with the main
        // menu.
        if (runBack != null)
            runBack.run();
        else
            G.sceneManager.gotoScene(new JGUIMenuScene());
        // Returning true reports the back event as handled.
        return true;
    }

    @Override
    public void focus() {
        // Balances are re-read from G.config because scenes pushed from here (cash shop, mission
        // claim) can change them.
        money_diamon.setText("" + G.config.getDiamon());
        money_egg.setText("" + G.config.getGold());
        // Runs only after this method pushed a claim scene; the list is rebuilt so missions now
        // marked finished drop out.
        if (missionClaim) {
            tableMission.clearActions();
            tableMission.clearChildren();
            // Null and finished missions get no row.
            for (int i = 0; i < G.config.getDataMission().length; i++) {
                if (G.config.getDataMission()[i] == null || G.config.getDataMission()[i].isFinish())
                    continue;
                Group groupMission = new Group();
                Group groupM = groupMission(groupMission, G.config.getDataMission()[i]);
                // Padding is chosen by array index, so when entry 0 or the last entry is skipped,
                // no row gets the top or bottom padding.
                if (i == 0)
                    tableMission.add(groupM).padTop(10);
                else if (i == G.config.getDataMission().length - 1) {
                    tableMission.add(groupM).padBottom(15);
                } else
                    tableMission.add(groupM);
                tableMission.row();
            }
        }
        // Cleared after the optional rebuild so the list is rebuilt only once per claim.
        missionClaim = false;
        // Looks for the first mission that Helper.checkComleteMission reports as complete but that
        // is not yet finished and pushes a claim scene for it.
        if (!isShowReward) {
            for (int i = 0; i < G.config.getDataMission().length; i++) {
                DataMission dataMission = G.config.getDataMission()[i];
                if (Helper.checkComleteMission(dataMission)) {
                    if (!dataMission.isFinish()) {
                        G.sceneManager.pushScene(new JGUIClaimMissionScene(dataMission));
                        isShowReward = true;
                        missionClaim = true;
                        // One claim scene per call; isShowReward then keeps later focus() calls
                        // from pushing another.
                        break;
                    }
                }
            }
        }
    }

	/**
	 * Builds the header, the five tab groups with their scroll panes or windows, the price boxes
	 * and warning labels, the mission rows and all cards; table_character must be sized before
	 * GroupMC is created because its constructor reads that size.
	 */
	private void createContent() {
		Image boardInfo = new Image(buttonAtlas.infoBarUpgrade);
		// The info bar is 790x100, placed 20 px left of the board and 10 px below the top of the
		// stage.
		boardInfo.setSize(790, 100);
		boardInfo.setPosition(-20, 640-boardInfo.getHeight()-10);
		group.addActor(boardInfo);
		
		// The egg label shows the gold balance; its icon sits 45 px to the left at the same
		// height.
		money_egg = new Label(G.config.getGold()+"", G.uiFactory.labelstyleFont32);
		money_egg.setPosition(350,578);
		
		Image boardInfoEgg = new Image(buttonAtlas.infoBarEgg);
		boardInfoEgg.setPosition(money_egg.getX()-45, money_egg.getY());
		stage.addActor(boardInfoEgg);
		stage.addActor(money_egg);
		
		money_diamon = new Label(G.config.getDiamon()+"", G.uiFactory.labelstyleFont32);
		money_diamon.setPosition(350,537);
		
		Image boardInfoDiamon = new Image(buttonAtlas.infoBarDiamon);
		boardInfoDiamon.setPosition(money_diamon.getX()-45, money_diamon.getY());
		stage.addActor(boardInfoDiamon);
		stage.addActor(money_diamon);
		
		// The player level is stored zero-based, so a stored 0 is shown as "Level : 1".
		Label MC = new Label("Level : "+(G.config.getLevelMC()+1), G.uiFactory.labelstyleFont44);
		MC.setWidth(180);
		MC.setAlignment(Align.center, Align.center);
		MC.setPosition(100, 570);
		stage.addActor(MC);
		
		// Endless mode shows "Endless" instead of a number; otherwise the zero-based levelMap is
		// shown plus one.
		Label state = new Label("Stage : "+(styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : (this.levelMap+1)), G.uiFactory.labelstyleFont44);
		state.setWidth(230);
		state.setAlignment(Align.center, Align.center);
		state.setPosition(530, 585);
		stage.addActor(state);
		
		// In non-endless mode the chapter comes from Utils.getChapterCurrentUnlock for the current
		// stage index.
		Label chapter = new Label("Chapter : "+(styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : Utils.getChapterCurrentUnlock(this.levelMap)), G.uiFactory.labelstyleFont44);
		chapter.setWidth(230);
		chapter.setAlignment(Align.center, Align.center);
		chapter.setPosition(530, 550);
		stage.addActor(chapter);
		
		// The skill tab group is 50 px shorter than the board.
		group_sklill = new Group();
		group_sklill.setSize(group.getWidth(), group.getHeight()-50);
		group.addActor(group_sklill);
		
		table_skill = new Table();
		final ScrollPane scroll = new ScrollPane(table_skill);
		// Horizontal scrolling stays on and vertical scrolling is off, so the two rows of gun
		// cards scroll sideways.
		scroll.setScrollingDisabled(false, true);
        // With group height H the pane is H - 100 high and its y is H - (H - 100) + 50 = 150, so
        // its bottom edge sits at 150 whatever H is.
        scroll.setSize(group_sklill.getWidth()-100, group_sklill.getHeight()-100);
        scroll.setPosition(group_sklill.getWidth()/2-scroll.getWidth()/2, group_sklill.getHeight()-scroll.getHeight()+50);
        group_sklill.addActor(scroll);
        
        // Price box: the diamond board sits at y 0 and the egg board above it, raised by the
        // diamond height plus 20; the group is 2.8 egg heights tall and placed at (500, 55).
        Image diamon = new Image(buttonAtlas.boardDiamon);
        Image egg = new Image(buttonAtlas.boardEgg);
        egg.setY(diamon.getHeight()+20);
        groupSkillMoney = new Group();
        groupSkillMoney.setSize(egg.getWidth(), egg.getHeight()*2.8f);
        groupSkillMoney.setPosition(500, 55);
        group_sklill.addActor(groupSkillMoney);
        groupSkillMoney.addActor(diamon);
        groupSkillMoney.addActor(egg);
        
        // Price labels start at "0" and are filled by setMoneyInfo; they sit 60 px in from the
        // box's left edge and 2 px above each board.
        moneyEggSkill = new Label("0", G.uiFactory.labelstyleFont32);
        moneyEggSkill.setPosition(60, egg.getY()+2);
        moneyDiamonSkill = new Label("0", G.uiFactory.labelstyleFont32);
        moneyDiamonSkill.setPosition(60, diamon.getY()+2);
        groupSkillMoney.addActor(moneyEggSkill);
        groupSkillMoney.addActor(moneyDiamonSkill);
        
        // Placeholder text; the label wraps inside a 150 px wide box starting 40 px right of the
        // price box.
        alertRequite[0] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
        alertRequite[0].setColor(Color.RED);
        alertRequite[0].setSize(150, groupSkillMoney.getHeight());
        alertRequite[0].setWrap(true);
        alertRequite[0].setAlignment(Align.center);
        alertRequite[0].setPosition(groupSkillMoney.getX()+groupSkillMoney.getWidth()+40, groupSkillMoney.getY());
        group_sklill.addActor(alertRequite[0]);
        
        
        // The pet tab uses the board's full height.
        group_pets = new Group();
        group_pets.setSize(group.getWidth(), group.getHeight()-0);
        group.addActor(group_pets);
        
        table_pets = new Table();
        // A title-less window frames the pet table; there is no scroll pane here, paging is done
        // by sliding table_anim_pet.
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = G.uiFactory.labelstyleFont32.font;
        Window window = new Window("", windowStyle);
        // The window is 100 px narrower and 190 px shorter than the group, centred horizontally
        // and aligned to the group's top (y = H - h).
        window.setSize(group_pets.getWidth()-100, group_pets.getHeight()-190);
        window.setPosition(group_pets.getWidth()/2-window.getWidth()/2, group_pets.getHeight()-window.getHeight());
        group_pets.addActor(window);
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

        // Six arrow images in three rows and two columns: x = 320 + q * 260 gives 320 and 580, y =
        // 225 + k * 80 gives 225, 305 and 385.
        for (int k = 0; k < 3; k++) {
			for (int q = 0; q < 2; q++) {
		        Image arrow = new Image(buttonAtlas.arrow);
		        arrow.setPosition(320+(q*130)*2, 225+(k*80));
		        group_magic.addActor(arrow);
			}
		}
        
        table_magic = new Table();
		final ScrollPane sc = new ScrollPane(table_magic);
		// Horizontal scrolling only, as for the gun cards.
		sc.setScrollingDisabled(false, true);
		// The pane is 100 px narrower and 190 px shorter than the group and its top sits 10 px
		// below the group's top (y = H - h - 10).
		sc.setSize(group_magic.getWidth()-100, group_magic.getHeight()-190);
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
        
        // The character tab has the same window-and-strip layout as the pet tab.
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
        
        // HP and mana icons use entries 9 and 10 of iconSpecialSkill, beyond the nine entries used
        // by the magic cards; HP sits on the left, mana on the right, both around mid-height.
        Image hpIc = new Image(buttonAtlas.iconSpecialSkill[9]);
        hpIc.setPosition(45, group_Character.getHeight()/2-hpIc.getHeight()+20);
        group_Character.addActor(hpIc);
        
        // 100 px wide centred labels right of each icon; setTextInfo writes the current HP and
        // mana here for the character tab.
        hp_mc = new Label("0", G.uiFactory.labelstyleFont32);
        hp_mc.setPosition(hpIc.getX()+60, hpIc.getY()+15);
        hp_mc.setWidth(100);
        hp_mc.setAlignment(Align.center);
        group_Character.addActor(hp_mc);
        
        Image manaIc = new Image(buttonAtlas.iconSpecialSkill[10]);
        manaIc.setPosition(group_Character.getWidth()-(manaIc.getWidth()+45), group_Character.getHeight()/2-manaIc.getHeight()+20);
        group_Character.addActor(manaIc);
        
        mana_mc = new Label("0", G.uiFactory.labelstyleFont32);
        mana_mc.setPosition(manaIc.getX()+60, manaIc.getY()+15);
        mana_mc.setWidth(100);
        mana_mc.setAlignment(Align.center);
        group_Character.addActor(mana_mc);
        
        // The reward tab holds only the mission list.
        group_reward = new Group();
        group_reward.setSize(group.getWidth(), group.getHeight());
        group.addActor(group_reward);
        
        tableMission = new Table();
        
		final ScrollPane scrollMission = new ScrollPane(tableMission);
		// The list is 40 px narrower and 60 px shorter than the board, centred and raised 20 px,
		// with vertical scrolling only.
		scrollMission.setSize(group.getWidth()-40, group.getHeight()-60);
		scrollMission.setScrollingDisabled(true, false);
		scrollMission.setPosition(group.getWidth()/2-scrollMission.getWidth()/2, group.getHeight()/2-scrollMission.getHeight()/2+20);
        group_reward.addActor(scrollMission);
        
        // Builds the first mission rows with the same skip and padding rules that focus() uses
        // when rebuilding.
        for (int k = 0; k < G.config.getDataMission().length; k++) {
			if (G.config.getDataMission()[k] != null && !G.config.getDataMission()[k].isFinish()) {
	            Group group = new Group();
	            Group groupM = groupMission(group, G.config.getDataMission()[k]);
	            if(k==0) tableMission.add(groupM).padTop(20);
	            else if(k==G.config.getDataMission().length-1) tableMission.add(groupM).padBottom(25);
	            else tableMission.add(groupM);
	            tableMission.row();
			}
		}
        // Gun cards in 2 rows of 4, ids 0 to 7 in row-major order (id = row * 4 + column), each
        // with iconSkill[id] and borderSkill[2].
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
        // Magic cards in 3 rows of 3: row r holds ids 3r to 3r + 2, the lava (0-2), thunder (3-5)
        // and kame (6-8) lines that setSelectID and the requirement checks rely on.
        for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {          
		        SkillSpecialGroup sk = new SkillSpecialGroup(buttonAtlas.iconSpecialSkill[idx], buttonAtlas.borderSkill[0], idx);
				table_magic.add(sk).spaceLeft(10).spaceRight(30);
				hashSpecialList.put(idx, sk);
				idx++;
			}
			table_magic.row();
		}
        
		// The strip is three pages wide; each GroupMC is exactly one page wide, so card i lands at
		// x = i * w, e.g. with w = 700 at 0, 700 and 1400.
		table_anim_mc = new Table();
		float w = table_character.getWidth();
		table_anim_mc.setSize(w*3, table_character.getHeight());
		table_character.addActor(table_anim_mc);
		for (int i = 0; i < 3; i++) {
			float h = table_character.getHeight();
			GroupMC mc = new GroupMC(i, h);
			mc.setPosition(i*w+w/2-mc.getWidth()/2, table_anim_mc.getHeight()/2-mc.getHeight()/2);
			table_anim_mc.addActor(mc);
			hashMCList.put(i, mc);
		}
		// Pet cards are as large as their first frame, so each is centred in its page: x = i * w +
		// (w - petWidth) / 2.
		table_anim_pet = new Table();
		w = table_pets.getWidth();
		table_anim_pet.setSize(w*3, table_pets.getHeight());
		table_pets.addActor(table_anim_pet);
		for (int i = 0; i < 3; i++) {
			GroupPet pet = new GroupPet(i);
			pet.setPosition(i*w+w/2-pet.getWidth()/2, table_anim_pet.getHeight()/2-pet.getHeight()/2);
			table_anim_pet.addActor(pet);
			hashPetsList.put(i, pet);
		}
	}

	/**
	 * Creates the back, shop and start buttons, the five tab buttons, the paging arrows, the
	 * per-tab action buttons and labels, and the requirement strip.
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
		// The back button is shrunk to 90% and placed at the left edge, 15 px below the top.
		buttonBack.setSize(buttonBack.getWidth() * 0.9f, buttonBack.getHeight() * 0.9f);
		buttonBack.setPosition(0, 640 - buttonBack.getHeight() - 15);
		stage.addActor(buttonBack);
		
		// The shop scene is pushed, so this scene stays underneath and is returned to.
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
		
		// Start replaces this scene with the game for the stored stage index and style.
		Button buttonStart = G.uiFactory.createButton(buttonAtlas.buttonStart[0], buttonAtlas.buttonStart[1], new Runnable()
		{
			@Override
			public void run()
			{
				JScene gotoScene = new JGUIGameScene(levelMap , styleMap);
				G.sceneManager.gotoScene(gotoScene);
				
			}
		});
		buttonStart.setPosition(960 - buttonStart.getWidth() - 10, 640 - buttonStart.getHeight());
		group.addActor(buttonStart);
		// Tab buttons sit at the board's height minus 5, so they rise above the board's top edge;
		// BODDING_W 0 places them side by side with no gap.
		int BODDING_H = 5;
		int BODDING_W = 0;
		// Each tab is inserted at child index 0, under everything already in the board group, so
		// the board and tab content draw over any overlap.
		int zIndex = 0;
		// Each tab handler shows its group, re-applies the tab scales with itself selected and
		// reports the click to analytics.
		buttonSkill = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectSkill[0], buttonAtlas.buttonSelectSkill[1], G.uiFactory.labelstyleFont32.font), new Runnable()
		{
			@Override
			public void run()
			{
				checkButtonChangeFrame(buttonSkill);
				scalebutton(buttonSkill, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Skill", "Click");

			}
		});
		
		buttonSkill.setPosition(xDefault, group.getHeight() - BODDING_H);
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
		
		// Slides the character strip one page left; the callback runs after the slide finishes.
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
							if (i == hashMCList.size() - 1)
							{
								// The last page has nothing further, so the tapped arrow hides
								// itself.
								button.setVisible(false);
							}
							else
							{
								// Any other page can move both ways, so both arrows are shown.
								buttonNextMC.setVisible(true);
								buttonPreviewMC.setVisible(true);
							}
						}
					}
				});
			}
		});
		// The next arrow sits 70 px in from the right edge and the preview arrow 70 px in from the
		// left, both vertically centred on the window.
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
							int i = (int) Math.abs(table_anim_mc.getX() / table_character.getWidth());
							hashMCList.get(i).checkSelectObjt(false);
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
		// Hidden at start because the strip begins on page 0.
		buttonPreviewMC.setVisible(false);
		buttonPreviewMC.setPosition(70, (table_character.getHeight() / 2) - (buttonPreviewMC.getHeight() / 2));
		table_character.addActor(buttonPreviewMC);
		
		buttonNextPet = new ScaleButton(buttonAtlas.next, new ScaleButton.IClickListener()
		{
			@Override
			public void click(ScaleButton button)
			{
				// Pets reuse clikNextMC, which steps by table_character's width; both windows come
				// from board-wide groups minus 100 px, so the step matches the pet page width.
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
		// Horizontal gap between each price box and its action buttons.
		int padding = 20;
		// One set of action buttons per posTable; the empty runnables only make CreateButton
		// attach its listener, and cards replace them through setRunable.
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
			
			// Placeholder texts, replaced by setTextInfo the first time a card of the tab is
			// checked.
			strTitleObject[i] = new MultiColorLable("Title " + i, G.uiFactory.labelstyleFontButton);
			
			strInfoCurrentObject[i] = new MultiColorLable("Info Current " + i, G.uiFactory.labelstyleFont32);
			// The description label is half the skill group's width minus 30, 100 px tall, wrapped
			// and left-aligned.
			strInfoCurrentObject[i].setSize((group_sklill.getWidth() / 2) - 30, 100);
			strInfoCurrentObject[i].setWrap(true);
			strInfoCurrentObject[i].setAlignment(Align.left, Align.center);
			strNextObject[i] = new MultiColorLable(" " + i, G.uiFactory.labelstyleFont32);
			strPrequete[i] = new MultiColorLable("Requite " + i, G.uiFactory.labelstyleFont32);
			// Current-value text is green and next-value text red.
			strPrequete[i].setColor(Color.GREEN);
			strNextObject[i].setColor(Color.RED);
			
			// Title, description and current-value text share x 70; the next value starts at x
			// 250.
			strTitleObject[i].setPosition(70, 130);
			strInfoCurrentObject[i].setPosition(70, 50);
			strPrequete[i].setPosition(70, 50);
			strNextObject[i].setPosition(250, 50);
			
			// Buttons sit right of the tab's price box (box x + width + 20): Unlock at one third
			// of the box height, Upgrade at half, Equip at the bottom; the tab's text labels are
			// added to the same tab group.
			if (i == 0)
			{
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
			// Hidden until a card of the tab is checked and visiableUpgradeAndEqiup decides which
			// to show.
			buttonUnlock[i].setVisible(false);
			buttonUprage[i].setVisible(false);
			buttonEquip[i].setVisible(false);
		}
		// A 960x200 strip on the top of the stage; each addTextRequite call adds a row here.
		tabRequite = new Table();
		tabRequite.setSize(960, 200);
		tabRequite.setPosition(0, 640 - tabRequite.getHeight());
		stage.addActor(tabRequite);
	}

	/**
	 * Shows only the tab group belonging to the given button and calls setUp(false) on the other
	 * four tab buttons; any other button leaves everything as it is.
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
			
			// The fog strip is kept for the four upgrade tabs and hidden behind the mission list.
			imFogBoard.setVisible(false);
		}
	}
	
	/**
	 * Moves the single gun-card border to the given card; remove() detaches it from the previous
	 * card first, so only one card shows it.
	 */
	private void createBorder(Group group, TextureRegion border_)
	{
		if(borderSkill != null)
		{
			borderSkill.remove();
			// Index 2 puts the border above the card's first two children (icon plus lock overlay
			// or level label).
			group.addActorAt(2, borderSkill);
		}
		else
		{
			// The image is created lazily from the first card's border region; later calls reuse
			// it and ignore border_.
			borderSkill = new Image(border_);
			group.addActorAt(2, borderSkill);
		}
	}
	
	/**
	 * Same single-image scheme as createBorder, for the magic cards.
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
	 * line picks the badge of a magic line; an existing badge is moved to the new card, a new one
	 * is created at zizeScale (0.25) of the region size.
	 */
	private void createUsedMagic(int line, Group group, boolean isActions )
	{
		if(usedMagic[line] != null)
		{
			usedMagic[line].remove();
			// With sizeX 1 the badge's top-right corner coincides with the card's: x = card width
			// - badge width.
			usedMagic[line].setPosition(group.getWidth() - usedMagic[line].getWidth()*sizeX, group.getHeight() - usedMagic[line].getHeight()*sizeX);
			// Inserted at child index 3, above the icon, lock or label and border.
			group.addActorAt(3, usedMagic[line]);
		}
		else
		{
			usedMagic[line] = new Image(buttonAtlas.equipted);
			usedMagic[line].setSize(usedMagic[line].getWidth()*zizeScale,usedMagic[line].getHeight()*zizeScale);
			usedMagic[line].setPosition(group.getWidth() - usedMagic[line].getWidth()*sizeX, group.getHeight() - usedMagic[line].getHeight()*sizeX);
			group.addActorAt(3, usedMagic[line]);
		}
		// Optional pop-in: the badge starts at scale 5 around its centre and bounces down to 1
		// over 0.5 s.
		if(isActions && usedMagic[line] != null)
		{
			usedMagic[line].setOrigin(usedMagic[line].getWidth()/2, usedMagic[line].getHeight()/2 );
			usedMagic[line].setScale(5);
			usedMagic[line].addAction(Actions.scaleTo(1, 1,0.5f, Interpolation.bounceOut));
		}
	}
	
	/**
	 * Gun badge at scaleGun (0.3) of the region size; xGun 0.9 lets it stick out past the
	 * top-right corner by 10% of its size, e.g. a 30 px badge on a 100 px card gets x = 100 - 27 =
	 * 73 and its right edge at 103.
	 */
	private void createUsedGun(Group group, boolean isAction)
	{
		if(usedGun != null)
		{
			usedGun.remove();
			usedGun.setPosition(group.getWidth() - usedGun.getWidth()*xGun, group.getHeight() - usedGun.getHeight()*xGun);
			// Re-added at the end of the card's children and then moved to index 3.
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
		// Same pop-in as the magic badge: scale 5 back to 1 over 0.5 s with bounceOut.
		if(isAction && usedGun != null)
		{
			usedGun.setOrigin(usedGun.getWidth()/2, usedGun.getHeight()/2);
			usedGun.setScale(5);
			usedGun.setZIndex(3);
			usedGun.addAction(Actions.scaleTo(1, 1,0.5f, Interpolation.bounceOut));
		}
	}
	
	/**
	 * Character badge is 60x60, centred horizontally 10 px above the card's bottom.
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
			// The origin is the badge's bottom centre, so the pop-in shrinks towards the bottom
			// edge.
			usedCharacter.setOrigin(usedCharacter.getWidth()/2, 0);
			usedCharacter.setScale(5);
			usedCharacter.addAction(Actions.scaleTo(1, 1,0.5f, Interpolation.bounceOut));
		}
	}
	
	/**
	 * Pet badge is 60x60 with its left edge at the card's horizontal centre and 60 px below the
	 * card.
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
	 * Slides the strip one page left. The guard needs the lock free and |x| < strip width - page
	 * width: with a 700 px page and a 2100 px strip, x = 0 and x = -700 pass, x = -1400 (last
	 * page) does not.
	 */
	private void clikNextMC(final Table tab, final Runnable run_)
	{
		if(isClick && Math.abs(tab.getX()) < tab.getWidth()-table_character.getWidth())
		{
			// Closed here and reopened only by the final action, so a second tap during the slide
			// does nothing.
			isClick = false;
			// Moves by one page width over 0.3 s with exp10In, then runs the callback.
			tab.addAction(Actions.sequence(JActions.moveXTo(tab.getX()-table_character.getWidth(), 0.3f, Interpolation.exp10In),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							// The lock is released before the callback runs, so the callback
							// itself may start another slide.
							isClick = true;
							if(run_ != null)
								run_.run();
						}
					})
			));
		}
	}
	
	/**
	 * x < 0 means the strip is not on its first page; the slide moves it one page right.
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
	 * Shows the action buttons for the given state of the given tab. Visibility and touchability
	 * are set together, so runnables left bound by an earlier card cannot fire while their button
	 * is hidden.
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
		// Magic at level 0 cannot be equipped: Equip is greyed and untouchable. Every other case
		// first resets Equip to white, then the selection checks below may grey it again.
		if(level_ == 0 && posTable_ ==1)
		{
			buttonEquip[posTable_].setTouchable(Touchable.disabled);
			buttonEquip[posTable_].setColor(Color.DARK_GRAY);
		}
		else
			buttonEquip[posTable_].setColor(Color.WHITE);
		// The already equipped item of each tab gets a grey, untouchable Equip; magic is compared
		// with all three line selections.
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
		// Starts as the literal ""; when nothing is appended, trim() returns that same object, so
		// the callers' reference comparison with "" treats it as no requirements.
		String prequite = "";
		// Requirements are those of the next level: a locked item (level -1) gives i = 0, the
		// unlock entry; level 4 gives entry 5.
		int i = level_ + 1;
		// Magic requirements are read only while i < 20; for magic with i >= 20, and for guns,
		// none of the branches apply and the result is empty.
		if(i < 20 && posTable_ == 1)
		{
			// The first skill of each line (ids 0, 3, 6) only needs a player level; ids 1, 2, 4,
			// 5, 7 and 8 also need the previous skill (id - 1) at a given level, named from
			// strNameObject[1][id - 1], e.g. id 4 names "Lighting".
			switch (id_) {
//LAVA				
				case 0:
				{
					// The player-level part ends with a space that separates it from the skill
					// part; trim() removes it when nothing follows.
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
			// The character tab has no requirement rules, so the text stays empty.
			switch (id_) {
//MC
				default:
					break;
			}
		}
		else
			if(posTable_ == 3)
		{
			// Pets need only a player level; their table is indexed by i with no bound check here,
			// and the callers stop at level 7, so i is at most 8.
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
		
		// Trimming drops the trailing space left by a player-level entry.
		return prequite.trim();
	}

	// posCurrentObj: 0 = not bought yet, 1 = upgradable, 2 = max level
	private void setTextInfo(int index, int posTable, int posCurrentObj, int level_) {
		// The title comes from the [posTable][index] name table, so index must be a valid card id
		// of that tab.
		strTitleObject[posTable].setText(strNameObject[posTable][index]);
		// Locked state: description and next value come from level entry 0, the current value is
		// shown as 0 and the price box shows the unlock price.
		if(posCurrentObj==0){
			if(posTable==0){
				switch (index) {
				case 0:
					
					// For guns both the currency and the price come from the level tables;
					// setMoneyInfo shows the price in the egg or diamond label according to that
					// currency.
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
					
					break;
				case 3:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
					break;
				}
			}else if(posTable==1){
				// Magic hard-codes the currency: the first skill of each line (ids 0, 3, 6) costs
				// gold (style 0), the others diamonds (style 1), matching the hasMoney styles used
				// by SkillSpecialGroup.
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][0]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][0]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][0]));
					
					break;
				case 3:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][0]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][0]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][0]));
					
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][0]));
					
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][0]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][0]));
					
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][0]));
					
					break;
				case 8:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][0]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][0]));
					
					break;
				}
			}else if(posTable==2){
				// Character text differs from the others: the current-value label holds the next
				// HP and the next-value label the next mana.
				switch (index) {
				case 0:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[0][0]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[0][0]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[0][0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[0][0]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[0][0]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[1][0]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[1][0]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[1][0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][0]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[1][0]));
					
					break;
				case 2:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[2][0]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[2][0]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[2][0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][0]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[2][0]));
					
					break;
				}
				// A locked character has no stats, so the HP and mana labels show 0.
				hp_mc.setText("0");
				mana_mc.setText("0");
			}else if(posTable==3){
				// Pets use single-index tables, one entry per level, for description, damage,
				// currency and price.
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_RUPY_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_PET_RUPY_PRICE[0]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[0]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_LOKI_DESCRIPTION[0]));
					
					strPrequete[posTable].setText("Damage :  0");
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[0]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[0]), 
							G.levelVaules.i(U.KI_PET_LOKI_PRICE[0]));
					
					break;
				}
			}
		}else if(posCurrentObj==1){
			if(posTable==0){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[level_+1]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[level_+1]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[level_+1]));
					
					break;
				case 3:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[level_+1]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[level_+1]));
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[level_+1]));
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[level_+1]));
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[level_+1]));
					break;
				}
			}else if(posTable==1){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i( U.KI_SKILL_LAVA_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][level_+1]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][level_+1]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][level_+1]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][level_+1]));
					
					break;
				case 3:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level_+1]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][level_+1]));
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][level_+1]));
					
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][level_+1]));
					
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level_+1]));
					
					setMoneyInfo( posTable,
							0, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][level_+1]));
					
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][level_+1]));
					
					break;
				case 8:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level_+1]));
					
					setMoneyInfo( posTable,
							1, 
							G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][level_+1]));
					
					break;
				}
			}else if(posTable==2){
				// For characters the next HP and mana come from level_ + 1, while the HP and mana
				// labels show the current level_ values.
				switch (index) {
				case 0:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[0][level_+1]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[0][level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][level_+1]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[0][level_+1]));
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[1][level_+1]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[1][level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][level_+1]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[1][level_+1]));
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					break;
				case 2:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ G.levelVaules.i(U.KI_MC_HP[2][level_+1]));
					
					strNextObject[posTable].setText("Next Mana : "
							+ G.levelVaules.i(U.KI_MC_MANA[2][level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_MC_UNIT[index][level_+1]), 
							G.levelVaules.i(U.KI_MC_MONEY_UP[2][level_+1]));
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					break;
				}
			}else if(posTable==3){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_RUPY_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_PET_RUPY_PRICE[level_+1]));
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[level_+1]));
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_LOKI_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level_+1]));
					
					setMoneyInfo( posTable,
							G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[level_+1]), 
							G.levelVaules.i(U.KI_PET_LOKI_PRICE[level_+1]));
					
					break;
				}
			}
		}else if(posCurrentObj==2){
			if(posTable==0){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 3:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					break;
				}
			}else if(posTable==1){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 3:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 4:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 5:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 6:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 7:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 8:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level_]));
					
					strNextObject[posTable].setText("Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				}
			}else if(posTable==2){
				// A character at the cap still shows its current HP and mana in the side labels.
				switch (index) {
				case 0:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[index][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ "Max");
					
					strNextObject[posTable].setText("Next Mana : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					
					break;
				case 1:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[index][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ "Max");
					
					strNextObject[posTable].setText("Next Mana : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					
					break;
				case 2:
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_MC_DESCRIPTION[index][level_]));
					
					strPrequete[posTable].setText("Next HP : "
							+ "Max");
					
					strNextObject[posTable].setText("Next Mana : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					hp_mc.setText(""+G.levelVaules.i(U.KI_MC_HP[index][level_]));
					mana_mc.setText(""+G.levelVaules.i(U.KI_MC_MANA[index][level_]));
					
					break;
				}
			}else if(posTable==3){
				switch (index) {
				case 0:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_RUPY_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 1:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				case 2:
					
					strInfoCurrentObject[posTable].setText(G.levelVaules
							.dtr(U.KTR_PET_LOKI_DESCRIPTION[level_]));
					
					strPrequete[posTable].setText("Damage : "
							+ G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level_]));
					
					strNextObject[posTable].setText("Next : "
							+ "Max");
					
					setMoneyInfo( posTable,
							0, 
							0);
					
					break;
				}
			}
		}
	}

	/**
	 * Writes a price into the tab's price box: style 0 puts it in the egg label and 0 in the
	 * diamond label and refreshes the gold header; style 1 does the reverse and refreshes the
	 * diamond header; any other style changes nothing. E.g. style 1, price 50 on the magic tab
	 * gives diamond "50", egg "0".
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
		// Called after each successful purchase, so the header balances are refreshed and the
		// spent money and new level are saved in the same step.
		money_diamon.setText("" + G.config.getDiamon());
		money_egg.setText("" + G.config.getGold());
		G.configSaver.save();
	}

	/**
	 * Style 0 checks gold and style 1 diamonds; an equal balance is enough (gold 100 for a price
	 * of 100 gives true), and any other style returns false.
	 */
	private boolean hasMoney(int style, int amout) {
		if ((style == 0 && G.config.getGold() >= amout) || (style == 1 && G.config.getDiamon() >= amout)) {
			return true;
		}
		return false;
	}

	/**
	 * Adds a red centred message as a new row of the top strip; it runs JActions.alpha(0.4f, 2f)
	 * and is then removed.
	 */
	private void addTextRequite(String text_) {
		final Label requite = new Label(text_, G.uiFactory.labelstyleFont32);
		requite.addAction(Actions.sequence(JActions.alpha(0.4f, 2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				// Clears the label's actions and listeners before taking it out of the strip.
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

		// The selected tab is set to maxScale (1) and every other tab to minScale (0.8).
		button.setScale(maxScale);
		int iX = xDefault;
		for (int i = 0; i < buttons.length; i++) {

			if (button != buttons[i]) {
				buttons[i].setScale(minScale);

			}
			buttons[i].setX(iX);
			// Positions use getWidth, which ignores scale, so each slot is as wide as the
			// full-size button: with 160 px tabs the x values are 30, 190, 350, 510, 670.
			iX += buttons[i].getWidth();
		}
	}

	/**
	 * Builds one mission row in the given group: a background, the title, a progress bar for
	 * incomplete missions and the reward line; the group is returned for adding to the mission
	 * table.
	 */
	private Group groupMission(Group groupMiss, DataMission data) {
		TextureRegion boardDetail = missionAtlas.boardDetail;
		// Nine-patch with 15 px borders, stretched to twice the region size; it decides the row's
		// size.
		NicePachNode nicePatch = new NicePachNode(boardDetail, 15, 15, 15, 15);

		nicePatch.setSize(missionAtlas.boardDetail.getRegionWidth() * 2, missionAtlas.boardDetail.getRegionHeight() * 2);

		// Any previous children and actions of the group are removed before the row is built.
		if (groupMiss != null) {
			groupMiss.clearActions();
			groupMiss.clear();
		}
		groupMiss.setSize(nicePatch.getWidth(), nicePatch.getHeight());
		groupMiss.setOrigin(groupMiss.getWidth() / 2.0f, groupMiss.getHeight() / 2.0f);
		groupMiss.addActor(nicePatch);

		String title = data.getTitle();
		Label.LabelStyle labelstyleFont32 = G.uiFactory.labelstyleFont32;
		// The title occupies the left half of the row, wrapped and centred.
		Label titleLabel = new Label(title, labelstyleFont32);
		titleLabel.setSize(groupMiss.getWidth() / 2.0f, groupMiss.getHeight());
		titleLabel.setWrap(true);
		titleLabel.setAlignment(Align.center);
		groupMiss.addActor(titleLabel);

		// Completed missions get no bar, only the title and reward.
		boolean bcheck = Helper.checkComleteMission(data);
		if (!bcheck) {
			// The mission's target number is the value that fills the bar.
			float target = data.getNumber();

			TextureRegion region = missionAtlas.barMission[0];
			TextureRegion region2 = missionAtlas.barMission[1];
			TextureRegion region3 = missionAtlas.barMission[0];
			ProcessBar processBar = new ProcessBar(target, // what number is 100%?
					region, // the board of process bar
					region2, // inside of process bar
					region3);
			// Fills the bar to the current count reported by Helper.getRequestMission for this
			// mission's id and index.
			processBar.updateHorizontal(Helper.getRequestMission(data.getID(), data.getIndex()));

			// The bar ends 10% of its own width before the row's right edge (x = row width - 1.1 *
			// bar width) and starts at mid-height.
			processBar.setPosition((groupMiss.getWidth() - processBar.getWidth() * 1.1f), (groupMiss.getHeight() / 2.0f));
			groupMiss.addActor(processBar);

			// "current/target" text, centred on the bar and lowered by 8 px.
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
			// Unit 1 shows a diamond icon shrunk by 5 px, any other unit an egg icon shrunk by 20
			// px, 10 px after the "Reward :" text.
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

			// The reward amount follows the icon with a 10 px gap.
			String s = "X " + (data.getReward());
			Label.LabelStyle labelstyleFont322 = G.uiFactory.labelstyleFont32;
			Label lableRewardEgg = new Label(s, labelstyleFont322);
			lableRewardEgg.setPosition(diamon.getX() + diamon.getWidth() + 10, labelReward.getY());
			groupMiss.addActor(lableRewardEgg);
		}

		return groupMiss;
	}

	/**
	 * One page of the character tab: an animated sprite that, when tapped, binds the character
	 * controls to this character id.
	 */
	public class GroupMC extends Group {

		private AnimatedSprite anim;
		private int id = 0;

		public GroupMC(int id_, float h) {
			// Page-sized, so the strip can place card i at exactly i page widths; table_character
			// must already exist.
			setSize(table_character.getWidth(), table_character.getHeight());
			this.id = id_;
			createContent();
			checkUsed();
			// Tapping the sprite shows this character's data and rebinds the shared buttons.
			anim.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					checkSkillUpgrade();

					super.clicked(event, x, y);
				}

			});

		}

		/**
		 * For each animation row of EntityFactory.framePlayer[id], every entry except the last is
		 * an index into the player atlas; a row of five entries yields four frames, and only row 0
		 * is played.
		 */
		public void createContent() {

			TextureRegion[][] frame = new TextureRegion[EntityFactory.framePlayer[id].length][];
			for (int i = 0; i < frame.length; i++) {
				frame[i] = new TextureRegion[EntityFactory.framePlayer[id][i].length - 1];
				for (int j = 0; j < EntityFactory.framePlayer[id][i].length - 1; j++) {
					frame[i][j] = atlasPlayer.player[id][(EntityFactory.framePlayer[id][i][j])];
				}

			}
			anim = new AnimatedSprite(frame[0]);
			anim.setPosition(getWidth() / 2.0f - anim.getWidth() / 2.0f, getHeight() / 2.0f - anim.getHeight() / 2.0f);
			addActor(anim);
			// Locked characters get a lock icon centred 5 px above the bottom; both branches
			// animate at 0.2.
			if (G.config.getLevelPowerMC(id) < 0) {
				anim.animate(0.2f);
				lockMC[id] = new Image(buttonAtlas.lock);
				lockMC[id].setPosition(getWidth() / 2.0f - lockMC[id].getWidth() / 2.0f, 5.0f);
				addActor(lockMC[id]);
			} else {
				anim.animate(0.2f);
			}

		}

		/**
		 * Removes the lock icon only when one was created at build time and plays the unlock
		 * sound.
		 */
		private void deleteLock() {
			if (lockMC[id] != null) {
				lockMC[id].clearActions();
				lockMC[id].clear();
				lockMC[id].remove();
				AudioManager.playSound(G.r.soundUnlock);
			}
		}

		/**
		 * Level below 0 is locked, 0 to 29 upgradable, 30 and above maximum; the runnables capture
		 * this level, which is why every success re-runs this method.
		 */
		private void checkSkillUpgrade() {
			int level = G.config.getLevelPowerMC(id);
			if (level < 0) {
				{
					visiableUpgradeAndEqiup(2, 0, level, id);
					setTextInfo(id, 2, 0, level);
				}

				// Unlocking a character has no player-level requirement; the currency and price
				// are entry 0 of the id's row.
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
						// On success the level goes from -1 to 0, the re-check binds the upgrade
						// and equip actions for level 0, the lock is removed and the balances are
						// saved.
						if (isUnlock) {
							G.config.increaseLevelPowerMC(id, 1);

							anim.setColor(1, 1, 1, 1);
							anim.animate(0.2f);
							checkSkillUpgrade();
							// check and remove icon lock
							deleteLock();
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

				// The upgrade pays entry level + 1: at level 29 it pays entry 30, the level
				// becomes 30 and the re-check switches to the maximum state.
				buttonUprage[2].setRunable(new Runnable() {
					@Override
					public void run() {
						boolean isUnlock = false;
						boolean isPurchase = true;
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

				// Equipping is followed by a re-check so Equip turns grey for the now selected
				// character.
				buttonEquip[2].setRunable(new Runnable() {

					@Override
					public void run() {
						setSelectID();
						checkSkillUpgrade();
					}

				});
			} else if (level >= 30) {
				// At the cap only Equip is rebound; the Upgrade runnable of an earlier card stays
				// but its button is hidden and untouchable.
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

		/**
		 * Stores the selection and moves the single character badge here with the pop-in
		 * animation.
		 */
		private void setSelectID() {
			if (id >= 0) {
				G.flatformNative.analytic("UpgradeScreen",
        				"Character_Char_" + (id + 1),
        				"Equip");
				G.config.setSelectedMcID(id);
				createUsedMc(this, true);
			}
		}

		/**
		 * Places the badge without animation when this character is the stored selection at build
		 * time.
		 */
		private void checkUsed() {
			if (G.config.isSelectedMCID() >= 0) {
				if (G.config.isSelectedMCID() == id) {
					createUsedMc(this, false);
				}
			}
		}

		/**
		 * true refreshes only when this character is the equipped one; false refreshes
		 * unconditionally, as create() and the paging callbacks use it.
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

	/**
	 * One page of the pet tab: an animated pet that binds the pet controls to its id when tapped.
	 */
	public class GroupPet extends Group {
		private com.altero.group.angrydragon.specific.AnimatedSprite anim;

		private int id = 0;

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
			// The card is as large as the first frame of the pet, and the sprite plays the whole
			// frame row.
			setSize(atlasPlayer.charactor_pet[id][0].getRegionWidth(),
					atlasPlayer.charactor_pet[id][0].getRegionHeight());
			anim = new com.altero.group.angrydragon.specific.AnimatedSprite(
					atlasPlayer.charactor_pet[id]);
			addActor(anim);
			addActor(anim);
			// Locked pets get a lock icon centred 70 px below the card.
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

		/**
		 * Removes the lock icon only when one was created at build time and plays the unlock
		 * sound.
		 */
		private void deleteLock() {
			if (lockPet[id] != null) {
				lockPet[id].clearActions();
				lockPet[id].clear();
				lockPet[id].remove();
				com.altero.group.common.AudioManager.playSound(G.r.soundUnlock);
			}
		}

		/**
		 * Level below 0 is locked, 0 to 7 upgradable, 8 and above maximum; the level is final
		 * because the runnables capture it.
		 */
		private void checkUpgrade() {
			final int level = G.config.getLevelPowerPets(id);
			if (level < 0) {
				visiableUpgradeAndEqiup(3, 0, level, id);
				setTextInfo(id, 3, 0, level);
				buttonUnlock[3].setRunable(new Runnable() {

					@Override
					public void run() {
						boolean isUnlock = false;
						boolean isPurchase = true;
						switch (id) {
						case 0:
							G.flatformNative.analytic(
									"UpgradeScreen",
									"Pets_Pet_" + (id + 1), "Unlock");
							// Unlocking needs the player level from entry 0 first; when it is too
							// low, isPurchase stays true, so no shop opens and the requirement
							// text below explains the refusal.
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
						// On success the level becomes 0, the card is re-checked, the pet is
						// marked unlocked, the lock removed and the balances saved.
						if (isUnlock) {
							G.config.increaseLevelPowerPets(id, 1);
							checkUpgrade();
							G.config.setUnlockPet(id, true);
							deleteLock();
							setTextMoneyUpgrade();
						} else if (!isPurchase) {
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
						// The text is built from the level before the click, so it lists what the
						// attempted level needed; it is empty when every requirement was met.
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
						// The upgrade pays and checks entry level + 1: at level 7 it uses entry 8,
						// the level becomes 8 and the re-check switches to the maximum state.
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

				// Equipping stores the selection, moves the badge, reports it and re-checks so
				// Equip turns grey.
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

		/**
		 * Stores the pet selection and moves the single pet badge here with the pop-in animation.
		 */
		private void setSelectID() {
			if (id >= 0) {
				G.config.setSelectedPetID(id);
				createUsedPet(this, true);
			}
		}

		/**
		 * Places the badge without animation when this pet is the stored selection at build time.
		 */
		private void checkUsed() {
			if (G.config.isSelectedPetID() >= 0
					&& G.config.isSelectedPetID() == id) {
				createUsedPet(this, false);
			}
		}

		/**
		 * true refreshes only when this pet is equipped; false refreshes unconditionally.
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

    /**
     * One gun card: icon, lock overlay or level label, and the shared border and badge when it is
     * selected or equipped.
     */
    public class SkillGroup extends Group {
        private Label levelLable;
        private Image lock;
        private int id = 0;
        private TextureRegion border;


        public SkillGroup(TextureRegion tSkill_, TextureRegion border_, int id_) {
            id = id_;
            border = border_;
            createContent(tSkill_);
            checkUsed();
            // Tapping moves the gun border to this card before the controls are rebound to it.
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    createBorder(SkillGroup.this, border);
                    checkSkillUpgrade();
                    super.clicked(event, x, y);
                }
            });
        }

        /**
         * A locked gun shows a lock overlay the size of its icon; an unlocked one shows its level
         * one-based, so stored 0 reads "1".
         */
        private void createContent(TextureRegion tSkill_) {
            if (G.config.getlevelSkill(id) < 0) {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);

                lock = new Image(buttonAtlas.lockSkill);
                lock.setSize(skill.getWidth(), skill.getHeight());
                addActor(lock);
            } else {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);
                createTextLevelSkill(""+(G.config.getlevelSkill(id) + 1));
            }
        }

        /**
         * Creates the label on first use, 50 px wide, 2 px from the right edge and 10 px up;
         * returns false when created and true when only updated.
         */
        private boolean createTextLevelSkill(String textLevel_) {
            if (levelLable != null) {
                levelLable.setText(textLevel_);
            } else {
                levelLable = new Label(textLevel_, G.uiFactory.labelstyleFont32);
                levelLable.setWidth(50);
                levelLable.setAlignment(Align.center);
                levelLable.setPosition(getWidth() - levelLable.getWidth() - 2, 10);
                addActor(levelLable);
                return false;
            }

            return true;
        }

        /**
         * Level below 0 is locked, 0 to 18 upgradable, 19 and above maximum.
         */
        private void checkSkillUpgrade() {
            int level = G.config.getlevelSkill(id);
            if (level < 0) {
                visiableUpgradeAndEqiup(0, 0, level, id);
                setTextInfo(id, 0, 0, level);

                // Unlocking a gun has no level requirement; the currency and price are entry 0 of
                // the gun's tables.
                buttonUnlock[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUnlock = false;
                        boolean isPurchase = true;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 1:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 3:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 4:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 5:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 6:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;
                            case 7:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Unlock");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
                                    isUnlock = true;
                                }
                                break;

                        }

                        // The lock overlay created in createContent is removed, the level rises
                        // from -1 to 0 and the label shows "1".
                        if (isUnlock) {
                            lock.remove();

                            G.config.increaseSkill(id);

                            createTextLevelSkill(""+(G.config.getlevelSkill(id) + 1));
                            // The re-check rebinds the actions with the new level; without it the
                            // next Upgrade would charge for the old level.
                            checkSkillUpgrade();
                            setTextMoneyUpgrade();
                            AudioManager.playSound(G.r.soundUnlock);
                        } else if (!isPurchase) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                    }
                });
            } else if (level >= 0 && level < 19) {
                visiableUpgradeAndEqiup(0, 1, level, id);
                setTextInfo(id, 0, 1, level);

                buttonUprage[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUnlock = false;
                        boolean isPurchase = true;

                        // The upgrade pays entry level + 1: at level 18 it pays entry 19 and the
                        // re-check switches to the maximum state.
                        int ilevel = level + 1;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 1:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 3:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 4:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 5:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 6:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                            case 7:
                                G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Upgrade");
                                isPurchase = hasMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[ilevel]));
                                if (isPurchase) {
                                    Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[ilevel]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[ilevel]));
                                    isUnlock = true;
                                }
                                break;
                        }

                        if (isUnlock) {
                            G.config.increaseSkill(id);

                            createTextLevelSkill(""+(G.config.getlevelSkill(id) + 1));
                            checkSkillUpgrade();
                            // setUpgradeSkill receives the new one-based level.
                            G.config.setUpgradeSkill(G.config.getlevelSkill(id) + 1);
                            setTextMoneyUpgrade();
                            AudioManager.playSound(G.r.soundUpgradeSucess);
                        } else if (!isPurchase) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                    }
                });


                // Equipping is followed by a re-check so Equip turns grey for the equipped gun.
                buttonEquip[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        checkSkillUpgrade();
                    }
                });
            } else if (level > 0 && level >= 19) {
                visiableUpgradeAndEqiup(0, 2, level, id);
                setTextInfo(id, 0, 2, level);

                buttonEquip[0].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        checkSkillUpgrade();
                    }
                });
            }
        }

        /**
         * Stores the gun selection, moves the gun badge here with the pop-in and reports the gun
         * name to analytics.
         */
        private void setSelectID() {
            if (id >= 0) {
                G.config.setSelectedGunID(id);
                createUsedGun(this, true);

                if (id == 0)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Equip");
                else if (id == 1)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Equip");
                else if (id == 2)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Equip");
                else if (id == 3)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Equip");
                else if (id == 4)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Equip");
                else if (id == 5)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Equip");
                else if (id == 6)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Equip");
                else if (id == 7)
                    G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Equip");
            }
        }

        /**
         * Places the badge without animation when this gun is the stored selection at build time.
         */
        private void checkUsed() {
            if (G.config.isSelectedGunID() >= 0) {
                if (G.config.isSelectedGunID() == id) {
                    createUsedGun(this, false);
                }
            }
        }

        /**
         * true refreshes only the equipped gun; false moves the border here and refreshes
         * unconditionally.
         */
        public void checkSelectObjt(boolean checked) {
            if (checked) {
                //----- Check bullet equip
                if (G.config.isSelectedGunID() == id) {
                    //------- Highlight the equipped bullet
                    createBorder(this, border);
                    checkSkillUpgrade();
                }
            } else {
                createBorder(this, border);
                checkSkillUpgrade();
            }
        }
    }

    /**
     * One magic card; its id decides both its line (id / 3: lava, thunder, kame) and its rank in
     * that line (id % 3).
     */
    public class SkillSpecialGroup extends Group {
        private Label levelLable;
        private Image lock;
        private int id = 0;
        private TextureRegion border;

        public SkillSpecialGroup(TextureRegion tSkill_, TextureRegion border_, int idSkill_) {
            id = idSkill_;
            border = border_;
            createContent(tSkill_);
            checkCreateUsed();
            // Tapping moves the magic border to this card before the controls are rebound to it.
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    createSpecialBorder(SkillSpecialGroup.this, border);
                    checkSkillUpgrade();
                    super.clicked(event, x, y);
                }
            });
        }

        /**
         * Unlike the gun card, the level label shows the stored level as is, so a just unlocked
         * skill shows "0".
         */
        private void createContent(TextureRegion tSkill_) {
            if (G.config.getLevelSpecialSkillPLayer(id) < 0) {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);

                lock = new Image(buttonAtlas.lockSpecialSkill);
                lock.setSize(skill.getWidth(), skill.getHeight());
                addActor(lock);
            } else {
                Image skill = new Image(tSkill_);
                setSize(skill.getWidth(), skill.getHeight());
                addActor(skill);
                createTextLevelSkill(""+G.config.getLevelSpecialSkillPLayer(id));
            }
        }

        /**
         * Creates the label on first use, 50 px wide at (38, 4); returns false when created and
         * true when only updated.
         */
        private boolean createTextLevelSkill(String textLevel_) {
            if (levelLable != null) {
                levelLable.setText(textLevel_);
            } else {
                levelLable = new Label(textLevel_, G.uiFactory.labelstyleFont32);
                levelLable.setWidth(50);
                levelLable.setAlignment(Align.center);
                levelLable.setPosition(38, 4);
                addActor(levelLable);
                return false;
            }

            return true;
        }

		/**
		 * One card for a single special skill; id picks the skill and checkSkillUpgrade rebinds its
		 * buttons to match the skill's current level.
		 */
		// level < 0: locked, 0..19: upgradable, 20 and more: maximum
		private void checkSkillUpgrade() {
			// The runnables below capture this level, so every successful purchase re-runs this
			// method to bind them to the new level.
			int level = G.config.getLevelSpecialSkillPLayer(id);
			if (level < 0) {
				visiableUpgradeAndEqiup(1, 0, level, id);
				setTextInfo(id, 1, 0, level);

				buttonUnlock[1].setRunable(new Runnable() {

					@Override
					public void run() {
						boolean isUnlock = false;
						boolean isPurchase = true;
						// The first skill of a line (ids 0, 3, 6) needs a player level and gold;
						// the others also need the previous skill of the line at a given level and
						// cost diamonds.
						switch (id) {
							case 0: // LAVA-1
								G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Unlock");
								if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][0])) {
									isPurchase = hasMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
									if (isPurchase) {
										Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
										isUnlock = true;
										// The first skill of a line becomes that line's selected
										// magic as soon as it is unlocked.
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

						// On success the lock overlay goes, the level rises from -1 to 0, the
						// label shows "0", the card is re-checked, the balances are saved and the
						// magic-unlock mission flag is set.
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
							// Only a failed money check opens the shop; a failed level check
							// leaves isPurchase true and relies on the text below.
							if (!isPurchase) {
								G.sceneManager.pushScene(new JGUICashShopScene());
							}
						}
						// Built from the level before the click, so it lists the requirements of
						// the attempted level; e.g. a locked skill reports entry 0.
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
							// The upgrade checks and pays entry level + 1: at level 4 it uses
							// entry 5.
							final int ilevel = level + 1;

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

							if (isUnlock) {
								G.config.increaseLevelSpecialSkillPLayer(id);
								createTextLevelSkill("" + G.config.getLevelSpecialSkillPLayer(id));
								checkSkillUpgrade();
								// Re-places this card's badge without animation when it is the
								// selected magic of its line; other cards are left as they are.
								checkCreateUsed();
								setTextMoneyUpgrade();
								// setUpgradeMagic receives the new stored level.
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
								AudioManager.playSound(G.r.soundNotUpgrade);
							}
						}
					});

					// Equipping is followed by a re-check so Equip turns grey once the skill is
					// selected.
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
								// Shows the "Maximun" message before equipping.
								Utils.showMessage("Maximun");
								setSelectID();
								checkSkillUpgrade();
							}
						});
					}
				}
			}
		}

		// Handles equipping and selecting magic skills.
		// Ids 0-2 are lava, 3-5 thunder and 6-8 kame magic; line 0, 1 and 2 respectively.
		private void setSelectID() {
			// createUsedMagic does not read the stored selection, so saving it before or after
			// moving the badge gives the same result.
			if (id >= 0 && id < 3) {
				G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Equip");
				G.config.setSelectedMagicLavaID(id);
				createUsedMagic(0, this, true);
			} else if (id >= 3 && id < 6) {
				G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Equip");
				createUsedMagic(1, this, true);
				G.config.setSelectedMagicThunderID(id);
			} else if (id >= 6 && id < 9) {
				G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Equip");
				createUsedMagic(2, this, true);
				G.config.setSelectedMagicKameID(id);
			}
		}
		/**
		 * Else-if: a card can carry at most one line badge, the first whose stored index is set
		 * and equals this id.
		 */
		private void checkCreateUsed() {
			if (G.config.indexSelectLava >= 0
					&& G.config.isSelectedMagicLavaID() == id) {
				createUsedMagic(0, this, false);
			} else if (G.config.indexSelectThunder >= 0
					&& G.config.isSelectedMagicThunderID() == id) {
				createUsedMagic(1, this, false);
			} else if (G.config.indexSelectKame >= 0
					&& G.config.isSelectedMagicKameID() == id) {
				createUsedMagic(2, this, false);
			}
		}

		/**
		 * true moves the border and refreshes only when this card is selected in any of the three
		 * lines; false does both unconditionally.
		 */
		public void checkSelectObjt(boolean checked) {
			if (checked) {
				if (G.config.isSelectedMagicLavaID() == id) {
					createSpecialBorder(this, border);
					checkSkillUpgrade();
				} else if (G.config.isSelectedMagicThunderID() == id) {
					createSpecialBorder(this, border);
					checkSkillUpgrade();
				} else if (G.config.isSelectedMagicKameID() == id) {
					createSpecialBorder(this, border);
					checkSkillUpgrade();
				}
			} else {
				createSpecialBorder(this, border);
				checkSkillUpgrade();
			}
		}
    }

}
