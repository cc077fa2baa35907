/*
 * Sandbox scene for touch-driven motion and circle-rectangle overlap. A tap aims VelocityTest at
 * the touch point and moves the test circle there. Each update moves a black image to the
 * simulated position, advances the simulation, and colors the fixed rectangle red on overlap or
 * blue otherwise. render draws the stage, then the rectangle and circle on top with the shared
 * ShapeRenderer; the Play button and back both return to the menu.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUITestScene extends JScene {

    private Stage stage;
    private R.CommonAtlas commonAtlas = null;
    private Button buttonFacebook;
    private Group group;
    private VelocityTest velocityTest;
    private Image imageMC;

    private Rectangle ref;
    private Circle cirle;
    private Color color = new Color(Color.BLUE);

    public JGUITestScene() {
        G.effManager.removeParticleAll();
    }
    Vector2 testV = new Vector2();

    @Override
    public JResourceBag requireResources() {
        JResourcePointerContainer container = new JResourcePointerContainer();
        container.add(G.r.buttonAtlas);
        container.add(G.r.commonAtlas);

        return G.resourceManager.add(container);
    }

    @Override
    public void create() {

        commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
        stage = new Stage(960, 640);
        stage.getCamera().position.set(960 / 2, 640 / 2, 1);
        // Listener on the stage itself, so a tap anywhere aims the mover and moves the circle in
        // stage coordinates; it uses velocityTest and cirle, which createContent() builds during
        // create().
        stage.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                velocityTest.shootToward(x, y);
                cirle.setPosition(x, y);
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                super.touchDragged(event, x, y, pointer);
            }
        });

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
        // The image is placed before the step, so it trails the simulated position by one frame.
        imageMC.setPosition(velocityTest.position.x, velocityTest.position.y);
        velocityTest.update(dt);

        // The overlap result sets the rectangle's color for render() and picks which of two
        // messages is shown, on every frame.
        if (Utils.dedectCirleWithRectange(cirle, ref)) {
            color.set(Color.RED);
            Utils.showMessage("cHAM NHA");

        } else {
            color.set(Color.BLUE);
            Utils.showMessage("kHONG CHAM");
        }
    }

    @Override
    public void render() {
        stage.draw();
        G.effManager.render();

        G.shapeRenderer.setColor(color);
        // Rectangle filled in the current color, circle in white, both in one Filled batch drawn
        // after the stage.
        G.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        G.shapeRenderer.rect(ref.getX(), ref.getY(), ref.getWidth(), ref.getHeight());
        G.shapeRenderer.setColor(Color.WHITE);
        G.shapeRenderer.circle(cirle.x, cirle.y, cirle.radius);
        G.shapeRenderer.end();
    }

    @Override
    public boolean back() {
        getSceneManager().gotoScene(new JGUIMenuScene());
        return true;
    }

    @Override
    public void focus() {
        if (buttonFacebook != null)
            buttonFacebook.setDisabled(false);
    }

    @Override
    public float transitionIn() {
        float t = .2f;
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

        velocityTest = new VelocityTest();
        imageMC = new Image(commonAtlas.black);
        stage.addActor(imageMC);

        showMessageTest();

        // A 10 by 20 rectangle at (200, 200) and a circle of radius 100 at (300, 100), which later
        // taps move.
        ref = new Rectangle(200, 200, 10, 20);
        cirle = new Circle(300, 100, 100);

    }

    private void createButton() {

        G.uiFactory.textButtonStyle(commonAtlas.button[0],
                commonAtlas.button[1],
                G.uiFactory.labelstyleFont44.font);
        TextButton buttonPlay = G.uiFactory.createTextButton("Play", G.uiFactory.styleButtonFont44, null,
                new Runnable() {

                    @Override
                    public void run() {
                        back();

                    }
                });
        buttonPlay.setPosition(0, 0);
        stage.addActor(buttonPlay);

    }

    /**
     * Point mover with a speed-capped launch and per-step damping.
     */
    class VelocityTest {

        public float speedMax = 500f;
        public float radius = 10;
        public Vector2 position = new Vector2();
        public Vector2 velocity = new Vector2();

        public VelocityTest() {

        }

        public void shootToward(float targetX, float targetY) {
            // Points the velocity at the target with length equal to the distance, capped at
            // speedMax: from (0, 0), a tap at (30, 40) gives velocity (30, 40), and a tap at (300,
            // 400) or farther gives length 500. A tap on the current position leaves zero
            // velocity, since nor() keeps a zero vector.
            velocity.set(targetX - position.x, targetY - position.y).nor().scl(Math.min(position.dst(targetX, targetY), speedMax));
        }

        public void update(float deltaTime) {
            // Euler step, then velocity loses 0.98·dt of itself; at dt = 1/60 about 98.4% remains
            // per frame, so the mover coasts to a stop.
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            velocity.scl(1f - .98f * deltaTime);
        }

    }

    /**
     * Prints testV's coordinates to standard output; createContent() calls it once.
     */
    public void showMessageTest() {
    	System.out.println("X: " + testV.x + " Y:" + testV.y);
    }
}
