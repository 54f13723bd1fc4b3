/*
 * A login the server cannot answer must show the invalid-login message and keep the window up.
 */
package com.calraro.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;

public class ServerDownTest extends ProgramTest {

	@Test
	public void unreachableServerIsAnInvalidLogin() throws Exception {
		// The port comes from a socket that is closed at once, so no server listens on it.
		try (ServerSocket free = new ServerSocket(0)) {
			System.setProperty("pms.server", "http://localhost:" + free.getLocalPort());
		}
		login("asha", "asha123");

		assertEquals(frame.getData.getStrInvalid(), message());
		assertTrue(frame.isVisible());
	}
}
