/*
 * Builds scene2d buttons, images and styles that share one default click sound and a few label
 * styles. The constructors chain from four arguments down to one, and each level adds one label
 * style after the level it calls. The click-based factories play a sound through playSoundClick,
 * which falls back to soundClick when given null, and then run the supplied action. A null action
 * adds no click listener. styleButtonFont44 is set only by textButtonStyle, which must run before
 * the createTextButton overload that takes textures.
 */
package com.altero.group.common;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class UIFactory {
	/**
	 * The constructors fill these: font32 and font44 get a null colour, and the button font gets
	 * white. labelstyleBigNumberFont stays null until createBigNumberFont is called.
	 */
	public Label.LabelStyle labelstyleFont32;
	public Label.LabelStyle labelstyleFont44;
	public Label.LabelStyle labelstyleBigNumberFont;
	public Label.LabelStyle labelstyleFontButton;
	public Sound soundClick;
	/**
	 * Null until textButtonStyle runs. The texture-based createTextButton reads its font.
	 */
	public TextButton.TextButtonStyle styleButtonFont44;

	public UIFactory(BitmapFont font32, BitmapFont font44, BitmapFont fontButton, Sound soundClick_) {
		// Chains through the three-argument and two-argument constructors, so soundClick, font32
		// and font44 are set before the button style is added.
		this(font32, font44, soundClick_);
		labelstyleFontButton = createLabelStype(fontButton, Color.WHITE);
	}

	public UIFactory(BitmapFont font32, Sound soundClick_) {
		this(soundClick_);
		labelstyleFont32 = createLabelStype(font32, null);
	}

	public UIFactory(Sound soundClick_) {
		soundClick = soundClick_;
	}

	public UIFactory(BitmapFont font32, BitmapFont font44, Sound soundClick_) {
		this(font32, soundClick_);
		labelstyleFont44 = createLabelStype(font44, null);
	}

	/**
	 * Create bigFont
	 * 
	 * @param font
	 */
	public void createBigNumberFont(BitmapFont font) {
		labelstyleBigNumberFont = createLabelStype(font, Color.WHITE);
	}

	/**
	 * Create text button by name and style, playing the given sound on click
	 * 
	 * @param pNameTextbutton
	 * @param TextButton_
	 * @param sound_
	 * @param pRunable
	 */
	public TextButton createTextButton(String pNameTextbutton, final TextButton.TextButtonStyle TextButton_, final Sound sound_, final Runnable pRunable) {
		// If sound_ is null, playSoundClick uses the shared soundClick instead.
		final TextButton tmpButton = new TextButton(pNameTextbutton, TextButton_);
		if (pRunable != null) {
			tmpButton.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(sound_);
					pRunable.run();
				}
			});
		}
		return tmpButton;
	}

	public TextButton createTextButton(String pNameTextbutton, TextureRegion up, TextureRegion down, final Runnable pRunable) {
		// Reads styleButtonFont44.font, so calling this before textButtonStyle throws
		// NullPointerException. The textures get the same 5-pixel nine-patch borders as
		// createTextbuttonStyle.
		final TextButton tmpButton = new TextButton(pNameTextbutton, createTextbuttonStyle(up, down, styleButtonFont44.font));
		if (pRunable != null) {
			tmpButton.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(soundClick);
					pRunable.run();
				}
			});
		}
		return tmpButton;
	}

	public TextButton createTextButton(String pNameTextbutton, final TextButton.TextButtonStyle TextButton_, final Runnable pRunable) {
		final TextButton tmpButton = new TextButton(pNameTextbutton, TextButton_);
		if (pRunable != null) {
			tmpButton.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(soundClick);
					pRunable.run();
				}
			});
		}
		return tmpButton;
	}

	/**
	 * Create Button with click action and a looping scale effect
	 * 
	 * @param up
	 * @param down
	 * @param runnable
	 */
	public Button createButton(TextureRegion up, TextureRegion down, final Runnable runnable) {
		// The third drawable, used for the checked state, is left null.
		Button buttonUI = new Button(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
		if (runnable != null) {
			buttonUI.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(soundClick);
					runnable.run();
				}

				// These two overrides only call super and change nothing.
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return super.touchDown(event, x, y, pointer, button);
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}
		// The looping scale effect is added even when runnable is null, so a button without an
		// action still animates.
		EffectButton(buttonUI);
		return buttonUI;
	}

	/**
	 * Create button with params sound
	 * 
	 * @param up
	 * @param down
	 * @param sound_
	 * @param runnable
	 */
	public Button createButton(TextureRegion up, TextureRegion down, final Sound sound_, final Runnable runnable) {
		// Unlike the overload above, this button gets no scale effect.
		Button button = new Button(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
		if (runnable != null) {
			button.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(sound_);
					runnable.run();
				}
			});
		}
		return button;
	}

	/**
	 * create button with touch down and touch up
	 * 
	 * @param up
	 * @param down
	 * @param runnableDown
	 * @param runnableUp
	 */
	public Button createButton(TextureRegion up, TextureRegion down, final Runnable runnableDown, final Runnable runnableUp) {
		Button button = new Button(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
		// Plays no click sound. The two actions run on press and on release, not on a completed
		// click.
		button.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (runnableDown != null) {
					runnableDown.run();
				}
				// Returning true claims the touch, so touchUp is delivered for this pointer.
				// runnableUp then runs on release even if the pointer has left the button.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (runnableUp != null) {
					runnableUp.run();
				}
			}

		});
		return button;
	}

	public Image createImageUpDown(TextureRegion texture, final Runnable runnableDown, final Runnable runnableUp) {
		Image image = new Image(texture);
		// Uses the same press and release pattern as the button above, on a plain Image. Neither
		// path plays a sound.
		image.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (runnableDown != null) {
					runnableDown.run();
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (runnableUp != null) {
					runnableUp.run();
				}
			}

		});
		return image;
	}

	private void playSoundClick(Sound sound_) {
		// A non-null sound overrides the default, and null selects soundClick. Nothing here checks
		// whether soundClick itself is null.
		if (sound_ != null) {
			AudioManager.playSound(sound_);
		} else
			AudioManager.playSound(soundClick);
	}

	/**
	 * create Labelstype by font and color
	 * 
	 * @param pfont
	 * @param pColor
	 */
	public Label.LabelStyle createLabelStype(BitmapFont pfont, Color pColor) {
		return new Label.LabelStyle(pfont, pColor);
	}

	public NinePatch createNinePatch(TextureRegion textureRegion) {
		// The 10-pixel borders on each side keep their size while the centre stretches.
		NinePatch ninepatch = new NinePatch(textureRegion, 10, 10, 10, 10);
		return ninepatch;
	}

	/**
	 * create window init params
	 * 
	 * @param pFont
	 * @param pTitleColor
	 * @param pBackground
	 */
	public Window.WindowStyle createWindownStype(BitmapFont pFont, Color pTitleColor, Drawable pBackground) {
		return new Window.WindowStyle(pFont, pTitleColor, pBackground);
	}

	/**
	 * create window init global params (not background)
	 * 
	 * @param pFont
	 * @param pTitleColor
	 */
	public Window.WindowStyle createWindownStype(BitmapFont pFont, Color pTitleColor) {
		return createWindownStype(pFont, pTitleColor, null);
	}

	/**
	 * create window init Font (white title, not Background)
	 * 
	 * @param pFont
	 */
	public Window.WindowStyle createWindownStype(BitmapFont pFont) {
		return createWindownStype(pFont, Color.WHITE, null);
	}

	/**
	 * Create text buttont style
	 * 
	 * @param pTextureUp
	 * @param pTextureDown
	 * @param pFont
	 */
	public TextButton.TextButtonStyle createTextbuttonStyle(TextureRegion pTextureUp, TextureRegion pTextureDown, BitmapFont pFont) {
		TextButton.TextButtonStyle textButtonStyles = new TextButton.TextButtonStyle();
		// The borders here are 5 pixels, half the width used by createNinePatch.
		NinePatch ninePatchUp = new NinePatch(pTextureUp, 5, 5, 5, 5);
		textButtonStyles.up = new NinePatchDrawable(ninePatchUp);
		NinePatch ninePatchDown = new NinePatch(pTextureDown, 5, 5, 5, 5);
		textButtonStyles.down = new NinePatchDrawable(ninePatchDown);
		textButtonStyles.font = pFont;
		return textButtonStyles;
	}

	/**
	 * Create button style then set to member
	 * 
	 * @param pTextureUp
	 * @param pTextureDown
	 * @param pFont
	 */
	public void textButtonStyle(TextureRegion pTextureUp, TextureRegion pTextureDown, BitmapFont pFont) {
		// Stores the style for later use by the texture-based createTextButton.
		styleButtonFont44 = createTextbuttonStyle(pTextureUp, pTextureDown, pFont);
	}

	/**
	 * create labelstyle for button or image
	 * 
	 * @param fontButton_
	 */
	public void createLabelStyleFontButton(BitmapFont fontButton_) {
		// Replaces the white style from the four-argument constructor with one that has a null
		// colour.
		labelstyleFontButton = createLabelStype(fontButton_, null);
	}

	public void EffectButton(Button button_) {
		// One loop waits 1 s, shrinks to 0.8 over 0.8 s, grows to 1.3 wide and 1.1 tall over 1.2
		// s, then settles to 1.0 over 0.3 s. That makes 3.3 s per cycle, repeated until the action
		// is removed.
		button_.addAction(Actions.forever(Actions.sequence(Actions.delay(1f),Actions.scaleTo(0.8f, 0.8f, 0.8f),Actions.scaleTo(1.3f, 1.1f, 1.2f), Actions.scaleTo(1.0f, 1.0f, 0.3f))));
	}

}
