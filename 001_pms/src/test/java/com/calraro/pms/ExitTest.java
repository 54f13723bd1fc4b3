/*
 * Exit, from the tray menu or the on-screen exit button, asks first: Ok calls System.exit(0), and
 * Cancel closes the question and keeps the window up.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.SystemTray;

import org.junit.Test;

public class ExitTest extends ProgramTest {

	@Test
	public void exitAsksFirstThenOkEndsTheProgram() throws Exception {
		choose("Exit");
		// exitStatus blocks the exit, so the same program goes on to the exit button below.
		assertEquals(Integer.valueOf(0), exitStatus(button(shown(ExitApplication.class), "Ok")));

		click(exitButton());
		// The exit button has already taken the tray icon away before any answer is given.
		assertEquals(0, SystemTray.getSystemTray().getTrayIcons().length);
		ExitApplication exit = shown(ExitApplication.class);
		assertNull(exitStatus(button(exit, "Cancel")));
		assertFalse(exit.isVisible());
		assertTrue(frame.isVisible());
	}
}
