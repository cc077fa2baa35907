/*
 * Runs one play session. The constructor picks a background index from the level and play style
 * and resets per-session flags. requireResources lists the assets to load, and create, which reads
 * the loaded bag, builds the parallax background, the entity-system world and its systems, the
 * player and optional pet, the GUI, the particle effects, the tutorial and the music. Each update
 * advances the background, camera, world, audio, effects and endless timer while G.update is set,
 * then always acts the GUI. render then draws background, world entities, effects, boss health
 * bar, tutorial and GUI, in that order.
 */
package com.altero.group.angrydragon.scene;

import com.artemis.World;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.JGUIGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.angrydragon.system.AIMoveActionSystem;
import com.altero.group.angrydragon.system.AIMoveSystem;
import com.altero.group.angrydragon.system.AddChildSystem;
import com.altero.group.angrydragon.system.AddCoinSystem;
import com.altero.group.angrydragon.system.AffterEffectSystem;
import com.altero.group.angrydragon.system.AlphaSystem;
import com.altero.group.angrydragon.system.BossDieSystem;
import com.altero.group.angrydragon.system.BulletSystem;
import com.altero.group.angrydragon.system.CollisionSystem;
import com.altero.group.angrydragon.system.ControlBossActionSystem;
import com.altero.group.angrydragon.system.ControlWaveBossSystem;
import com.altero.group.angrydragon.system.EffectDiePlayerSystem;
import com.altero.group.angrydragon.system.EffectMoveSystem;
import com.altero.group.angrydragon.system.ExpireSystems;
import com.altero.group.angrydragon.system.HealthSystem;
import com.altero.group.angrydragon.system.ImmortalSystem;
import com.altero.group.angrydragon.system.InitBossSystem;
import com.altero.group.angrydragon.system.LowerSystems;
import com.altero.group.angrydragon.system.MoveToParentSystem;
import com.altero.group.angrydragon.system.MovementSystem;
import com.altero.group.angrydragon.system.PlaySoundSystem;
import com.altero.group.angrydragon.system.RenderDebugSystem;
import com.altero.group.angrydragon.system.SequenAnimSystem;
import com.altero.group.angrydragon.system.TouchSystem;
import com.altero.group.angrydragon.system.TouchableSystem;
import com.altero.group.angrydragon.system.VisualRenderSystem;
import com.altero.group.angrydragon.system.WaveSystems;
import com.altero.group.angrydragon.system.WeaponSystem;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ParallaxBackground;
import com.altero.group.common.ParallaxLayer;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;

public class JGUIGameScene extends JScene {

    /**
     * Play styles: CHAMPION ties the background to the level number, ENLESS picks a random
     * background, and TUTORIAL always uses background 0.
     */
    public enum STYLE_MAP {
        ENLESS, CHAMPION, TUTORIAL
    }

    private R.PlayerAtlas atlasPlayer;
    private R.GameAtlas gameAtlas;
    /**
     * Only row 0 is used; create fills its three slots with the background layer textures for
     * indexMap.
     */
    private Texture[][] bg = new Texture[1][3];
    private ParallaxBackground prb = null;
    private SpriteBatch batch;

    private EntityFactory entityFactory = null;
    private VisualRenderSystem visualRenderSystem = null;
    private RenderDebugSystem renderDebug = null;
    private World world = null;

    public JGUIGame guiGame;
    /**
     * Index into the background and music tables; set once in the constructor and then read by
     * requireResources, create and getMusicInGame.
     */
    private int indexMap = 0;
    private int level = 0;
    private ProcessBar healthBarBoss = null;
    /**
     * Set by update when the world was stepped and the background is moving, and cleared by
     * render; it lets render tell whether such a step happened since the last frame.
     */
    private boolean worldUpdated = false;
    private LevelShare levelShare;


