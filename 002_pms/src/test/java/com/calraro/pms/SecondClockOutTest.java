/*
 * After a clock-in, clicking the tray icon opens the window in clock-out mode. Another user is
 * refused with a message naming the clocked-in employee, and the same user's clock-out is
 * recorded, removes the tray icon and returns to clock-in mode.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes.
public class SecondClockOutTest extends ProgramTest {

	@Test
	public void clockOutNeedsTheUserWhoClockedIn() throws Exception {
		login("asha", "asha123");
		// Text typed here shows that clicking the tray icon empties the user field.
		onEdt(() -> frame.txt_Username.setText("typed"));
		clickTrayIcon();
		assertEquals("CLOCK OUT", frame.btn_SUBMIT.getText());
		assertEquals("", frame.txt_Username.getText());
		assertTrue(frame.isVisible());

		login("ravi", "ravi123");
		assertEquals("EMP101 is Clocked in Please use same userdetails to Clock Out", message());
		assertEquals("", frame.txt_Username.getText());
		assertEquals("", frame.txt_Password.getText());
		assertNull(record(102, "OUT"));

		login("asha", "asha123");
		assertNull(trayIcon());
		assertEquals("N", record(101, "OUT"));
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());
	}
}
