package com.lanlano.framework.util;

/**
 * ID-card number conversions.
 */
public class DocConvert {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	private static final String CHECK_CHARS = "10X98765432";

	/**
	 * Widens a 15-digit ID-card number to 18: the two-digit birth year gets the century 19, and the
	 * check character is appended.
	 */
	public static String convertTo18(String sfzh15) {
		// Expects 15 digits; fewer than 6 characters throws StringIndexOutOfBoundsException.
		String body = sfzh15.substring(0, 6) + "19" + sfzh15.substring(6);
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (body.charAt(i) - '0') * WEIGHTS[i];
		}
		// The weighted sum of the 17 digits mod 11 indexes CHECK_CHARS; for example, a remainder
		// of 2 gives 'X'.
		return body + CHECK_CHARS.charAt(sum % 11);
	}
}
