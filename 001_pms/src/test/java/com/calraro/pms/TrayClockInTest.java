/*
 * Choosing Clock In from the tray must show the hidden window maximized and in clock-in mode, yet
 * keep what is typed in the user field.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

public class TrayClockInTest extends ProgramTest {

	@Test
	public void trayClockInShowsTheWindowMaximizedForClockingIn() throws Exception {
		// Clock Out first sets clock-out mode, and the window is then hidden at normal size, so
		// mode, visibility and maximizing must all come from Clock In.
		choose("Clock Out");
		onEdt(() -> {
			frame.setExtendedState(Frame.NORMAL);
			frame.setVisible(false);
			frame.txt_Username.setText("asha");
		});
		choose("Clock In");

		assertTrue(frame.isVisible());
		waitFor(() -> (frame.getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH);
		assertEquals(Frame.MAXIMIZED_BOTH, frame.getExtendedState() & Frame.MAXIMIZED_BOTH);
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());
		assertEquals("asha", frame.txt_Username.getText());
	}
}
