/*
 * A clock-in with no reason asked is stored as N and hides the window. It leaves a tray icon
 * naming the employee code, with only Exit and About.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes.
public class SecondClockInTest extends ProgramTest {

	@Test
	public void clockInPutsTheUserInTheTray() throws Exception {
		login("asha", "asha123");

		assertEquals("N", record(101, "IN"));
		assertFalse(frame.isVisible());
		assertEquals("EMP101 is logged into the system.", trayIcon().getToolTip());
		assertEquals("Exit;About;", menuLabels());
	}
}
