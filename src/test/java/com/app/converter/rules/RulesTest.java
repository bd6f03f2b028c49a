/*
 * Checks the converter rules against known answers: each unit table ChooseRule gives for ids 2 to
 * 12, Temperature's two-decimal strings, and Number's Chinese capitals and Roman numerals,
 * including inputs rejected as "N/A".
 */
package com.app.converter.rules;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class RulesTest {

	// The conversion ItemAdapter applies: from the top unit through the base unit to a row's unit
	private double convert(int pid, String from, String to, double amount) {
		HashMap<String, String[]> table = new ChooseRule().getRule(pid);
		// A unit missing from the table gives null, so the test fails with a NullPointerException
		// at the parse rather than at an assertion.
		String[] a = table.get(from);
		String[] b = table.get(to);
		return amount * Double.parseDouble(a[1]) / Double.parseDouble(a[2]) * Double.parseDouble(b[3])
				/ Double.parseDouble(a[4]);
	}

	@Test
	public void eachUnitTableConvertsAKnownPair() {
		assertEquals(1.609344, convert(2, "mi", "km", 1), 1e-6);
		// Two thirds of a metre gives 2 chi, so the table holds 3 chi per metre.
		assertEquals(2, convert(2, "m", "chi", 2d / 3), 1e-9);
		assertEquals(3.7854, convert(3, "gal (U.S.)", "l", 1), 1e-4);
		assertEquals(0.45359237, convert(4, "lb", "kg", 1), 1e-8);
		assertEquals(3.6, convert(5, "m/s", "km/h", 1), 1e-9);
		assertEquals(3600000, convert(6, "kW\u00B7h", "J", 1), 1e-6);
		assertEquals(745.7, convert(7, "hp", "W", 1), 0.01);
		assertEquals(10000, convert(8, "ha", "m\u00B2", 1), 1e-6);
		assertEquals(101325, convert(9, "atm", "Pa", 1), 1e-6);
		assertEquals(1000, convert(10, "mSv", "\u03BCSv", 1), 1e-6);
		assertEquals(1000, convert(11, "M\u03A9", "K\u03A9", 1), 1e-6);
		assertEquals(9.80665, convert(12, "kgf", "N", 1), 1e-9);
	}

	@Test
	public void temperatureConvertsBetweenCelsiusFahrenheitAndKelvin() {
		Temperature temperature = new Temperature();
		assertEquals("212.00", temperature.getTemp("°C", "°F", "100"));
		assertEquals("373.15", temperature.getTemp("°C", "K", "100"));
		// Answers are strings with two decimals: 100 °F is 37.777… °C, shown as 37.78, and even an
		// unchanged unit gives 100.00.
		assertEquals("37.78", temperature.getTemp("°F", "°C", "100"));
		assertEquals("-459.67", temperature.getTemp("K", "°F", "0"));
		assertEquals("100.00", temperature.getTemp("°C", "°C", "100"));
	}

	@Test
	public void numbersAreWrittenInChineseCapitalsAndRomanNumerals() {
		Number number = new Number();
		assertEquals("壹佰零伍", number.toChinese("105"));
		// One 零 stands for a run of skipped places and trailing zeros vanish: 100010000 gives
		// 壹亿零壹万.
		assertEquals("壹万零伍", number.toChinese("10005"));
		assertEquals("壹亿零壹万", number.toChinese("100010000"));
		assertEquals("壹拾", number.toChinese("10"));
		assertEquals("零", number.toChinese("0"));
		assertEquals("MCMXCIV", number.getRoma("1994"));
		assertEquals("MMMCMXCIX", number.getRoma("3999"));
		for (String cannot : new String[] {"", "1.5", "12345678901234567"}) {
			assertEquals("N/A", number.toChinese(cannot));
		}
		// Roman numerals are given for 1 to 3999 only.
		for (String cannot : new String[] {"", "0", "4000"}) {
			assertEquals("N/A", number.getRoma(cannot));
		}
	}
}
