/*
 * The 24-pixel close button only hides the login window, and either tray item, Clock In or Clock
 * Out, shows it again.
 */
package com.calraro.pms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CloseButtonTest extends ProgramTest {

	@Test
	public void closeButtonHidesTheWindowUntilTheTrayShowsIt() throws Exception {
		click(closeButton());
		assertFalse(frame.isVisible());
		choose("Clock In");
		assertTrue(frame.isVisible());

		click(closeButton());
		choose("Clock Out");
		assertTrue(frame.isVisible());
	}
}
