package com.calraro.utility;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class UtilityFunctions {

	// Returns 0 when the text is not a number.
	public int parseToInt(String str) {
		try {
			// " 42 " gives 42; a null str throws NullPointerException, which is not caught.
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// Today; its string form is yyyy-MM-dd.
	public LocalDate getCurrentDate() {
		return LocalDate.now();
	}

	public String getDateFormat(String date, String fromPattern, String toPattern) {
		// For example "05-03-24" with "dd-MM-yy" to "yyyy-MM-dd" gives "2024-03-05"; unparseable
		// text throws.
		return LocalDate.parse(date, DateTimeFormatter.ofPattern(fromPattern)).format(DateTimeFormatter.ofPattern(toPattern));
	}
}