    /**
     * The style is stored on levelShare before indexMap is chosen from it. Example: CHAMPION at
     * level 7 gives indexMap 7 / 5 = 1, so levels 0-4 share background 0, levels 5-9 background 1,
     * and so on. ENLESS draws 0 to 4 from G.rand.nextInt(5).
     */
    public JGUIGameScene(int level, STYLE_MAP style) {
        this.level = level;
        G.stopupdatebg = false;
        levelShare = new LevelShare(this);
        levelShare.setMapCurrent(level);
        levelShare.setStyleMap(style);
        if (levelShare.getStyleMap() == STYLE_MAP.CHAMPION) {
            indexMap = level / 5;
        } else if (levelShare.getStyleMap() == STYLE_MAP.ENLESS) {
            int iRamdomMap = G.rand.nextInt(5);
            indexMap = iRamdomMap;
        } else {
            indexMap = 0;
        }
        // mac dinh khi vao game
        G.isSaveMe = false; // ko dung die
        G.stopupdatebg = false; // ko dung update map
        G.update = true; // update ve game
        if(G.uiTutorial !=null)
        {
            G.uiTutorial.isEnableLava = false; // ko enable lava
        }
        G.config.resetDiamonSaveMe(); // reset diamon moi lan choi
        G.config.resetTimesSaveMeVideo();
    }

    /**
     * When G.update is false the background, camera, world, audio, effects and endless timer all
     * freeze, but guiGame.act and Helper.updateTutorial still run, so GUI actions such as the
     * delayed tutorial and the endless counter keep ticking.
     */
    @Override
    public void update(float arg0) {
        // Set every frame, before anything is drawn, so the shared sprite batch uses the current
        // world camera.
        G.spriteBatch.setProjectionMatrix(G.camera.combined);

        if(G.update)
        {
            if (!G.stopupdatebg) {
                prb.update(arg0);
            }
            G.camera.update();
            // The world is stepped with this frame's delta only inside the G.update branch.
            world.setDelta(arg0);
            world.process();
            // A step made while the background is stopped does not count, so the next render
            // resets the world delta to 0.
            if (!G.stopupdatebg) {
                worldUpdated = true;
            }
            AudioManager.update();
            // update effect play
            G.effManager.update(arg0);
            // update time play
            levelShare.setTimeEndLess(arg0);
        }
        guiGame.act(arg0);

        Helper.updateTutorial(arg0);
    }

    @Override
    public void render() {
        // If no counted step happened since the last render, the world delta is set to 0 before
        // drawing, so anything reading it during this render sees no elapsed time; otherwise the
        // flag is consumed here for the next frame.
        if (!worldUpdated) {
            world.setDelta(0);
        }
        else
            worldUpdated = false;

        // Draw order sets the layering: parallax at the back, then entities, effects, boss bar and
        // tutorial, with the GUI on top.
        prb.render();
        visualRenderSystem.render();

        // render effect play
        G.effManager.render();

        // render boss health
        if (healthBarBoss != null) {
            healthBarBoss.renderHealth();
        }
        Helper.drawTutorial();

        guiGame.draw();
    }

    @Override
    public void dispose() {

        guiGame.dispose();
        batch.dispose();
    }

    @Override
    public boolean back() {
        // Pushes a pause scene on top of this one only while the game is not over. The method
        // returns true in both cases, so the back event is consumed even after game over.
        if ( !levelShare.isGameOver ) {// not game over
            G.sceneManager.pushScene(new JGUIPauseScene(level, levelShare.getStyleMap()));
        }
        return true;
    }

    @Override
    public JLoadingScene requireLoadingScene() {
        return new JGUILoadingScene();
    }


    @Override
    public JResourceBag requireResources() {
        JResourcePointerContainer c = new JResourcePointerContainer();
        c.add(G.r.backgrounds[indexMap]);
        c.add(G.r.gameAtlas);
        c.add(G.r.playerAtlas);
        c.add(G.r.effectTest);
        c.add(G.r.e_destroy);
        c.add(G.r.eff_boilt);
        c.add(G.r.eff_e_destroy_point);
        c.add(G.r.bg4);
        c.add(G.r.eff_weapon_fire_boss_tree);
        c.add(G.r.eff_button_tentacle);
        c.add(G.r.eff_e_leaves);
        addTextureForBoss(c);
        return G.resourceManager.add(c);
    }

