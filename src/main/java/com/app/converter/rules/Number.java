/*
 * Two independent conversions. Each checks its input against a regular expression before parsing,
 * so parsing never meets malformed text.
 */
package com.app.converter.rules;

/**
 * Writes a whole number given in Arabic digits as Chinese capital numerals or as Roman numerals.
 * Anything that cannot be written that way, the empty text included, gives "N/A".
 */
public class Number {
	private static final String NA = "N/A";
	private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
	private static final String[] UNITS = {"", "拾", "佰", "仟"};
	private static final String[] SECTIONS = {"", "万", "亿", "万亿"};
	private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
	private static final String[] ROMAN_SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

	/**
	 * Up to 16 digits, in sections of four (万, 亿, 万亿). A run of zeros inside the number is
	 * read as one 零: 105 gives 壹佰零伍 and 10005 gives 壹万零伍.
	 */
	public String toChinese(String num) {
		// At most 16 digits keeps n below 10^16, which fits a long and the four sections.
		if (!num.matches("\\d{1,16}")) {
			return NA;
		}
		long n = Long.parseLong(num);
		if (n == 0) {
			return String.valueOf(DIGITS.charAt(0));
		}
		StringBuilder sb = new StringBuilder();
		boolean zero = false;
		for (int s = SECTIONS.length - 1; s >= 0; s--) {
			// Example: for 123456789, s 2 gives section 1, s 1 gives 2345 and s 0 gives 6789, read
			// as 壹亿贰仟叁佰肆拾伍万陆仟柒佰捌拾玖.
			int section = (int) (n / (long) Math.pow(10000, s) % 10000);
			for (int p = UNITS.length - 1; p >= 0; p--) {
				int d = section / (int) Math.pow(10, p) % 10;
				if (d == 0) {
					// A zero is remembered only once some digit has been written, so leading zeros
					// add nothing. Trailing zeros add nothing either, because 零 is written only
					// before a later nonzero digit.
					zero = sb.length() > 0;
				} else {
					if (zero) {
						sb.append(DIGITS.charAt(0));
						zero = false;
					}
					sb.append(DIGITS.charAt(d)).append(UNITS[p]);
				}
			}
			// A section of all zeros gets no section word: 100000001 gives 壹亿零壹.
			if (section != 0) {
				sb.append(SECTIONS[s]);
			}
		}
		return sb.toString();
	}

	/**
	 * 1 to 3999: 1994 gives MCMXCIV.
	 */
	public String getRoma(String num) {
		if (!num.matches("\\d{1,4}")) {
			return NA;
		}
		// Four digits keep parseInt in range; the bounds check then turns 0 and 4000 to 9999 into
		// N/A.
		int n = Integer.parseInt(num);
		if (n < 1 || n > 3999) {
			return NA;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ROMAN_VALUES.length; i++) {
			// Greedy: each value is taken as often as it fits, largest first. Example: 48 gives XL
			// (8 left), then V (3 left), then III, making XLVIII.
			for (; n >= ROMAN_VALUES[i]; n -= ROMAN_VALUES[i]) {
				sb.append(ROMAN_SYMBOLS[i]);
			}
		}
		return sb.toString();
	}
}
