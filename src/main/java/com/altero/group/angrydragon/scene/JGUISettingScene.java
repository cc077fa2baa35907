/*
 * Runs a settings screen on a dimmed 960x640 stage with three toggle buttons, Touch, Sound and
 * Music. Each tap flips one flag in G.config, and each button's checked state starts from that
 * flag. Back returns to the menu scene, and particle effects are cleared on construction and again
 * when transitioning out.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUISettingScene extends JScene {

    private Stage stage;
    private Group group;

    private R.ButtonAtlas buttonAtlas = null;
    private R.CommonAtlas commonAtlas = null;

    /**
     * Clears leftover particles as soon as the scene is constructed, before create() runs.
     */
    public JGUISettingScene() {
        G.effManager.removeParticleAll();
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
        stage = new Stage(960, 640);
        stage.getCamera().position.set(960 / 2, 640 / 2, 1);

        addInputProcessorFirst(stage);
        Image fog = new Image(commonAtlas.black);
        fog.setColor(1, 1, 1, 0.6f);
        stage.addActor(fog);

        group = new Group();
        group.setSize(960, 640);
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
        stage.act(dt);
    }

    @Override
    public void render() {
        stage.draw();
        G.effManager.render();
    }

    @Override
    public boolean back() {
        // Always switches to a new menu scene and reports the key as handled.
        G.sceneManager.gotoScene(new JGUIMenuScene());
        return true;

    }

    @Override
    public void focus() {

    }

    @Override
    public float transitionIn() {
        float t = .2f;
        // Scales the group to normal size in 0.2 s; transitionOut scales it up threefold over 0.18
        // s, and each returns its duration.
        group.addAction(JActions.scaleTo(1, 1, t));
        return t;
    }

    @Override
    public float transitionOut() {
        float t = .18f;
        group.addAction(JActions.scaleTo(3, 3, t));
        G.effManager.removeParticleAll();
        return t;
    }

    private void createContent() {

    }

    private void createButton() {


        // The style is set up again from the same two button regions and the 44 font before each
        // ButtonImage is built with styleButtonFont44.
        G.uiFactory.textButtonStyle(commonAtlas.button[0],
                commonAtlas.button[1],
                G.uiFactory.labelstyleFont44.font);

        ButtonImage buttonPlay = new ButtonImage("Touch", G.uiFactory.styleButtonFont44, new Runnable() {
            @Override
            public void run() {
                // Flips the stored config flag directly rather than reading the button's checked
                // state.
                G.config.setEnableTouch(!G.config.isEnableTouch());
            }
        });
        // Touch is centered; with button width w, Sound's left edge is at 480 - 1.5w and Music's
        // at 480 + 0.5w, so the three sit edge to edge, e.g. w = 200 gives 180, 380 and 580.
        buttonPlay.setPosition(960 / 2 - buttonPlay.getWidth() / 2,
                640 / 2 - buttonPlay.getHeight() / 2);
        buttonPlay.setCheckUp(false);
        // The checked state starts from the current config value.
        buttonPlay.setCheck(G.config.isEnableTouch());
        stage.addActor(buttonPlay);

        G.uiFactory.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1],
                G.uiFactory.labelstyleFont44.font);

        buttonPlay = new ButtonImage("Sound", G.uiFactory.styleButtonFont44, new Runnable() {
            @Override
            public void run() {
                G.config.setSoundEnable(!G.config.isSoundEnable());
            }
        });
        buttonPlay.setPosition(960 / 2 - buttonPlay.getWidth() * 1.5f,
                640 / 2 - buttonPlay.getHeight() / 2);
        buttonPlay.setCheckUp(false);
        buttonPlay.setCheck(G.config.isSoundEnable());
        stage.addActor(buttonPlay);

        G.uiFactory.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1],
                G.uiFactory.labelstyleFont44.font);

        buttonPlay = new ButtonImage("Music", G.uiFactory.styleButtonFont44, new Runnable() {
            @Override
            public void run() {
                G.config.setMusicEnable(!G.config.isMusicEnable());
            }
        });
        buttonPlay.setPosition(960 / 2 + buttonPlay.getWidth() / 2,
                640 / 2 - buttonPlay.getHeight() / 2);
        buttonPlay.setCheckUp(false);
        buttonPlay.setCheck(G.config.isMusicEnable());
        stage.addActor(buttonPlay);


    }


}
