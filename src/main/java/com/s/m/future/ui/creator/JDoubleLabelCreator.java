/*
 * Builds JDoubleLabels from one shared JDoubleLabelStyle, or from a copy when forceNewStyle is
 * set, taking the text from the first param's toString.
 */
package com.s.m.future.ui.creator;

import com.s.m.future.ui.element.JDoubleLabel;
import com.s.m.future.ui.element.JDoubleLabel.JDoubleLabelStyle;

public class JDoubleLabelCreator implements JUiElementCreator<JDoubleLabel>
{
	protected final JDoubleLabelStyle style;
	
	public JDoubleLabelCreator(JDoubleLabelStyle style)
	{
		this.style = style;
	}

	@Override
	public JDoubleLabel create(boolean forceNewStyle, Object... params) 
	{
		// No params give null text, and a null first param throws a NullPointerException here.
		String text = params.length > 0 ? params[0].toString() : null;
		return new JDoubleLabel(text, forceNewStyle ? new JDoubleLabelStyle(style) : style);
	}
}
