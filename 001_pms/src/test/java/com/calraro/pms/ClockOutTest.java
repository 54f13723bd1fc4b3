/*
 * Follows clock-out from the tray. Choosing Clock Out shows the window in clock-out mode with
 * emptied fields, and a recorded clock-out switches back to clock-in. A second clock-out the same
 * day is refused, and a user asked for a reason gives one.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClockOutTest extends ProgramTest {

	@Test
	public void clockOutFromTheTray() throws Exception {
		login("asha", "asha123");
		// Text typed here shows that choosing Clock Out empties the user field.
		onEdt(() -> frame.txt_Username.setText("typed"));
		choose("Clock Out");
		assertEquals("CLOCK OUT", frame.btn_SUBMIT.getText());
		assertEquals("", frame.txt_Username.getText());
		assertTrue(frame.isVisible());

		login("asha", "asha123");
		assertEquals("N", record(101, "OUT"));
		assertEquals("You are successfully logged out.", message());
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());

		choose("Clock Out");
		login("asha", "asha123");
		assertEquals("You are already clocked out.", message());

		choose("Clock Out");
		login("ravi", "ravi123");
		assertTrue(shown(DialogReason.class).labelText.contains("You are leaving early. Please enter reason."));
		giveReason("train at five");
		assertEquals("train at five", record(102, "OUT"));
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());
	}
}
