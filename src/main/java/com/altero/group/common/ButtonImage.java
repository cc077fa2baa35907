package com.altero.group.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A text button that keeps the look of its state: the style's up image while it is up (a
 * selected tab, a switch that is on), its down image while it is down (the other tabs, a switch
 * that is off). A click plays the click sound and then runs the runnable.
 * As a tab (the default), a click leaves it up and the screen puts the other tabs down with
 * setUp(false). As a switch (after setCheckUp(false)), a click flips it.
 */
public class ButtonImage extends TextButton {
	private boolean checkUp = true;

	public ButtonImage(String text_, TextButton.TextButtonStyle style_, final Runnable runnable_) {
		// The style is copied so that giving it a checked image does not change the caller's.
		super(text_, new TextButton.TextButtonStyle(style_));
		// Button shows the checked image while checked: here "down" means checked.
		getStyle().checked = style_.down;
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Button's own listener has already flipped the checked state.
				if (checkUp) {
					setChecked(false);
				}
				AudioManager.playSound(G.uiFactory.soundClick);
				runnable_.run();
			}
		});
	}

	public ButtonImage(TextButton.TextButtonStyle style_, Runnable runnable_) {
		this("", style_, runnable_);
	}

	/** true: a click leaves the button up (tab); false: a click flips it (switch). */
	public void setCheckUp(boolean checkUp_) {
		checkUp = checkUp_;
	}

	/** Sets a switch: true shows it on (up), false off (down). */
	public void setCheck(boolean check_) {
		setChecked(!check_);
	}

	/** Sets a tab: true shows it selected (up), false puts it down. */
	public void setUp(boolean up_) {
		setChecked(!up_);
	}
}
