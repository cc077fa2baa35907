package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JGUIHighScoreSceneTest {
	/**
	 * A board row as result() receives it: scores of one or two characters are shown in the
	 * table's minutes:seconds form, a full clock is kept as given.
	 */
	@Test
	public void resultRowsReadAsClock() {
		JGUIHighScoreScene scene = new JGUIHighScoreScene();

		assertEquals("00:07", scene.new HighScoreInfo("2", "Guest", "7").strScore);
		assertEquals("00:42", scene.new HighScoreInfo("3", "Guest", "42").strScore);
		assertEquals("01:08", scene.new HighScoreInfo("1", "Guest", "01:08").strScore);
	}
}
