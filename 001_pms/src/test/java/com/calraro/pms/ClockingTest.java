package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;

// asha (EMPID 101) is asked for no reason; ravi (EMPID 102) is asked for one (stubs/users.txt).
public class ClockingTest extends ProgramTest {

	private void giveReason(String reason) throws Exception {
		DialogReason dialog = shown(DialogReason.class);
		onEdt(() -> dialog.txt_ReasonArea.setText(reason));
		click(button(dialog, "Ok"));
		assertFalse(dialog.isVisible());
		assertFalse(frame.isVisible());
	}

	@Test
	public void clockInWithNoReasonAskedIsRecorded() throws Exception {
		login("asha", "asha123");

		assertEquals("N", record(101, "IN"));
		assertFalse(frame.isVisible());
		assertEquals("You are successfully logged in.", message());
		assertEquals("", frame.txt_Username.getText());
		assertEquals("", frame.txt_Password.getText());
	}

	@Test
	public void clockInAsksForAReason() throws Exception {
		login("ravi", "ravi123");
		DialogReason dialog = shown(DialogReason.class);
		assertTrue(dialog.labelText.contains("You are late. Please enter reason."));

		click(button(dialog, "Ok"));
		assertTrue(dialog.lblError.isVisible());
		click(button(dialog, "Cancel"));
		assertFalse(dialog.isVisible());
		assertFalse(frame.isVisible());
		assertNull(record(102, "IN"));

		choose("Clock In");
		login("ravi", "ravi123");
		giveReason("bus was late");
		assertEquals("bus was late", record(102, "IN"));
	}

	@Test
	public void secondClockInOfTheDayIsRefused() throws Exception {
		login("asha", "asha123");
		server.records.replaceAll((key, reason) -> "first");

		choose("Clock In");
		login("asha", "asha123");

		assertEquals("You are already clocked in", message());
		assertEquals("first", record(101, "IN"));
	}

	@Test
	public void invalidLoginsAreTurnedAway() throws Exception {
		assertTurnedAway("asha", "wrong");
		assertTurnedAway("nobody", "asha123");
		assertTurnedAway("", "asha123");
		assertTurnedAway("asha", "");
	}

	@Test
	public void clockOutFromTheTray() throws Exception {
		login("asha", "asha123");
		onEdt(() -> frame.txt_Username.setText("typed"));
		choose("Clock Out");
		assertEquals("CLOCK OUT", frame.btn_SUBMIT.getText());
		assertEquals("", frame.txt_Username.getText());
		assertTrue(frame.isVisible());

		login("asha", "asha123");
		assertEquals("N", record(101, "OUT"));
		assertEquals("You are successfully logged out.", message());
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());

		choose("Clock Out");
		login("asha", "asha123");
		assertEquals("You are already clocked out.", message());

		choose("Clock Out");
		login("ravi", "ravi123");
		assertTrue(shown(DialogReason.class).labelText.contains("You are leaving early. Please enter reason."));
		giveReason("train at five");
		assertEquals("train at five", record(102, "OUT"));
		assertEquals("CLOCK IN", frame.btn_SUBMIT.getText());
	}

	@Test
	public void unreachableServerIsAnInvalidLogin() throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			System.setProperty("pms.server", "http://localhost:" + free.getLocalPort());
		}
		login("asha", "asha123");

		assertEquals(frame.getData.getStrInvalid(), message());
		assertTrue(frame.isVisible());
	}
}
