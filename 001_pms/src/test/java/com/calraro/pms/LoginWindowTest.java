package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.event.KeyEvent;

import javax.swing.JButton;

import org.junit.Test;

public class LoginWindowTest extends ProgramTest {

	private JButton exitButton() {
		return button(frame, b -> b.getWidth() == 48);
	}

	private JButton closeButton() {
		return button(frame, b -> b.getWidth() == 24);
	}

	@Test
	public void startsFullScreenWithAClockAndATrayMenu() throws Exception {
		int screenWidth = frame.getToolkit().getScreenSize().width;
		waitFor(() -> frame.getWidth() == screenWidth);
		assertEquals(screenWidth, frame.getWidth());
		assertTrue(frame.isVisible() && frame.isUndecorated());
		assertNotNull(exitButton());
		assertNotNull(closeButton());
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());

		assertTrue(frame.timeNow().matches("[0-2]\\d:[0-5]\\d:[0-5]\\d"));
		assertTrue(clockMoves());

		PopupMenu menu = trayIcon().getPopupMenu();
		String labels = "";
		for (int i = 0; i < menu.getItemCount(); i++) {
			labels += menu.getItem(i).getLabel() + ";";
		}
		assertEquals("Clock In;Clock Out;About;Exit;", labels);
	}

	@Test
	public void trayClockInShowsTheWindowMaximizedForClockingIn() throws Exception {
		choose("Clock Out");
		onEdt(() -> {
			frame.setExtendedState(Frame.NORMAL);
			frame.setVisible(false);
			frame.txt_Username.setText("asha");
		});
		choose("Clock In");

		assertTrue(frame.isVisible());
		assertEquals(Frame.MAXIMIZED_BOTH, frame.getExtendedState() & Frame.MAXIMIZED_BOTH);
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());
		assertEquals("asha", frame.txt_Username.getText());
	}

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

	@Test
	public void trayAboutShowsTheAboutWindow() throws Exception {
		choose("About");

		AboutFrame about = shown(AboutFrame.class);
		assertEquals("Example Softworks", about.getTitle());
		assertEquals(3, about.getContentPane().getComponentCount());
	}

	@Test
	public void exitAsksFirstThenOkEndsTheProgram() throws Exception {
		choose("Exit");
		assertEquals(Integer.valueOf(0), exitStatus(button(shown(ExitApplication.class), "Ok")));

		click(exitButton());
		assertEquals(0, SystemTray.getSystemTray().getTrayIcons().length);
		ExitApplication exit = shown(ExitApplication.class);
		assertNull(exitStatus(button(exit, "Cancel")));
		assertFalse(exit.isVisible());
		assertTrue(frame.isVisible());
	}

	@Test
	public void altF4KeepsTheWindowOpenAndDRestoresIt() throws Exception {
		altF4();
		assertTrue(frame.isVisible());

		boolean[] iconified = { false };
		frame.addWindowStateListener(e -> iconified[0] |= (e.getNewState() & Frame.ICONIFIED) != 0);
		onEdt(() -> frame.setExtendedState(Frame.ICONIFIED));
		waitFor(() -> iconified[0]);
		assertTrue(iconified[0]);
		onEdt(() -> frame.txt_Username.dispatchEvent(new KeyEvent(frame.txt_Username, KeyEvent.KEY_RELEASED,
				System.currentTimeMillis(), 0, KeyEvent.VK_D, 'd')));
		waitFor(() -> (frame.getExtendedState() & Frame.ICONIFIED) == 0);
		assertEquals(0, frame.getExtendedState() & Frame.ICONIFIED);
	}

	@Test
	public void messageWindowClosesOnOkAndOnCancel() throws Exception {
		login("", "");
		click(button(shown(DialogBox.class), "Ok"));
		assertNull(shown(DialogBox.class));

		login("", "");
		click(button(shown(DialogBox.class), "Cancel"));
		assertNull(shown(DialogBox.class));
	}
}
