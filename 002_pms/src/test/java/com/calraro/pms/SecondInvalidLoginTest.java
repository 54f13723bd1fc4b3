package com.calraro.pms;

import static org.junit.Assert.assertNull;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes.
public class SecondInvalidLoginTest extends ProgramTest {

	@Test
	public void invalidLoginsAreTurnedAway() throws Exception {
		assertTurnedAway("asha", "wrong");
		assertTurnedAway("", "asha123");
		// No tray icon appears when every login was refused.
		assertNull(trayIcon());
	}
}
