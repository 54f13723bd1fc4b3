package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.PopupMenu;

import org.junit.Test;

// 002_pms's login window, with 001_pms's other classes. asha (EMP101) is asked for no reason, ravi
// (EMP102) is asked for one (stubs/users.txt).
public class TrayLoginTest extends ProgramTest {

	@Test
	public void startsMaximizedWithNoTrayIconAndStaysUp() throws Exception {
		int screenWidth = frame.getToolkit().getScreenSize().width;
		waitFor(() -> frame.getWidth() == screenWidth);
		assertEquals(screenWidth, frame.getWidth());
		assertTrue(clockMoves());
		assertNull(trayIcon());

		onEdt(() -> frame.setExtendedState(Frame.ICONIFIED));
		waitFor(() -> frame.isAlwaysOnTop() && (frame.getExtendedState() & Frame.ICONIFIED) == 0);
		assertTrue(frame.isAlwaysOnTop());
		assertEquals(0, frame.getExtendedState() & Frame.ICONIFIED);

		altF4();
		assertTrue(frame.isVisible());
	}

	@Test
	public void clockInPutsTheUserInTheTray() throws Exception {
		login("asha", "asha123");

		assertEquals("N", record(101, "IN"));
		assertFalse(frame.isVisible());
		assertEquals("EMP101 is logged into the system.", trayIcon().getToolTip());
		PopupMenu menu = trayIcon().getPopupMenu();
		assertEquals("Exit", menu.getItem(0).getLabel());
		assertEquals("About", menu.getItem(1).getLabel());
	}

	@Test
	public void clockInAsksForAReason() throws Exception {
		login("ravi", "ravi123");
		DialogReason dialog = shown(DialogReason.class);
		assertTrue(dialog.labelText.contains("You are late. Please enter reason."));

		onEdt(() -> dialog.txt_ReasonArea.setText("bus was late"));
		click(button(dialog, "Ok"));
		assertEquals("bus was late", record(102, "IN"));
	}

	@Test
	public void clockOutNeedsTheUserWhoClockedIn() throws Exception {
		login("asha", "asha123");
		onEdt(() -> frame.txt_Username.setText("typed"));
		clickTrayIcon();
		assertEquals("CLOCK OUT", frame.btn_SUBMIT.getText());
		assertEquals("", frame.txt_Username.getText());
		assertTrue(frame.isVisible());

		login("ravi", "ravi123");
		assertEquals("EMP101 is Clocked in Please use same userdetails to Clock Out", message());
		assertEquals("", frame.txt_Username.getText());
		assertEquals("", frame.txt_Password.getText());
		assertNull(record(102, "OUT"));

		login("asha", "asha123");
		assertNull(trayIcon());
		assertEquals("RR", record(101, "OUT"));
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());
	}

	@Test
	public void invalidLoginsAreTurnedAway() throws Exception {
		assertTurnedAway("asha", "wrong");
		assertTurnedAway("", "asha123");
		assertNull(trayIcon());
	}

	@Test
	public void trayMenuShowsAboutAndAsksBeforeExit() throws Exception {
		login("asha", "asha123");
		choose("About");
		assertNotNull(shown(AboutFrame.class));

		choose("Exit");
		assertNull(exitStatus(button(shown(ExitApplication.class), "Cancel")));
		assertNull(shown(ExitApplication.class));
		choose("Exit");
		assertEquals(Integer.valueOf(0), exitStatus(button(shown(ExitApplication.class), "Ok")));
	}

	@Test
	public void exitButtonAsksBeforeExit() throws Exception {
		click(button(frame, b -> b.getWidth() == 48));
		assertNotNull(shown(ExitApplication.class));
	}
}
