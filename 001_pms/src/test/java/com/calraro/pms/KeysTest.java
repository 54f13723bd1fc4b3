/*
 * Alt+F4 must leave the login window open, and releasing the D key in the user field must bring
 * the window back from iconified.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class KeysTest extends ProgramTest {

	@Test
	public void altF4KeepsTheWindowOpenAndDRestoresIt() throws Exception {
		altF4();
		assertTrue(frame.isVisible());

		// A one-element array lets the lambda set it, and it records that the window really was
		// iconified before the key is tried.
		boolean[] iconified = { false };
		frame.addWindowStateListener(e -> iconified[0] |= (e.getNewState() & Frame.ICONIFIED) != 0);
		onEdt(() -> frame.setExtendedState(Frame.ICONIFIED));
		waitFor(() -> iconified[0]);
		assertTrue(iconified[0]);
		onEdt(() -> frame.txt_Username.dispatchEvent(new KeyEvent(frame.txt_Username, KeyEvent.KEY_RELEASED,
				System.currentTimeMillis(), 0, KeyEvent.VK_D, 'd')));
		waitFor(() -> (frame.getExtendedState() & Frame.ICONIFIED) == 0);
		assertEquals(0, frame.getExtendedState() & Frame.ICONIFIED);
	}
}
