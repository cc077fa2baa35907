/*
 * Builds scene2d Labels that share one LabelStyle, or get their own copy when forceNewStyle is
 * set, so that changing one label's style leaves the others alone.
 */
package com.s.m.future.ui.creator;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class JBasicLabelCreator implements JUiElementCreator<Label>
{
	protected final Label.LabelStyle style;
	
	public JBasicLabelCreator(Label.LabelStyle style)
	{
		this.style = style;
	}
	
	@Override
	public Label create(boolean forceNewStyle, Object... params) 
	{
		// With no params the label text is null, and a first param that is not a CharSequence
		// fails the cast.
		CharSequence text = params.length > 0 ? (CharSequence)params[0] : null;
		return new Label(text, forceNewStyle ? new Label.LabelStyle(style) : style);
	}
}
