package com.calraro.pms;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes.
public class SecondExitButtonTest extends ProgramTest {

	@Test
	public void exitButtonAsksBeforeExit() throws Exception {
		// Clicking exit must bring up the confirming ExitApplication window.
		click(exitButton());
		assertNotNull(shown(ExitApplication.class));
	}
}
