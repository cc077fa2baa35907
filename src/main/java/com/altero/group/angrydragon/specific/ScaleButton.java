/*
 * Turns an Image into a button. A press shrinks it to 80% about its centre, a release restores
 * full scale, and a click calls the IClickListener given to it, if any. The width and height
 * overrides keep the origin centred so the scaling stays centred after a resize. EffectButton is
 * an empty hook called at construction and after every release.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ScaleButton extends Image {
	public ScaleButton(TextureRegion drawable_, final IClickListener run_) {
		super(drawable_);
		setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);

		addClickListener(run_);
		EffectButton();
	}

	// add Event
	public void addClickListener(final IClickListener run_) {
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A null listener is allowed; the click then only runs ClickListener's own
				// handling.
				if (run_ != null)
					run_.click(ScaleButton.this);

				super.clicked(event, x, y);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Clears running actions first so none of them overrides the pressed scale.
				ScaleButton.this.clearActions();
				ScaleButton.this.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				ScaleButton.this.setScale(1f);
				ScaleButton.this.EffectButton();
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	// Effect Button
	public void EffectButton() {
	}

	public interface IClickListener {
		public void click(ScaleButton this_);
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		setOriginX(width / 2);
	}

	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		setOriginY(height / 2);
	}
}
