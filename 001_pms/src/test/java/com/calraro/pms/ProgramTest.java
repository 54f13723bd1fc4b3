package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.DataBufferInt;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.security.Permission;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Before;

import payroll.stub.PayrollServer;

/**
 * Starts the program from its main against the payroll stub, and works its windows, buttons and
 * tray icon. In stubs/users.txt, asha (EMPID 101, EMP101) is asked for no reason and ravi (EMPID
 * 102, EMP102) is asked for one. Each test class holds one test and runs in a JVM of its own (see the parent pom): a
 * second start in the same JVM races with fluxbox's system tray, which then fails to take the new
 * tray icon or takes the login window in its place.
 */
public abstract class ProgramTest {

	/**
	 * Static so the static helpers such as record can reach it; each test's start replaces it.
	 */
	public static PayrollServer server;
	protected LoginWithImage frame;

	// Starts the stub server, points the client at it and starts the program through its main. It
	// waits first: for a few seconds after the last test's JVM and its tray icon went away, fluxbox's
	// tray may not take a new tray icon in the time that AWT allows.
	@Before
	public void startProgram() throws Exception {
		Thread.sleep(3000);
		// Port 0 lets the system pick a free port; the path is resolved against the working
		// directory.
		server = new PayrollServer(0, Path.of("../stubs/users.txt"));
		// Set before main, since RestClient reads the property on each request.
		System.setProperty("pms.server", "http://localhost:" + server.port());
		LoginWithImage.main(new String[0]);
		// An empty task on the event thread returns only after the work main queued there has run.
		onEdt(() -> { });
		frame = shown(LoginWithImage.class);
		Thread.sleep(1000);
	}

	// The on-screen exit button, 48 pixels wide; the close button is 24.
	protected JButton exitButton() {
		// Found by width alone, so another 48-pixel button earlier in the search would be picked
		// instead.
		return button(frame, b -> b.getWidth() == 48);
	}

	protected JButton closeButton() {
		return button(frame, b -> b.getWidth() == 24);
	}

	// Types a reason into the reason dialog and presses its Ok, which hides it and the login window.
	protected void giveReason(String reason) throws Exception {
		DialogReason dialog = shown(DialogReason.class);
		onEdt(() -> dialog.txt_ReasonArea.setText(reason));
		click(button(dialog, "Ok"));
		assertFalse(dialog.isVisible());
		assertFalse(frame.isVisible());
	}

	public static void onEdt(Runnable work) throws Exception {
		// Exceptions thrown by work come back as InvocationTargetException; calling this on the
		// event thread throws an Error.
		SwingUtilities.invokeAndWait(work);
	}

	public static void waitFor(BooleanSupplier condition) throws Exception {
		// Up to 50 polls 100 ms apart, about five seconds; it returns silently on timeout, so
		// callers assert again.
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
	}

	// Types the user and password into the fields and presses the submit button.
	protected void login(String user, String password) throws Exception {
		onEdt(() -> {
			frame.txt_Username.setText(user);
			frame.txt_Password.setText(password);
			// doClick(0) skips the pressed-look pause; the click's listeners run before this task,
			// and so login, returns.
			frame.btn_SUBMIT.doClick(0);
		});
	}

	// A login that shows the invalid-login message, clears the fields and sends no clock record.
	protected void assertTurnedAway(String user, String password) throws Exception {
		login(user, password);
		assertEquals(frame.getData.getStrInvalid(), message());
		assertEquals("", frame.txt_Username.getText());
		assertEquals("", frame.txt_Password.getText());
		assertTrue(frame.isVisible());
		// Any record fails this, so a turned-away login must come before every successful one in a
		// test.
		assertTrue(server.records.isEmpty());
		// Closes the message so a later message() or shown() does not find this one.
		click(button(shown(DialogBox.class), "Ok"));
	}

	public static void click(JButton button) throws Exception {
		onEdt(() -> button.doClick(0));
	}

	public static JButton button(Container container, Predicate<JButton> which) {
		for (Component component : container.getComponents()) {
			if (component instanceof JButton && which.test((JButton) component)) {
				return (JButton) component;
			}
			// Depth-first: a match inside an earlier container wins over a later button.
			JButton inside = component instanceof Container ? button((Container) component, which) : null;
			if (inside != null) {
				return inside;
			}
		}
		return null;
	}

	public static JButton button(Container container, String text) {
		return button(container, b -> text.equals(b.getText()));
	}

