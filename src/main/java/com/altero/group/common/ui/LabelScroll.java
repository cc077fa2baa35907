/*
 * Label that shows a fixed-width window of its text. When the text is longer than that window, act
 * slides the window one character forward about every 0.2 seconds and wraps round to the start.
 * setText restarts the scroll.
 */
package com.altero.group.common.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelScroll extends Label {
	
	private final float TIME_UPDATE_TEXT = 0.2f;
	int iMax_text_show = 0;
	int iMin = 0;
	int iMax = 0;
	String strText = "";
	
	
	
	float timeUpdate = 0;
	
	/**
	 * For text longer than pMaxTextShow, the scroll source becomes text + "-" + text + "-" so the
	 * window can run past the end into a repeated copy; e.g. "Hello" with a width of 3 becomes
	 * "Hello-Hello-" (12 characters).
	 */
	public LabelScroll(int pMaxTextShow, CharSequence text, LabelStyle style) {
		super(text, style);
		iMax_text_show = pMaxTextShow;
		iMax = iMax_text_show;
		strText = text.toString();
		
		if(strText.length() > iMax_text_show)
			strText += "-" + text.toString() + "-";
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(iMax_text_show > 0) {
			if(strText.length() > iMax_text_show && timeUpdate <= 0) {
				// The window is [iMin, iMax); with 12 characters and width 3 the last view is
				// substring(9, 12), then iMax reaches 13 and the window resets to 0..3.
				String strSubString = strText.substring(iMin, iMax);
				super.setText(strSubString);
				iMin++;
				iMax++;
				if (iMax > strText.length()) {
					iMin = 0;
					iMax = iMax_text_show; 
				}
			}
		}
		
		// The scroll step runs on a frame where the timer is at or below zero, then the timer
		// restarts at TIME_UPDATE_TEXT and counts down by delta.
		if (timeUpdate <= 0)
			timeUpdate = TIME_UPDATE_TEXT;
		else
			timeUpdate -= delta;
	}
	@Override
	public void setText(CharSequence newText) {
		super.setText(newText);
		// Text set from outside replaces the scroll source and restarts the window.
		strText = newText.toString();
		iMin = 0;
		iMax = iMax_text_show;
		if (strText.length() > iMax_text_show)
			strText += "-" + newText.toString() + "-";
	}
}
