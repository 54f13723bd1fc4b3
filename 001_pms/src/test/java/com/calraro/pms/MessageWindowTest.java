/*
 * For an empty login, both buttons of the message window, Ok and Cancel, must close it.
 */
package com.calraro.pms;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MessageWindowTest extends ProgramTest {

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
