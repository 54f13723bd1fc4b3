/*
 * A user asked for a reason must give one: Ok with no reason shows an error, Cancel drops the
 * clock-in without a record, and a later clock-in stores the typed reason.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClockInReasonTest extends ProgramTest {

	@Test
	public void clockInAsksForAReason() throws Exception {
		login("ravi", "ravi123");
		DialogReason dialog = shown(DialogReason.class);
		assertTrue(dialog.labelText.contains("You are late. Please enter reason."));

		// The reason area is still empty here, so Ok must show the error label.
		click(button(dialog, "Ok"));
		assertTrue(dialog.lblError.isVisible());
		click(button(dialog, "Cancel"));
		assertFalse(dialog.isVisible());
		assertFalse(frame.isVisible());
		assertNull(record(102, "IN"));

		choose("Clock In");
		login("ravi", "ravi123");
		giveReason("bus was late");
		assertEquals("bus was late", record(102, "IN"));
	}
}
