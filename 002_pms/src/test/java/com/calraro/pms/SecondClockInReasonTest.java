/*
 * A late clock-in shows the reason dialog, and the reason typed there becomes the stored record.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes.
public class SecondClockInReasonTest extends ProgramTest {

	@Test
	public void clockInAsksForAReason() throws Exception {
		login("ravi", "ravi123");
		DialogReason dialog = shown(DialogReason.class);
		assertTrue(dialog.labelText.contains("You are late. Please enter reason."));

		// giveReason also checks that Ok hides both the dialog and the login window.
		giveReason("bus was late");
		assertEquals("bus was late", record(102, "IN"));
	}
}
