/*
 * A wrong password, an unknown user, an empty user and an empty password must each be turned away
 * without a clock record.
 */
package com.calraro.pms;



import org.junit.Test;

public class InvalidLoginTest extends ProgramTest {

	@Test
	public void invalidLoginsAreTurnedAway() throws Exception {
		assertTurnedAway("asha", "wrong");
		assertTurnedAway("nobody", "asha123");
		assertTurnedAway("", "asha123");
		assertTurnedAway("asha", "");
	}
}
