/*
 * After a clock-in, About in the tray menu shows the about window. Exit asks first: Cancel closes
 * the question, and Ok exits with status 0.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes.
public class SecondTrayMenuTest extends ProgramTest {

	@Test
	public void trayMenuShowsAboutAndAsksBeforeExit() throws Exception {
		login("asha", "asha123");
		choose("About");
		assertNotNull(shown(AboutFrame.class));

		choose("Exit");
		// exitStatus blocks System.exit, so a Cancel that exited would show as a status and not
		// end the test JVM.
		assertNull(exitStatus(button(shown(ExitApplication.class), "Cancel")));
		assertNull(shown(ExitApplication.class));
		choose("Exit");
		assertEquals(Integer.valueOf(0), exitStatus(button(shown(ExitApplication.class), "Ok")));
	}
}
