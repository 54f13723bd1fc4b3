/*
 * The window starts full screen with a ticking clock and no tray icon. It undoes iconifying by
 * staying on top, and Alt+F4 leaves it open.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes.
public class SecondStartTest extends ProgramTest {

	@Test
	public void startsMaximizedWithNoTrayIconAndStaysUp() throws Exception {
		assertFullScreen();
		assertTrue(clockMoves());
		assertNull(trayIcon());

		// The window must undo this iconify by itself and end up always on top.
		onEdt(() -> frame.setExtendedState(Frame.ICONIFIED));
		waitFor(() -> frame.isAlwaysOnTop() && (frame.getExtendedState() & Frame.ICONIFIED) == 0);
		assertTrue(frame.isAlwaysOnTop());
		assertEquals(0, frame.getExtendedState() & Frame.ICONIFIED);

		altF4();
		assertTrue(frame.isVisible());
	}
}