    @Override
    public void create() {
        // Everything here reads the bag filled from requireResources. entityFactory is built
        // before the systems that take it and before guiGame, and world.initialize runs after
        // every setSystem call and before any entity is created.
        gameAtlas = (R.GameAtlas) bag.getUserData(G.r.gameAtlas);
        atlasPlayer = (R.PlayerAtlas) bag.getUserData(G.r.playerAtlas);
        batch = new SpriteBatch();
        ParallaxLayer[] PrLayers;
        bg[0][0] = bag.get(G.r.backgrounds[indexMap][0],
                Texture.class);
        bg[0][1] = bag.get(G.r.backgrounds[indexMap][1],Texture.class);
        bg[0][2] = bag.get(G.r.backgrounds[indexMap][2],Texture.class);
        // Background 3 gets a fourth layer from bg4 with a first vector of 1.0, and its third
        // layer drops to 0.8. Every other map has three layers, the last at 1.0.
        if (indexMap ==    3){ // map town
            PrLayers = new ParallaxLayer[] {
                    new ParallaxLayer(bg[0][0], new Vector2(0.1f, 1),
                            new Vector2(0.0f, 0.0f)),
                    new ParallaxLayer(bg[0][1], new Vector2(0.50f, 1.0f),
                            new Vector2(0.0f, 0.0f)),
                    new ParallaxLayer(bg[0][2], new Vector2(0.80f, 1.0f),
                            new Vector2(0.0f, 0.0f)),
                    new ParallaxLayer(bag.get(G.r.bg4, Texture.class), new Vector2(1.0f, 1.0f),
                            new Vector2(0.0f, 0.0f)) };
        }
        else
        {
            PrLayers = new ParallaxLayer[] {
                    new ParallaxLayer(bg[0][0], new Vector2(0.1f, 1),
                            new Vector2(0.0f, 0.0f)),
                    new ParallaxLayer(bg[0][1], new Vector2(0.50f, 1.0f),
                            new Vector2(0.0f, 0.0f)),
                    new ParallaxLayer(bg[0][2], new Vector2(1f, 1.0f),
                            new Vector2(0.0f, 0.0f))
            };
        }

        // 960 by 640 is the same area the GUI camera is centred on later in this method, at (480,
        // 320).
        prb = new ParallaxBackground(PrLayers, 960, 640, new Vector2(150.0f, 0.0f));
        // init world
        world = new World();
        entityFactory = new EntityFactory(world, levelShare, gameAtlas, atlasPlayer);
        visualRenderSystem = world.setSystem(new VisualRenderSystem(G.camera, levelShare, batch));
        world.setSystem(new ImmortalSystem(levelShare));
        world.setSystem(new MovementSystem(levelShare, entityFactory));
        world.setSystem(new MoveToParentSystem(levelShare));
        world.setSystem(new WeaponSystem(levelShare, entityFactory));
        world.setSystem(new AddChildSystem(entityFactory));
        world.setSystem(new CollisionSystem(levelShare, entityFactory));
        world.setSystem(new WaveSystems(entityFactory, levelShare, level));
        world.setSystem(new BulletSystem(levelShare, entityFactory));
        world.setSystem(new ExpireSystems(levelShare, entityFactory));
        world.setSystem(new HealthSystem(levelShare, entityFactory));
        world.setSystem(new AIMoveSystem(levelShare));
        world.setSystem(new AIMoveActionSystem(levelShare));
        world.setSystem(new AffterEffectSystem());
        world.setSystem(new LowerSystems(levelShare, entityFactory));
        world.setSystem(new ControlBossActionSystem(levelShare));
        world.setSystem(new EffectMoveSystem());
        world.setSystem(new PlaySoundSystem(entityFactory));
        world.setSystem(new AlphaSystem());
        world.setSystem(new EffectDiePlayerSystem());
        world.setSystem(new InitBossSystem(entityFactory, levelShare));
        world.setSystem(new BossDieSystem(entityFactory, levelShare));
        world.setSystem(new ControlWaveBossSystem(entityFactory, levelShare));
        world.setSystem(new AddCoinSystem());
        world.setSystem(new SequenAnimSystem());
        // With touch enabled, TouchableSystem is registered through addInputProcessorFirst and is
        // also set as a world system. Otherwise TouchSystem is registered instead.
        if (G.config.isEnableTouch()) {
            TouchableSystem touchSystem;
            addInputProcessorFirst(touchSystem = new TouchableSystem(levelShare));
            world.setSystem(touchSystem);
        } else {
            world.setSystem(new TouchSystem());
        }
        // Must come after every setSystem call and before the entities below are created.
        world.initialize();

        /* Create player Entity */
        entityFactory.create(new Def(new Vector2(100, 300), 0.1f, G.config.getLevelPowerMC(G.config.isSelectedMCID()),  U.PLAYER, Armor.ArmorKind.PLAYER));
        // A negative selected pet id means no pet. Otherwise the pet is created 100 units above
        // the player, and that id is set on its Def.
        if ( G.config.isSelectedPetID() >= 0 ){
            entityFactory.create(new Def(new Vector2(100, 400), new Vector2(0.2f, 0), G.config.getLevelPowerPets(G.config.isSelectedPetID()),
                    U.PLAYER, Utils.getAmorKindPet(), 1,
                    100).setID(G.config.isSelectedPetID()));
        }

        // create user interface
        guiGame = new JGUIGame(gameAtlas, levelShare, entityFactory, level);
        guiGame.getCamera().position.set(480.0f, 320.0f, 1);

        addInputProcessorLaft(guiGame);

        // set camera for particle
        G.effManager.setCamera(G.camera);
        // Clears the effect manager before this scene's names are added, so each name below maps
        // to an effect from this bag.
        G.effManager.removeParticleAll();

        G.effManager.addParticle("menu", (ParticleEffect) bag.get(G.r.effectTest));
        G.effManager.addParticle("e_destroy", (ParticleEffect) bag.get(G.r.e_destroy));
        G.effManager.addParticle("eff_boilt", (ParticleEffect) bag.get(G.r.eff_boilt));
        G.effManager.addParticle("e_bullet_tentacle", (ParticleEffect) bag.get(G.r.eff_button_tentacle));
        G.effManager.addParticle("e_fire_boss_tree", (ParticleEffect) bag.get(G.r.eff_weapon_fire_boss_tree));
        G.effManager.addParticle("e_destroy_point", (ParticleEffect) bag.get(G.r.eff_e_destroy_point));
        G.effManager.addParticle("eff_e_leaves", (ParticleEffect) bag.get(G.r.eff_e_leaves));

        levelShare.setStateCurrent(level);
        // show tutorial
        Helper.addTutorial(this, -1, 0);
        // After 3 seconds of guiGame acting, step 2 replaces the initial tutorial request if the
        // in-game tutorial is unfinished; otherwise -1 is requested again.
        guiGame.addAction(Actions.delay(3.0f, Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!G.config.isFinishInGameTutorial()) {
                    Helper.addTutorial(JGUIGameScene.this, 2, 0);
                } else {
                    Helper.addTutorial(JGUIGameScene.this, -1, 0);

                }
            }
        })));

        // set music
        AudioManager.setMusic(getMusicInGame());

        // Endless only: the empty label acts as a one-shot timer. After 60 seconds of guiGame
        // acting it raises the endless play count by 1 and removes itself, so one session adds at
        // most 1.
        if(levelShare.getStyleMap() == STYLE_MAP.ENLESS)
        {
            Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);
            lbTimesPLayEndless.addAction(Actions.delay(60.0f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    G.config.increaseTimePLayEndLess(1);
                    lbTimesPLayEndless.clear();
                    lbTimesPLayEndless.remove();
                }
            })));
            guiGame.addActor(lbTimesPLayEndless);
            guiGame.createTimeAddMoreHPAndDamage();
        }
    }

    @Override
    public void focus() {
        // The banner is shown on focus only when no boss action is in progress.
        if (!levelShare.actionBoss) {
            G.flatformNative.showBanner();
        }


    }

    @Override
    public void lostFocus() {

    }

    public JResourceBag getBagResource() {
        return bag;
    }


    @Override
    public void pause() {
        // back is reused only when this scene is the topmost, so no further pause scene is pushed
        // while another scene, such as the pause scene, already covers this one.
        if (G.sceneManager.isSceneTopMost(this)) {

            back();
        }
    }

    public void addTextureForBoss(JResourcePointerContainer c) {
        // Levels 4, 9, 14, 19 and 24, the last of each group of five, each add one boss atlas.
        // Example: level 14 adds boss3, and under CHAMPION that level uses background 14 / 5 = 2.
        if (level == 4) {
            c.add(G.r.boss1);
        } else if (level == 9) {
            c.add(G.r.boss2);
        } else if (level == 14) {
            c.add(G.r.boss3);
        } else if (level == 19) {
            c.add(G.r.boss4);
        } else if (level == 24) {
            c.add(G.r.boss5);
        }
    }

    /**
     * Maps idBoss 0-4 to the idle frames of boss atlases 1-5 and returns null for any other id.
     * addTextureForBoss puts atlas idBoss + 1 in the bag only when level is 5 * idBoss + 4.
     */
    public TextureRegion[] boss_texture(int idBoss) {
        TextureRegion[] texture = null;
        if (idBoss == 0) {
            R.BossAtlas1 bossAtlas = (R.BossAtlas1) bag.getUserData(G.r.boss1);
            texture = bossAtlas.idle;
        } else if (idBoss == 1) {
            R.BossAtlas2 bossAtlas = (R.BossAtlas2) bag.getUserData(G.r.boss2);
            texture = bossAtlas.idle;
        } else if (idBoss == 2) {
            R.BossAtlas3 bossAtlas = (R.BossAtlas3) bag.getUserData(G.r.boss3);
            texture = bossAtlas.idle;
        } else if (idBoss == 3) {
            R.BossAtlas4 bossAtlas = (R.BossAtlas4) bag.getUserData(G.r.boss4);
            texture = bossAtlas.idle;
        } else if (idBoss == 4) {
            R.BossAtlas5 bossAtlas = (R.BossAtlas5) bag.getUserData(G.r.boss5);
            texture = bossAtlas.idle;
        }
        return texture;
    }

    public OrthographicCamera getCameraBackground() {
        return prb.getCamera();
    }

    public void playSound(Sound sound) {
        AudioManager.playSoundQueue(sound);

    }

    public int getIndexMap() {
        return indexMap;
    }

    public Sound getSound(Sound sound) {
        return sound;
    }

    private Music getMusicInGame() {
        // indexMap values 0-4 each pick their own track; any other value falls back to track 0.
        return indexMap == 0 ? G.r.musicPlaying0 : indexMap == 1 ? G.r.musicPlaying1 : indexMap == 2 ? G.r.musicPlaying2 : indexMap == 3 ? G.r.musicPlaying3 : indexMap == 4 ? G.r.musicPlaying4 : G.r.musicPlaying0;
    }

    private JResourcePointer getResourcePointerMusic() {
        return null;
    }

    /**
     * playMusicBoss and playMusicBackground switch between the boss track and this map's track.
     */
    public void playMusicBoss() {
        AudioManager.setMusic(G.r.musicBossPlaying);
    }

    public void playMusicBackground() {

        AudioManager.setMusic(getMusicInGame());
    }

    @Override
    public float transitionIn() {
        return 0.1F;
    }

}
