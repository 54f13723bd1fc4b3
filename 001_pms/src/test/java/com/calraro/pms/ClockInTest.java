/*
 * A clock-in for which no reason is asked is stored with the reason N, hides the window, reports
 * success and empties both fields.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ClockInTest extends ProgramTest {

	@Test
	public void clockInWithNoReasonAskedIsRecorded() throws Exception {
		login("asha", "asha123");

		assertEquals("N", record(101, "IN"));
		assertFalse(frame.isVisible());
		assertEquals("You are successfully logged in.", message());
		assertEquals("", frame.txt_Username.getText());
		assertEquals("", frame.txt_Password.getText());
	}
}
