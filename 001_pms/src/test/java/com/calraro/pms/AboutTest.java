/*
 * Choosing About from the tray menu must show an AboutFrame titled Example Softworks with three
 * components in its content pane.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AboutTest extends ProgramTest {

	@Test
	public void trayAboutShowsTheAboutWindow() throws Exception {
		choose("About");

		AboutFrame about = shown(AboutFrame.class);
		assertEquals("Example Softworks", about.getTitle());
		assertEquals(3, about.getContentPane().getComponentCount());
	}
}
