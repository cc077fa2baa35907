package com.s.m.future.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.core.JCode;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourceManager;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.ui.action.JActions;
import com.s.m.future.ui.element.JStaticStroke;

/**
 * a class that facilitates showing message on the screen<br>
 * it even supports the fancy stroke!!
 */
public class JToast implements Disposable {

    private final JCodeExecutor codeExecutor = new JCodeExecutor();
    /**
     * Fade target: the color action runs toward zero alpha.
     */
    private final Color transparent = new Color(1, 1, 1, 0);
    protected Stage stage;
    protected JResourceBag bag;
    protected BitmapFont font;
    protected Label.LabelStyle labelStyle;
    /**
     * Seconds the next toast must wait before showing. It grows with each added toast and shrinks
     * in update.
     */
    protected float wait;

    /**
     * color of the actual text
     */
    protected Color textColor = new Color(Color.WHITE);

    /**
     * should the stroke be enabled
     */
    protected boolean enableStroke = true;

    /**
     * left and right, up and down displacement (distance of stroke away from the text)
     */
    protected float strokeSize = 2f;

    /**
     * color of the stroke
     */
    protected Color strokeColor = new Color(Color.BLACK);

    /**
     * the default short duration which looks perfect
     */
    public static final float SHORT_DURATION = 2f;
    /**
     * the default long duration which also looks pretty nice
     */
    public static final float LONG_DURATION = SHORT_DURATION * 2f;

    public JToast(final float width, final float height, final JResourceManager manager, final JResourcePointer fontPointer) {
        bag = manager.add(fontPointer);
        while (!bag.update()) ;
        font = (BitmapFont) bag.get(fontPointer);
        labelStyle = new Label.LabelStyle(font, Color.WHITE);
        stage = new Stage(width, height);
    }

    /**
     * sets the color of the actual text
     */
    public void setTextColor(final Color color) {
        textColor.set(color);
    }

    /**
     * sets whether or not the stroke should be enabled
     */
    public void setEnableStroke(final boolean enableStroke) {
        this.enableStroke = enableStroke;
    }

    /**
     * sets the size of stroke
     */
    public void setStrokeSize(final float strokeSize) {
        this.strokeSize = strokeSize;
    }

    /**
     * sets the color of stroke
     */
    public void setStrokeColor(final Color color) {
        strokeColor.set(color);
    }

    /**
     * adds another toast to this, with default duration = SHORT_DURATION
     */
    public void add(final String msg) {
        add(msg, SHORT_DURATION);
    }

    /**
     * adds another toast to this, a message will move up and fade out over duration seconds
     */
    public void add(final String msg, final float duration) {

        // The body runs later through codeExecutor, so wait is read when it executes, not when add
        // is called.
        new JCode(codeExecutor) {
            @Override
            protected void run() {
                final Label label = new Label(msg, labelStyle);
                label.setColor(textColor);
                label.setWrap(true);
                label.setAlignment(5);
                label.setAlignment(4, 1);
                label.setSize(stage.getWidth() / 2f, stage.getHeight());
                // Half the stage wide, centered horizontally, starting at 30% of the stage height.
                label.setPosition((stage.getWidth() - label.getWidth()) / 2f, stage.getHeight() * 0.3f);
                // Kept hidden during the delay so queued toasts don't appear stacked on screen. It
                // then rises half the stage height while fading, and removes itself at the end.
                final Action action = JActions.sequence(
                        JActions.visible(false),
                        JActions.delay(wait),
                        JActions.visible(true),
                        JActions.parallel(
                                JActions.moveBy(0, stage.getHeight() * 0.5f, duration, Interpolation.pow2Out),
                                JActions.color(transparent, duration, Interpolation.pow3In)
                        ),
                        JActions.removeActor()
                );


                // A group lets one action move and fade the stroke and label together. The stroke
                // is added first so the label draws on top of it.
                if (enableStroke) {
                    final Group group = new Group();
                    group.addActor(JStaticStroke.strokeIt(label, strokeSize, strokeColor, stage.getSpriteBatch()));
                    group.addActor(label);
                    group.addAction(action);
                    stage.addActor(group);
                } else {
                    label.addAction(action);
                    stage.addActor(label);
                }
                // Staggers the next toast by a quarter of this one's duration. For example, three
                // SHORT_DURATION toasts added together start at 0, 0.5 and 1 seconds.
                wait += duration / 4f;
            }
        }.addToExecutor();

    }

    /**
     * it updates the messages to keep running, messages that have a large delay will wait for the other ones that are before them to finish<br>
     * plus, it also draws the stage, so that's an easier way to draw
     */
    public void update() {
        final float dt = Gdx.graphics.getDeltaTime();
        // Runs queued toasts before the stage acts, so a toast added this frame starts animating
        // now.
        codeExecutor.update(dt);
        // Clamped so an idle gap doesn't leave a negative delay for the next toast.
        if ((wait -= dt) < 0) {
            wait = 0;
        }
        stage.act(dt);
        stage.draw();
    }

    @Override
    public void dispose() {
        // Releases both the stage and the font bag this toast loaded.
        stage.dispose();
        bag.dispose();
    }

}
