/*
 * Runs the save-me overlay: a dimmed full-screen stage with a centered group holding a title, a
 * countdown label and two rescue buttons, one paid by a reward video and one paid in diamonds.
 * update() counts _timeDelay down from 7 seconds and calls overGame() when it runs out, and back()
 * calls it at once; both are held off while a video is being watched or has succeeded. The video
 * and diamond paths refill a tenth of the missing mana and HP and set the save-me flags on G and
 * LevelShare. The closeScene flag keeps the scene from being closed twice.
 */
package com.altero.group.angrydragon.scene;

import com.artemis.Entity;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.components.EffectDiePlayer;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.system.TouchableSystem;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUISaveMeScene extends JScene {

    private EntityFactory entityFactory;
    private LevelShare levelShared;
    private Stage stage;
    private Group group;
    private R.ButtonAtlas buttonAtlas;
    private R.CommonAtlas commonAtlas;
    /**
     * Set once the scene starts closing, by overGame, the diamond button or a succeeded video;
     * every closing path checks it first, so closeScene() and the game-over effects run at most
     * once.
     */
    private boolean closeScene = false;
    private boolean isRotaion = false;

    /**
     * True from the video button tap until the failed or dismissed callback; while set, update()
     * keeps decrementing the time but neither ends the game nor refreshes the label, and back()
     * does nothing but report handled.
     */
    private boolean blIsWaching = false;
    /**
     * Copied from blIsVideoCompleted on dismissal; once true, update() closes the scene on the
     * next frame instead of running the countdown.
     */
    private boolean blIsWachingSucess = false;
    /**
     * Set by the completed callback once the reward video has been watched to the end.
     */
    private boolean blIsVideoCompleted = false;

    private Label _labelTime;
    /**
     * Seconds left before the game ends; the label shows the integer part, so after the first
     * frame the player sees 6 counting down to 0.
     */
    private float _timeDelay = 7;

    /**
     * Holds the label in its own group so the per-second scale pulse pivots on origin (50, 15) and
     * leaves the title and buttons unscaled.
     */
    Group groupTime;

    /**
     * Only keeps the factory and shared level state; actors are built in create(), which reads the
     * atlases from the bag.
     */
    public JGUISaveMeScene(EntityFactory factory, LevelShare levelShared_) {
        entityFactory = factory;
        levelShared = levelShared_;
    }

    @Override
    public JResourceBag requireResources() {
        JResourcePointerContainer c = new JResourcePointerContainer();
        c.add(G.r.buttonAtlas);
        c.add(G.r.commonAtlas);
        return G.resourceManager.add(c);
    }

    @Override
    public void create() {
        buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
        commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
        // Fixed 960x640 virtual stage with the camera at its center, so every position below is in
        // these units.
        stage = new Stage(960, 640);
        stage.getCamera().position.set(960 / 2, 640 / 2, 1);
        addInputProcessorFirst(stage);

        Image fog = new Image(commonAtlas.black);
        fog.setSize(960, 640);
        // The black region tinted to 60% alpha dims the game behind the overlay.
        fog.setColor(1, 1, 1, 0.6f);
        stage.addActor(fog);

        group = new Group();   // set size roiw fix lai pos Y
        // Sized to two widths of the video button so the two buttons fit side by side; the
        // centering on the next line depends on this size.
        group.setSize(buttonAtlas.buttonSaveMeVideo[0].getRegionWidth() * 2, buttonAtlas.buttonSaveMeVideo[0].getRegionHeight());
        group.setPosition(960 / 2 - group.getWidth() / 2, 640 / 2 - group.getHeight() / 2);

        stage.addActor(group);

        createContent();
        createButton();

    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void update(float dt) {
        // _timeDelay drops every frame, even while a video plays, so if a watch fails or is
        // dismissed after the time is spent, the next frame ends the game.
        stage.act(dt);
        _timeDelay -= dt;

        if (!blIsWaching
                && !blIsWachingSucess ) {
            // Ending and clamping are separate checks: overGame guards itself with closeScene, and
            // the clamp keeps the label at 0 once time is up.
            if (_timeDelay <= 0
                    && !closeScene) {
                overGame();
            }
            if (_timeDelay <= 0) {
                _timeDelay = 0;
            }
            changeTextTime((int) _timeDelay);
        } else {
            // A completed and dismissed video closes the scene without overGame, so play
            // continues.
            if (blIsWachingSucess && !closeScene) {
                closeScene();
                closeScene = true;
            }
        }
    }

    @Override
    public void render() {
        // Effects are drawn after the stage so they appear over the overlay.
        stage.draw();
        G.effManager.render();
    }

    @Override
    public boolean back() {
        // Always reports the key as handled; it ends the game only when no video is in progress or
        // finished.
        if (!blIsWaching && !blIsWachingSucess) overGame();
        return true;
    }

    /**
     * Closes the overlay and ends the level: marks LevelShare game over, locks shooting with a
     * lock time of 10, locks skills, starts the player's death effect and destroys the pet with an
     * effect. The closeScene check turns repeat calls from update() and back() into no-ops.
     */
    private void overGame() {
        if (!closeScene) {
            closeScene();
            levelShared.isGameOver = true;
            closeScene = true;
            levelShared.lockShot = true;
            levelShared.setTimeLockShot(10);
            levelShared.getUiGameScene().guiGame.lockLickSkill();

            // 01. player
            Entity e = levelShared.getEntityPlayer();
            if (e != null) {
                // Checks that the entity is still registered in its world under its id, so a
                // removed entity is not given a component.
                if (e.getWorld().getEntity(e.getId()) == e) {
                    e.addComponent(new EffectDiePlayer(-1, TouchableSystem.h));
                    // changedInWorld tells the Artemis world the player's components changed, so
                    // systems pick up EffectDiePlayer.
                    e.changedInWorld();
                }
            }
            // 02. pet
            if (levelShared.getPet() != null && levelShared.getPet().getWorld().getEntity(levelShared.getPet().getId()) == levelShared.getPet()) {
                // The effect position is read from the pet's Transform before removePet() takes
                // the pet away.
                Transform tranform = levelShared.getPet().getComponent(Transform.class);
                G.effManager.playEffect("e_destroy", tranform.getX(), tranform.getY());
                levelShared.removePet();
            }
        }
    }

    @Override
    public void focus() {
    }

    @Override
    public float transitionIn() {
        float t = .2f;
        // Slides the group in from y = 640 and returns the 0.2 s duration; transitionOut slides it
        // back up over 0.18 s.
        group.addAction(JActions.moveYFrom(640, t));
        return t;
    }

    @Override
    public float transitionOut() {
        float t = .18f;
        group.addAction(JActions.moveYTo(640, t));
        return t;
    }

    private void createContent() {
        Image titleSaveMe = new Image(buttonAtlas.saveMeTitle);
        // Title centered horizontally, 30 units above the top edge of the group.
        titleSaveMe.setPosition(
                group.getWidth() / 2 - titleSaveMe.getWidth() / 2f, group.getHeight() + 30f);
        group.addActor(titleSaveMe);

        // Starts with the float text of 7 until the first update replaces it with whole seconds.
        _labelTime = new Label("" + _timeDelay, G.uiFactory.labelstyleBigNumberFont);
        _labelTime.setSize(100f, 50f);
        _labelTime.setWrap(true);
        _labelTime.setAlignment(Align.center);

        groupTime = new Group();
        groupTime.setSize(100f, 50f);
        groupTime.setOrigin(groupTime.getWidth() / 2, groupTime.getHeight() * .3f);
        // Countdown box centered horizontally, 50 units below the group.
        groupTime.setPosition(group.getWidth() / 2 - groupTime.getWidth() / 2f, -50f);

        group.addActor(groupTime);
        groupTime.addActor(_labelTime);

    }

    private void createButton() {


        // X moves past each element so the diamond button starts where the first slot ends; both
        // share Y = -20.
        float Y = -20;
        float X = 0;

        // The video button appears only when online, a reward video is available for "Game Screen"
        // and config still allows video saves; otherwise a plain image from the third region fills
        // the same slot.
        if (G.flatformNative.isInternetConnected()
                && G.flatformNative.hasVideoReward("Game Screen")
                && G.config.getTimeSSaveMeVideo() > 0) {
            Button textButton = G.uiFactory.createButton(buttonAtlas.buttonSaveMeVideo[0],
                    buttonAtlas.buttonSaveMeVideo[1],
                    new Runnable() {
                        public void run() {

                            G.flatformNative.analytic("ActionPhase",
                                    "SaveMe",
                                    "WatchVideo");

                            // Set before the video starts so update() stops the countdown from
                            // ending the game while the video is up.
                            blIsWaching = true;
                            if (!closeScene) {
                                G.flatformNative.showrewardVideo(
                                        "Game Screen", new Runnable() {
                                            @Override
                                            public void run() {
                                                // completed
                                                if (levelShared.getEntityPlayer() != null) {
                                                    if (levelShared.getEntityPlayer().getWorld().getEntity(levelShared.getEntityPlayer().getId()) == levelShared.getEntityPlayer()) {

                                                        // Refills a tenth of what is missing, with integer
                                                        // division: MAX_MANA 100 and 40 current gives
                                                        // increaseMana(6), and a gap under 10 gives 0. Mana
                                                        // is added only when positive; HP is passed as
                                                        // computed.
                                                        int mana = levelShared.MAX_MANA - levelShared.getCurrentMana();
                                                        int hp = levelShared.getMaxHealth() - levelShared.getCurrentHealth();

                                                        if (mana > 0) {
                                                            levelShared.getUiGameScene().guiGame.increaseMana(mana / 10);
                                                        }
                                                        levelShared.getUiGameScene().guiGame.increaseHP(hp / 10);

                                                        levelShared.getUiGameScene().guiGame.disableHelth();

                                                    }
                                                }

                                                // Only flags are set here; the scene closes later,
                                                // when the dismiss callback copies
                                                // blIsVideoCompleted into blIsWachingSucess.
                                                G.isSaveMe = true;
                                                levelShared.isSaveMe = true;
                                                blIsVideoCompleted = true;
                                                G.config.decreaseTimesSaveMeVideo();
                                                G.flatformNative
                                                      .showMessage("You are spawned");

                                            }
                                        }, new Runnable() {
                                            @Override
                                            public void run() {
                                                // failed
                                                 G.flatformNative
                                                 .showMessage("Out off Service .Please try again later");

                                                // Clearing the flag hands control back to the
                                                // countdown, which ends the game at once if time
                                                // already ran out.
                                                blIsWaching = false;
                                            }
                                        }, new Runnable() {
                                            @Override
                                            public void run() {
                                                // dismiss
                                                try {
                                                    // Raised on dismissal after a completed video.
                                                    // update() reacts by closing the scene; otherwise
                                                    // the countdown can end the game again.
                                                    blIsWachingSucess = blIsVideoCompleted;
                                                    blIsWaching = false;
                                                } catch (Exception ex) {

                                                }

                                            }
                                        }

                                );

                            }
                        }
                    });
            textButton.setPosition(X, Y);
            group.addActor(textButton);
            X = textButton.getWidth();


        } else {
            Image saveMeStopVideo = new Image(buttonAtlas.buttonSaveMeVideo[2]);
            saveMeStopVideo.setPosition(X, Y);
            group.addActor(saveMeStopVideo);
            X = saveMeStopVideo.getWidth();
        }

        final Button textButton = G.uiFactory.createButton(buttonAtlas.buttonSaveMe[0],
                buttonAtlas.buttonSaveMe[1],
                new Runnable() {
                    public void run() {

                        G.flatformNative.analytic("ActionPhase",
                                "SaveMe",
                                "Diamond");

                        // Needs enough diamonds and an open scene, otherwise the tap only logs the
                        // analytics event. Pays the current cost, calls increaseDiamonSaveMe, then
                        // closes the scene before restoring the player.
                        if (isSaveMe() && !closeScene) {
                            G.config.decreaseDiamon(G.config.getDiamonSaveMe());
                            G.config.increaseDiamonSaveMe();
                            closeScene = true;
                            closeScene();

                            if (levelShared.getEntityPlayer() != null) {
                                if (levelShared.getEntityPlayer().getWorld().getEntity(levelShared.getEntityPlayer().getId()) == levelShared.getEntityPlayer()) {

                                    // Same tenth-of-missing refill as the video path.
                                    int mana = levelShared.MAX_MANA - levelShared.getCurrentMana();
                                    int hp = levelShared.getMaxHealth() - levelShared.getCurrentHealth();

                                    if (mana > 0) {
                                        levelShared.getUiGameScene().guiGame.increaseMana(mana / 10);
                                    }
                                    levelShared.getUiGameScene().guiGame.increaseHP(hp / 10);

                                    levelShared.getUiGameScene().guiGame.disableHelth();

                                }
                            }


                            G.isSaveMe = true;
                            levelShared.isSaveMe = true;
                        }


                    }
                });
        textButton.setPosition(X, Y);
        group.addActor(textButton);
        X = textButton.getWidth();


        // The X mark and cost label are children of the button with touch disabled, so taps on
        // them fall through to the button.
        Image saveMeX = new Image(buttonAtlas.saveMeX);
        saveMeX.setTouchable(Touchable.disabled);
        saveMeX.setPosition(textButton.getWidth() / 2f,
                textButton.getHeight() / 2 - saveMeX.getHeight() / 2);
        textButton.addActor(saveMeX);


        // Shows the cost read when the overlay is built; it is not refreshed afterwards.
        Label money_diamond = new Label(G.config.getDiamonSaveMe() + "", G.uiFactory.labelstyleBigNumberFont);
        money_diamond.setTouchable(Touchable.disabled);
        // Cost label sits just right of the X, at 60% of the X's y offset.
        money_diamond.setPosition(saveMeX.getX() + saveMeX.getPrefWidth(), saveMeX.getY() * .6f);
        textButton.addActor(money_diamond);


    }

    /**
     * True when the diamond balance covers the current save-me cost; an exact match counts.
     */
    public boolean isSaveMe() {
        return G.config.getDiamon() >= G.config.getDiamonSaveMe();

    }

    /**
     * Last second that triggered a pulse; it starts at 0, so the first second shown triggers one.
     */
    int iTime = 0;

    /**
     * Rewrites the label and, when the second changes and no pulse is running, snaps groupTime to
     * double scale and shrinks it back over 0.3 s. Returns early once the scene is closing,
     * freezing the label.
     */
    private void changeTextTime(int time) {
        if (closeScene) return;
        if (!_labelTime.getText().equals(time)) {
            _labelTime.setText("" + time);
        }

        // When a pulse is still running, iTime stays unchanged, so the new second gets its pulse
        // on a later frame once the running one ends.
        if (iTime != time && groupTime.getActions().size <= 0) {
            groupTime.addAction(
                    Actions.sequence(
                            Actions.scaleTo(2, 2),
                            Actions.scaleTo(1, 1, 0.3f)
                    )
            );
            iTime = time;
        }
    }


}
