/*
 * Plays the intro storyboard. Four full-screen images in one group fade in on timers. A caption
 * types out G.t.stories[indext] one character per 0.03 s. Each fade-in, when done, advances indext
 * and clears the caption, so typing restarts with the next story. Tapping "Skip", or the white
 * fade that ends at 24.5 s, calls back(), which opens JGUIGameScene level 101 in tutorial style.
 * Label styles come from G.uiFactory, so that factory must already exist. dispose frees the stage
 * and the four storyboard textures.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIIntroScene extends JScene {

	private Stage stage;
	private Label labels;
	/**
	 * One texture per storyboard frame, filled from G.r.bgStoryBoard[0..3]; the length 4 must
	 * match the four entries requested in requireResources.
	 */
	private Texture[] textures = new Texture[4];
	/**
	 * Seconds between revealed characters of the caption.
	 */
	private final static float WAIT_CHARACTER_TIME = 0.03f;
	private float waitText = 0;
	private R.CommonAtlas commonAtlas;

	@Override
	public JResourceBag requireResources() {

		final JResourcePointerContainer c = new JResourcePointerContainer();

		c.add(G.r.commonAtlas);
		c.add(G.r.bgStoryBoard[0]);
		c.add(G.r.bgStoryBoard[1]);
		c.add(G.r.bgStoryBoard[2]);
		c.add(G.r.bgStoryBoard[3]);
		return G.resourceManager.add(c);
	}

	/**
	 * Index into G.t.stories of the caption being typed. The three fade-in callbacks raise it, up
	 * to 3, so stories needs at least four entries.
	 */
	int indext = 0;

	@Override
	public void create() {
		// put resource from JResourceBag
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		for (int i = 0; i < textures.length; i++) {
			textures[i] = bag.get(G.r.bgStoryBoard[i], Texture.class);
		}

		final Color transparent = new Color(1, 1, 1, 1);

		stage = new Stage(960, 640, false);
		// The stage goes first among input processors so the Skip label receives clicks.
		addInputProcessorFirst(stage);

		// Group Scene 1
		final Group group1 = new Group();
		stage.addActor(group1);

		Image s0 = new Image(textures[0]);
		s0.setPosition(0, 0);
		group1.addActor(s0);

		// Starts with no text; update fills it in one character at a time.
		labels = new Label(null, G.uiFactory.labelstyleFont32);

		setupLabel(labels, 912);

		labels.setPosition(15, 15);

		Image s1 = new Image(textures[1]);
		s1.setPosition(0, 0);
		s1.setColor(1, 1, 1, 0f);
		// s1 waits 5 s, then fades from alpha 0 to full over 0.8 s, so the caption switches to
		// story 1 at 5.8 s.
		s1.addAction(JActions.sequence(JActions.delay(5.0f), JActions.parallel(JActions.color(Color.WHITE, .8f)), JActions.run(new Runnable() {
			@Override
			public void run() {
				indext++;
				labels.setText("");
			}
		})));
		group1.addActor(s1);

		group1.addAction(JActions.sequence(JActions.delay(4.0f + 8.0f), JActions.color(transparent, .8f)));

		Image s2 = new Image(textures[2]);
		s2.setColor(1, 1, 1, 0f);
		s2.setPosition(0, 0);
		// s2 starts at 12.8 s and is fully shown at 13.6 s, when story 2 starts typing.
		s2.addAction(JActions.sequence(JActions.delay(4.0f + 8.8f), JActions.color(Color.WHITE, .8f), JActions.run(new Runnable() {
			@Override
			public void run() {
				indext++;
				labels.setText("");
			}
		})));

		group1.addActor(s2);

		Image s3 = new Image(textures[3]);
		s3.setPosition(0, 0);
		s3.setColor(1, 1, 1, 0f);
		// s3 starts at 17 s and is fully shown at 17.8 s, when story 3 starts typing.
		s3.addAction(JActions.sequence(JActions.delay(4.0f + 8.0f + 5.0f), JActions.parallel(JActions.color(Color.WHITE, .8f)), JActions.run(new Runnable() {
			@Override
			public void run() {
				indext++;
				labels.setText("");
			}
		})));
		group1.addActor(s3);

		final Label skipLabel = new Label("Skip", G.uiFactory.labelstyleFont32);
		skipLabel.size(50);

		// Places the label at the top-right corner, 10 px in from the right edge.
		skipLabel.setPosition(960 - skipLabel.getWidth() - 10, 640 - skipLabel.getHeight());
		skipLabel.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				back();
			}
		});

		stage.addActor(skipLabel);
		Image white = new Image(commonAtlas.white);
		white.setSize(960, 640);
		white.setColor(1, 1, 1, 0);
		stage.addActor(white);
		// Added after the storyboard so it draws on top. It stays hidden until 24 s, fades in over
		// 0.5 s, then leaves the scene through back() at 24.5 s.
		white.addAction(JActions.sequence(JActions.visible(false), JActions.delay(4.0f + 8.0f + 5.0f + 7.0f), JActions.visible(true), JActions.color(Color.WHITE, 0.5f), JActions.run(new Runnable() {

			@Override
			public void run() {
				back();
			}
		})));

		Image black = new Image(commonAtlas.black);
		black.setSize(960, 96);
		black.setColor(1, 1, 1, .5f);
		// Half-transparent black strip 96 px tall along the bottom; the caption is added after it,
		// so it draws above the strip.
		group1.addActor(black);

		group1.addActor(labels);

	}

	@Override
	public void dispose() {
		stage.dispose();
		for (Texture tex : textures) {
			tex.dispose();
		}
	}

	@Override
	public boolean back() {
		G.sceneManager.gotoScene(new JGUIGameScene(101, JGUIGameScene.STYLE_MAP.TUTORIAL));
		return true;
	}

	@Override
	public void update(float dt) {
		stage.act(dt);

		// reveal the current story one character at a time
		waitText -= dt;
		// The timer keeps any overshoot. For example, with dt 0.05 from 0, waitText becomes -0.05
		// and then 0.03 - 0.05 = -0.02, which is still due on the next frame. At most one
		// character is revealed per frame, and slow frames are caught up later.
		if (waitText <= 0) {
			waitText = WAIT_CHARACTER_TIME + waitText;
			if (labels != null) {
				// Stops once the whole story is shown; a callback's setText("") restarts typing
				// with the next story.
				if (labels.getText().length() < G.t.stories[indext].length()) {
					labels.setText(G.t.stories[indext].substring(0, labels.getText().length() + 1));
				}
			}
		}
	}

	@Override
	public void render() {
		stage.draw();
	}

	private static void setupLabel(final Label label, final float width) {
		label.setFontScale(1.2f);
		label.setWrap(true);
		// 912 / 1.2 gives a width of 760.
		label.setWidth(width / label.getFontScaleX());
		label.setHeight(500.0f);
		label.setAlignment(4, 8);
		// 12 is Align.bottom | Align.left (4 | 8). This overrides the call above and sets both
		// label and line alignment, so the text stays anchored bottom-left as it grows.
		label.setAlignment(12);
	}
}