	// The newest visible window of that type, or null.
	@SuppressWarnings("unchecked")
	public static <T extends Frame> T shown(Class<T> type) {
		T found = null;
		// The last visible match in getFrames' order is kept; hidden windows are skipped, so a
		// closed one gives null.
		for (Frame frame : Frame.getFrames()) {
			if (type.isInstance(frame) && frame.isVisible()) {
				found = (T) frame;
			}
		}
		return found;
	}

	public static String message() {
		DialogBox box = shown(DialogBox.class);
		return box == null ? null : box.dialog_message;
	}

	protected void assertFullScreen() throws Exception {
		int screenWidth = frame.getToolkit().getScreenSize().width;
		// Waits for the window manager to resize before the widths are compared.
		waitFor(() -> frame.getWidth() == screenWidth);
		assertEquals(screenWidth, frame.getWidth());
	}

	// The labels of the tray icon's menu, each followed by ';'.
	public static String menuLabels() {
		PopupMenu menu = trayIcon().getPopupMenu();
		String labels = "";
		for (int i = 0; i < menu.getItemCount(); i++) {
			// For example items Clock In and About give "Clock In;About;".
			labels += menu.getItem(i).getLabel() + ";";
		}
		return labels;
	}

	public static TrayIcon trayIcon() {
		TrayIcon[] icons = SystemTray.getSystemTray().getTrayIcons();
		// With several icons, the last one listed is taken.
		return icons.length == 0 ? null : icons[icons.length - 1];
	}

	public static void clickTrayIcon() throws Exception {
		TrayIcon icon = trayIcon();
		// Calls each listener directly on the event thread; no real mouse click happens, and no
		// icon throws NullPointerException.
		for (ActionListener listener : icon.getActionListeners()) {
			onEdt(() -> listener.actionPerformed(new ActionEvent(icon, ActionEvent.ACTION_PERFORMED, "")));
		}
	}

	// Chooses an item of the tray icon's menu.
	public static void choose(String label) throws Exception {
		PopupMenu menu = trayIcon().getPopupMenu();
		// Every item with that label fires, without opening the menu; an unknown label does
		// nothing.
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getLabel().equals(label)) {
				onEdt(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label)));
			}
		}
	}

	// The reason of today's clock record of that employee and mode on the stub server, or null.
	public static String record(int employeeId, String mode) {
		// Same key as the stub's records, such as "101,ddMMyy,IN" with today's date; a run across
		// midnight looks up the new day.
		return server.records.get(employeeId + "," + LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyy")) + "," + mode);
	}

	// Clicks the button with the program's exit blocked; the status System.exit was called with, or null.
	public static Integer exitStatus(JButton button) throws Exception {
		Integer[] status = { null };
		// Permitting everything else means only exits are blocked; recent JDKs refuse
		// setSecurityManager unless java.security.manager=allow is set.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int code) {
				status[0] = code;
				// Throwing stops System.exit; invokeAndWait hands it back as
				// InvocationTargetException, caught below.
				throw new SecurityException("exit " + code);
			}
		});
		try {
			click(button);
		} catch (InvocationTargetException blockedExit) {
		} finally {
			// Removed in finally so later exits run unblocked even if the click fails otherwise.
			System.setSecurityManager(null);
		}
		// Null means System.exit was not called during the click.
		return status[0];
	}

	// Presses Alt+F4 on the focused login window, which the window manager takes as a close request.
	protected void altF4() throws Exception {
		onEdt(() -> frame.txt_Username.requestFocus());
		// Robot keys go to the focused window, so the login window must hold focus first.
		waitFor(frame::isFocused);
		assertTrue("the login window has no focus", frame.isFocused());
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_ALT);
		robot.keyPress(KeyEvent.VK_F4);
		robot.keyRelease(KeyEvent.VK_F4);
		robot.keyRelease(KeyEvent.VK_ALT);
		Thread.sleep(1000);
	}

	// Whether the clock panel on screen changes within a little over a second.
	protected boolean clockMoves() throws Exception {
		Robot robot = new Robot();
		Rectangle area = new Rectangle(frame.pnl_clock.getLocationOnScreen(), frame.pnl_clock.getSize());
		int[] before = ((DataBufferInt) robot.createScreenCapture(area).getRaster().getDataBuffer()).getData();
		// 1.2 seconds spans at least one change of the seconds digits of an HH:mm:ss clock.
		Thread.sleep(1200);
		int[] after = ((DataBufferInt) robot.createScreenCapture(area).getRaster().getDataBuffer()).getData();
		return !Arrays.equals(before, after);
	}
}
