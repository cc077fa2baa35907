/*
 * A Table whose add(String) builds a JDoubleLabel with the style given at construction instead of
 * a skin label.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Cell;
import com.s.m.future.ui.element.JDoubleLabel.JDoubleLabelStyle;

public class JTableWithDoubleLabel extends Table 
{
	protected JDoubleLabelStyle labelStyle;
	
	public JTableWithDoubleLabel()
	{
		super();
	}
	
	public JTableWithDoubleLabel(JDoubleLabelStyle labelStyle)
	{
		this();
		this.labelStyle = labelStyle;		
	}
	
	@Override
	public Cell add(String text) 
	{
		// Without a style, as after the no-argument constructor, adding text throws
		// IllegalStateException.
		if (labelStyle == null)
			throw new IllegalStateException("Table must have a skin set to use this method.");
		return super.add(new JDoubleLabel(text, labelStyle));
	}	
}
