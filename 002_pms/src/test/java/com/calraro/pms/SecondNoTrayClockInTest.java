package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import java.awt.SystemTray;

import org.junit.BeforeClass;
import org.junit.Test;

// 002_pms's login window on a desktop without a system tray: NO_TRAY_DISPLAY (see the pom). It is
// skipped on a desktop with one.
public class SecondNoTrayClockInTest extends ProgramTest {

	@BeforeClass
	public static void needsADesktopWithoutATray() {
		// Where a tray exists, the class is marked skipped, not failed; this runs before the
		// program is started.
		assumeFalse(SystemTray.isSupported());
	}

	@Test
	public void clockInWithoutATray() throws Exception {
		login("asha", "asha123");

		assertEquals("N", record(101, "IN"));
		assertFalse(frame.isVisible());
	}
}
