/*
 * Draws a 960 by 640 tutorial overlay stage that dims everything except one highlighted rectangle,
 * points at it with a moving hand image and shows a message panel. addTutorial picks the settings
 * for a screen (the T_ constants) and step, and stores them in the inner Tutorial and Massage
 * holders. setPostTion then lays the actors out from those holders. Touch handling reads the same
 * rectangle: a press and release both inside it advance the step by calling addTutorial again with
 * the index incremented. The last step of each screen removes this stage from the scene's input
 * processors.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUITutorial extends Stage {
    /**
     * Screen ids passed as pos to addTutorial; any other value, T_CLOSE included, takes its last
     * branch, which hides the overlay and detaches the stage.
     */
    public static final int T_MENU = 0;
    public static final int T_MAP = 1;
    public static final int T_INGAME = 2;
    public static final int T_UPGRADE_1 = 3;
    public static final int T_UPGRADE_2 = 4;
    public static final int T_CLOSE = -1;
    private Image imageTop;
    private Image imageBottom;
    private Image imageLeft;
    private Image imageRight;
    private Image hand;
    /**
     * Pulsing copy of the highlighted button, added after the dimming panels so it draws on top of
     * them; createButtonTemp replaces or removes it.
     */
    private Image buttonTemp;

    private Group groupTutorial;

    private AnimatedSprite anim;
    private Label smsText;

    private R.ButtonAtlas buttonAtlas;
    private R.MenuAtlas menuAtlas;
    private R.CommonAtlas comonAtlas;

    private Tutorial tutorial;
    private Massage InfoTutorial;

    private JScene scene;
    /**
     * Current screen id and step; touchUp re-enters addTutorial with these, incrementing index
     * first.
     */
    private int command = -1;
    private int index = -1;

    /**
     * Cleared on entering any in-game step and set true only when the delayed in-game step 1 or 2
     * shows its overlay.
     */
    public boolean isEnableLava = false;

    public JGUITutorial(R.CommonAtlas commonAtlas, R.ButtonAtlas buttonAtlas_, R.MenuAtlas menuAtlas_) {
        // Fixed 960 by 640 viewport with the camera centred at 480, 320, so stage coordinates run
        // from 0,0 at the bottom left to 960,640 at the top right whatever the screen size.
        super(960, 640, false);
        getCamera().position.set(480, 320, 1);
        buttonAtlas = buttonAtlas_;
        menuAtlas = menuAtlas_;
        comonAtlas = commonAtlas;
        tutorial = new Tutorial();
        InfoTutorial = new Massage();
        createContent();
    }

    /**
     * Opacity of the four dimming panels, read only when createContent builds them.
     */
    float alpha = 0.6f;

    private void createContent() {

        // The four panels share the black region and surround the highlight rectangle; setPostTion
        // sets their sizes and positions.
        imageTop = new Image(comonAtlas.black);
        imageTop.setColor(1, 1, 1, alpha);
        addActor(imageTop);
        imageBottom = new Image(comonAtlas.black);
        imageBottom.setColor(1, 1, 1, alpha);
        addActor(imageBottom);

        imageLeft = new Image(comonAtlas.black);
        imageLeft.setColor(1, 1, 1, alpha);
        addActor(imageLeft);

        imageRight = new Image(comonAtlas.black);
        imageRight.setColor(1, 1, 1, alpha);
        addActor(imageRight);

        hand = new Image(comonAtlas.hand);
        hand.setVisible(false);
        addActor(hand);
        // Motion starts here from the hand's initial position; setPostTion restarts it after every
        // move.
        actionHandY(hand);

        groupTutorial = new Group();
        groupTutorial.setVisible(false);
        groupTutorial.setSize(960, 120);
        addActor(groupTutorial);

        Image bg = new Image(comonAtlas.black);
        bg.setColor(1, 1, 1, 0.9f);
        bg.setSize(960, 150);

        groupTutorial.addActor(bg);

        smsText = new Label("Tutorial Here!", G.uiFactory.labelstyleFontButton);
        smsText.setSize(groupTutorial.getWidth() * 0.7f, bg.getHeight());
        // Alignment value 1 is centre in libGDX Align, so the wrapped text is centred in the left
        // 70 percent of the panel, leaving room for the sprite at its right edge.
        smsText.setAlignment(1);
        smsText.setWrap(true);
        smsText.setX(10);
        groupTutorial.addActor(smsText);

        anim = new AnimatedSprite(comonAtlas.mpc);
        anim.animate(0.3f);
        // Placed flush with the panel's right edge.
        anim.setPosition(960 - anim.getWidth(), 0);
        anim.setVisible(true);
        groupTutorial.addActor(anim);
    }

    public void checkShowTutorial(int pos, int id, boolean isDisableTouchDown_, int x, int y, int w, int h) {

    }

    /**
     * Every call first clears anim's actions, which cancels a delayed in-game step still waiting,
     * so the newest call wins. Branches call tutorial.setTutorial before setPositionHand, because
     * setTutorial moves the hand back to the rectangle's corner.
     */
    public void addTutorial(final JScene scene_, int pos, int index_) {
        scene = scene_;
        anim.clearActions();
        if (pos == JGUITutorial.T_MENU) {
            command = T_MENU;
            index = index_;
            if (index_ == 0) {
                // Menu step 0 highlights x 650, y 385, w 210, h 40. isDisableTouchDown is false,
                // so touchDown leaves a press in that box unhandled for the STORY button below,
                // and the release inside it advances to step 1.
                this.tutorial.setTutorial(true, false, true, 650, 385, 210, 40).isActionHandY = true;
                this.tutorial.setPositionHand(true, 670, 490).isDisableTouchDown = false;
                InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on STORY to play the game");
                createButtonTemp(menuAtlas.buttonStory[0], 620, 372);
            } else {
                this.tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
                InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
                // Final menu step: nothing is shown and the stage stops receiving input.
                scene.removeInputProcessor(this);
                createButtonTemp(null, 0, 0);
            }
            setPostTion();

        } else if (pos == JGUITutorial.T_MAP) {
            command = pos;
            index = index_;
            if (index_ == 0) {
                this.tutorial.setTutorial(false, false, true, 0, 0, 960, 640).isActionHandY = true;
                this.tutorial.setPositionHand(true, 420, 370).isDisableTouchDown = false;
                InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on here to choose the Stage");
            } else {
                this.tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
                InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
                // Records the map tutorial as finished before detaching.
                G.config.setFinishMapTutorial(true);
                scene.removeInputProcessor(this);
            }
            setPostTion();
        } else if (pos == JGUITutorial.T_INGAME) {
            command = pos;
            index = index_;
            // Entering any in-game step sets G.stopupdatebg and clears G.update; steps 1, 2 and
            // the final one reverse both further down while no overlay is shown.
            G.stopupdatebg = true;
            G.update = false;
            isEnableLava = false;
            if (index_ == 0) {
                this.tutorial.setTutorial(false, true, true, 0, 0, 960, 640).isActionHandY = true;
                // Step 0 has no dimming and an invisible hand, but isDisableTouchDown is true, so
                // touchDown reports any press inside the full-screen rectangle as handled.
                this.tutorial.setPositionHand(false, 200, 460);
                InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap and drag on screen to move and fire");
            } else if (index_ == 1) {
                // After a 4 second delay the runnable sets the flags again, puts this stage first
                // among the scene's input processors and highlights the 50 by 50 skill button at
                // 880, 35. The delay runs as an action on anim, which is why addTutorial clears
                // anim's actions first.
                anim.addAction(Actions.delay(4f, Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        G.stopupdatebg = true;
                        G.update = false;
                        scene.addInputProcessorFirst(JGUITutorial.this);
                        tutorial.setTutorial(true, false, true, 880, 35, 50, 50).isActionHandY = true;
                        tutorial.setPositionHand(true, 860, 130).isDisableTouchDown = false;
                        InfoTutorial.setInfo(true, 0, 320, "Tutorial",
                                "Tap on skill button to use utilmate fireball");
                        isEnableLava = true;
                        setPostTion();
                    }
                })));
                // Until the delay fires the rectangle is 0 by 0, so setTutorial sets isTouchDown
                // false and touchDown leaves presses outside it unhandled.
                this.tutorial.setTutorial(false, false, false, 0, 0, 0, 0).isActionHandY = true;
                InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
                G.stopupdatebg = false;
                G.update = true;
            } else if (index_ == 2) {
                anim.addAction(Actions.delay(4f, Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        G.stopupdatebg = true;
                        G.update = false;
                        scene.addInputProcessorFirst(JGUITutorial.this);
                        tutorial.setTutorial(true, false, true, 40, 565, 50, 50).isActionHandY = true;
                        tutorial.setPositionHand(true, -40, 400).isDisableTouchDown = false;
                        InfoTutorial.setInfo(true, 0, 192, "Tutorial",
                                "Touch here to buy a mana potion.");
                        isEnableLava = true;
                        setPostTion();
                        // Set after setPostTion because actionHandY, which setPostTion calls here,
                        // resets rotation to 0.
                        hand.setRotation(180);
                    }
                })));
                this.tutorial.setTutorial(false, false, false, 0, 0, 0, 0).isActionHandY = true;
                InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
                G.stopupdatebg = false;
                G.update = true;
            } else {
                this.tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
                InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
                scene.removeInputProcessor(this);
                G.stopupdatebg = false;
                G.update = true;
            }
            // Runs for every in-game step, including 1 and 2, whose visible overlay comes later
            // from the delayed runnable.
            setPostTion();
        } else if (pos == JGUITutorial.T_UPGRADE_1) {
            command = pos;
            index = index_;
            if (index_ == 0) {
                this.tutorial.setTutorial(true, false, true, 730, 120, 150, 40).isActionHandY = true;
                this.tutorial.setPositionHand(true, 750, 200);
                InfoTutorial.setInfo(true, 0, 370, "Tutorial",
                        "Tap on skill and choose Upgrade to increase damage ");
                createButtonTemp(buttonAtlas.buttonUseUpgrade[0], 705, 112);
            } else if (index_ == 1) {
                // isActionHandY false makes setPostTion use actionHandX, which turns the hand 90
                // degrees and moves it sideways toward the START button.
                this.tutorial.setTutorial(true, false, true, 780, 530, 130, 100).isActionHandY = false;
                this.tutorial.setPositionHand(true, 570, 550);
                InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on START to begin mission .");
                createButtonTemp(buttonAtlas.buttonStart[0], 780, 520);
                G.config.setFinishUpgrade1Tutorial(true);
            } else {
                this.tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isDisableTouchDown = false;
                InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
                scene.removeInputProcessor(this);
                createButtonTemp(null, 0, 0);
                G.config.setFinishUpgrade1Tutorial(true);
            }

            setPostTion();

        } else if (pos == JGUITutorial.T_UPGRADE_2) {
            command = pos;
            index = index_;
            if (index_ == 0) {
                this.tutorial.setTutorial(true, false, true, 345, 320, 95, 95).isActionHandY = true;
                this.tutorial.setPositionHand(true, 350, 480);
                InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap to choose the skill");
                // Only a position is given with a null region, so the previous copy is removed and
                // no new one appears.
                createButtonTemp(null, 335, 305);

            } else if (index_ == 1) {
                this.tutorial.setTutorial(true, false, true, 730, 100, 150, 40).isActionHandY = true;
                this.tutorial.setPositionHand(true, 750, 200);
                InfoTutorial.setInfo(true, 0, 370, "Tutorial", "Tap on unlock button to unlock the skill");
                createButtonTemp(buttonAtlas.buttonUnLock[0], 705, 95);

            } else if (index_ == 2) {
                this.tutorial.setTutorial(true, false, true, 730, 60, 150, 40).isActionHandY = true;
                this.tutorial.setPositionHand(true, 750, 150);
                InfoTutorial.setInfo(true, 0, 370, "Tutorial", "Tap on Equip button to equip skill");
                createButtonTemp(buttonAtlas.buttonEquip[0], 705, 55);
                G.config.setFinishUpgrade2Tutorial(true);
            } else if (index_ == 3) {
                this.tutorial.setTutorial(true, false, true, 780, 530, 130, 100).isActionHandY = false;
                this.tutorial.setPositionHand(true, 570, 550);
                InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on START to begin mission .");
                createButtonTemp(buttonAtlas.buttonStart[0], 780, 520);
                G.config.setFinishUpgrade2Tutorial(true);
            } else {
                this.tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
                InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
                // The final upgrade step also records the map tutorial as finished.
                G.config.setFinishMapTutorial(true);
                scene.removeInputProcessor(this);

                G.config.setFinishUpgrade2Tutorial(true);
                createButtonTemp(null, 705, 112);

            }

            setPostTion();
        } else {
            // command and index are left unchanged in this branch.
            this.tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
            this.tutorial.setPositionHand(false, 150, 220);

            InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
            scene.removeInputProcessor(this);
            createButtonTemp(null, 730, 120);

            setPostTion();
        }
    }

    // Dims the whole screen except the highlighted tutorial rectangle, then places the hand and the message.
    public void setPostTion() {
        // Worked example with x 650, y 385, w 210, h 40: the left panel is 650 wide at full height
        // and the top panel is 210 wide from y 425 upward, past the top edge. The right panel is
        // 100 wide from x 860, and the bottom panel is 210 wide and 385 tall, so only the 210 by
        // 40 box stays undimmed.
        imageLeft.setSize(tutorial.x, 640);
        imageLeft.setPosition(0, 0);
        imageLeft.setVisible(tutorial.isShowBgBlack);

        imageTop.setSize(tutorial.w, 640);
        imageTop.setPosition(tutorial.x, tutorial.y + tutorial.h);
        imageTop.setVisible(tutorial.isShowBgBlack);

        imageRight.setSize(960 - (tutorial.x + tutorial.w), 640);
        imageRight.setPosition(tutorial.x + tutorial.w, 0);
        imageRight.setVisible(tutorial.isShowBgBlack);

        imageBottom.setSize(tutorial.w, tutorial.y);
        imageBottom.setPosition(tutorial.x, 0);
        imageBottom.setVisible(tutorial.isShowBgBlack);

        flipX(tutorial.isFlipX, tutorial.isFlipY);

        hand.setPosition(tutorial.xHand, tutorial.yHand);
        // Origin at the right edge and vertical middle is the pivot for the rotations set by
        // actionHandX and addTutorial and for flipX's mirroring.
        hand.setOrigin(hand.getWidth(), hand.getHeight() / 2);
        hand.setVisible(tutorial.isShowHand);

        // Restarting the motion after setPosition makes its targets relative to the new position.
        if (tutorial.isActionHandY) {
            actionHandY(hand);
        } else {
            actionHandX(hand);
        }

        groupTutorial.setVisible(InfoTutorial.isShow);
        smsText.setText(InfoTutorial.strLable);
        groupTutorial.setPosition(InfoTutorial.x, InfoTutorial.y);
    }

    private void flipX(boolean isFlipX, boolean isFlipY) {
        // Negative scale mirrors the hand about the origin set in setPostTion.
        hand.setScale(isFlipX ? -1 : 1, isFlipY ? -1 : 1);
    }

    /**
     * isTouchDownArea remembers that the last press landed inside the rectangle. isTouchDown,
     * written by Tutorial.setTutorial, is what touchDown returns for presses outside it. pos is
     * reused for every touch rather than allocated per event.
     */
    boolean isTouchDisable = true;
    boolean isTouchDownArea = false;
    boolean isTouchDown = true;
    Vector3 pos = new Vector3();

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        pos.set(screenX, screenY, 0);
        // unproject converts screen pixels, with y down, into stage coordinates with y up, the
        // same space as the rectangle.
        getCamera().unproject(pos);
        int touchX = (int) pos.x;
        int touchY = (int) pos.y;
        // Bounds are inclusive at both ends. A true return marks the press handled in libGDX input
        // processing. super.touchDown is never called, so this stage's own actors get no press
        // events.
        if (touchX >= tutorial.x && touchX <= (tutorial.x + tutorial.w) && touchY >= tutorial.y && touchY <= (tutorial.y + tutorial.h)) {
            isTouchDisable = tutorial.isDisableTouchDown;
            isTouchDownArea = true;
            return isTouchDisable;
        }
        isTouchDownArea = false;
        return isTouchDown;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {

        return super.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        pos.set(screenX, screenY, 0);
        getCamera().unproject(pos);
        int touchX = (int) pos.x;
        int touchY = (int) pos.y;
        // Advancing needs both the press and the release inside the rectangle; a drag that starts
        // outside and ends inside does not count.
        if (isTouchDownArea && touchX >= tutorial.x && touchX <= (tutorial.x + tutorial.w) && touchY >= tutorial.y && touchY <= (tutorial.y + tutorial.h)) {
            isTouchDisable = true;
            isTouchDownArea = false;
            // Re-enters addTutorial for the same screen with the next step; past the last defined
            // step, that screen's else branch hides the overlay.
            addTutorial(scene, command, ++index);
        }

        // Always false, so the release is reported as unhandled.
        return false;
    }

    /**
     * Mutable settings for the current step: highlight rectangle in stage coordinates, hand
     * position and motion, and touch flags. Setters return this so one more field can be set in
     * the same statement.
     */
    class Tutorial {
        public boolean isActionMPC = false;
        public boolean isFlipX = false;
        public boolean isFlipY = false;
        public boolean isShowBgBlack = true;
        public boolean isActionHandY = true;
        public int xHand = 0;
        public int yHand = 0;
        public int x = 0;
        public int y = 0;
        public int w = 0;
        public int h = 0;
        /**
         * Returned by touchDown for a press inside the rectangle; true marks such a press handled.
         */
        private boolean isDisableTouchDown = false;
        public boolean isShowHand = false;

        public Tutorial() {

        }

        public Tutorial(boolean touchDisableDown, int x, int y, int w, int h) {
            setTutorial(true, touchDisableDown, false, x, y, w, h);
        }

        public Tutorial setTutorial(boolean isShowBgBlack_, boolean touchDisableDown, boolean isVisibleHand, int x, int y, int w, int h) {
            isDisableTouchDown = touchDisableDown;
            isShowBgBlack = isShowBgBlack_;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            // Moves the hand to the rectangle's corner, so callers set a different hand position
            // only after this call.
            setPositionHand(isVisibleHand, x, y);
            // Writes the outer stage's isTouchDown: with a zero-size rectangle, touchDown leaves
            // presses outside it unhandled.
            if (w == 0 && h == 0)
                isTouchDown = false;
            else
                isTouchDown = true;

            return this;
        }

        public Tutorial setPositionHand(boolean showHand, int x, int y) {
            xHand = x;
            yHand = y;
            isShowHand = showHand;
            return this;
        }
    }

    /**
     * Visibility, text and position that setPostTion applies to the message panel. y 0 keeps it on
     * the bottom edge; upgrade steps use 370 to lift it above buttons highlighted near the bottom.
     */
    class Massage {
        boolean isShow = false;
        public float x = 0;
        public float y = 0;
        private String strTitile = "";
        private String strLable = "";

        public Massage() {

        }

        public Massage(boolean isShow, float x, float y, String title_, String sms_) {
            setInfo(isShow, x, y, title_, sms_);
        }

        public void setInfo(boolean isShow_, float x, float y, String title_, String sms_) {
            this.x = x;
            this.y = y;
            strTitile = title_;
            strLable = sms_;
            isShow = isShow_;
        }
    }

    private void actionHandY(Image actor) {
        actor.clearActions();
        actor.setRotation(0);
        // Targets are computed once from the Y at call time, so the hand moves between 40 above
        // and 40 below where it stood when called. Rotation 0 keeps it vertical.
        actor.addAction(Actions.forever(Actions.sequence(JActions.moveYTo(actor.getY() + 40, 0.4f), JActions.moveYTo(actor.getY() - 40, 0.4f))));
    }

    private void actionHandX(Image actor) {
        actor.setRotation(90);
        actor.clearActions();
        // Rotated 90 degrees; like actionHandY it fixes its targets from the current X, here 50
        // right and 40 left.
        actor.addAction(Actions.forever(Actions.sequence(JActions.moveXTo(actor.getX() + 50, 0.4f), JActions.moveXTo(actor.getX() - 40, 0.4f))));
    }

    private void createButtonTemp(TextureRegion button_, float x, float y) {
        // The previous copy is stopped and detached before any new one is made, so at most one
        // exists.
        if (buttonTemp != null) {
            buttonTemp.clearActions();
            buttonTemp.clear();
            buttonTemp.remove();
        }
        if (button_ != null) {
            buttonTemp = new Image(button_);
            buttonTemp.setPosition(x, y);
            buttonTemp.setOrigin(buttonTemp.getWidth() / 2, buttonTemp.getHeight() / 2);
            // Pulses about its centre between scale 1 and 1.05, half a second each way.
            buttonTemp.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(1.05f, 1.05f, 0.5f))));
            // Not touchable, so hit tests never land on the copy.
            buttonTemp.setTouchable(Touchable.disabled);
            addActor(buttonTemp);
        }
    }
}
