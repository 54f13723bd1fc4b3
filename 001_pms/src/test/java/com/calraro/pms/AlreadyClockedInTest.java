/*
 * A second clock-in on the same day must be refused with a message and leave the first record as
 * it was.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AlreadyClockedInTest extends ProgramTest {

	@Test
	public void secondClockInOfTheDayIsRefused() throws Exception {
		login("asha", "asha123");
		// Every stored reason becomes "first", so the last check shows the refused clock-in did
		// not overwrite asha's record.
		server.records.replaceAll((key, reason) -> "first");

		choose("Clock In");
		login("asha", "asha123");

		assertEquals("You are already clocked in", message());
		assertEquals("first", record(101, "IN"));
	}
}
