/*
 * At start the login window fills the screen undecorated, with exit and close buttons, clock-in
 * mode and a ticking HH:mm:ss clock. The tray offers Clock In, Clock Out, About and Exit.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends ProgramTest {

	@Test
	public void startsFullScreenWithAClockAndATrayMenu() throws Exception {
		assertFullScreen();
		assertTrue(frame.isVisible() && frame.isUndecorated());
		assertNotNull(exitButton());
		assertNotNull(closeButton());
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());

		assertTrue(frame.timeNow().matches("[0-2]\\d:[0-5]\\d:[0-5]\\d"));
		assertTrue(clockMoves());

		assertEquals("Clock In;Clock Out;About;Exit;", menuLabels());
	}
}
