/*
 * Checks one converter's screen: the amount typed for the top unit is converted into every row, a
 * tapped unit becomes the top and is saved, amounts are grouped by thousands, too long results
 * show N/A, a decimal-comma locale changes nothing, and Temperature and Number give their own
 * results. Its helpers serve the other tests in this package.
 */
package com.app.converter.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.converter.AppTest;
import com.app.converter.database.DatabaseOperator;

import java.util.Locale;

import org.junit.Test;

public class ItemActivityTest extends AppTest {

	static ItemActivity open(int sid, int key) throws InterruptedException {
		// 2 and 1 open Length, 13 and 12 Temperature, 14 and 13 Number, 1 and 0 Currency.
		return start(ItemActivity.class, new Intent().putExtra("sid", sid).putExtra("key", key));
	}

	static void type(ItemActivity screen, String amount) {
		EditText num = screen.findViewById(R.id.num);
		// One character at a time, so each keystroke's text change runs as typing would.
		for (char c : amount.toCharArray()) {
			num.append(String.valueOf(c));
		}
		idle();
	}

	// The row that shows that unit, on its button or, outside English, below it
	static TextView row(ItemActivity screen, String unit, int id) {
		ListView list = screen.findViewById(R.id.itemList);
		// Only rows with views are searched; a unit scrolled out of view throws.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(unit)
					|| ((TextView) list.getChildAt(i).findViewById(R.id.eng_name)).getText().toString().equals(unit)) {
				return list.getChildAt(i).findViewById(id);
			}
		}
		throw new AssertionError("no row " + unit);
	}

	static String value(ItemActivity screen, String unit) {
		return row(screen, unit, R.id.value).getText().toString();
	}

	@Test
	public void lengthConvertsFromTheTopUnitAndATappedUnitBecomesTheTop() throws Exception {
		ItemActivity length = open(2, 1);
		type(length, "2");
		// 2 m is 0.002 km.
		assertEquals("0.002", value(length, "km"));

		row(length, "km", R.id.name).performClick();
		idle();
		assertEquals("km", ((TextView) length.findViewById(R.id.item)).getText().toString());
		// km is now the top unit, so the same 2 is read as km: 2,000.00 m.
		assertEquals("2,000.00", value(length, "m"));

		length.findViewById(R.id.b_back).performClick();
		// Back stores km as the top unit of p_id 2.
		Cursor cur = DatabaseOperator.getInstance().queryBySql("select name from item where p_id=2 and is_top=1", null);
		cur.moveToFirst();
		assertEquals("km", cur.getString(0));
		cur.close();
	}

	@Test
	public void amountsAreGroupedByThousandsAndTooLongValuesShowNA() throws Exception {
		ItemActivity length = open(2, 1);
		EditText num = length.findViewById(R.id.num);
		type(length, "1234.5");
		// The field regroups its own text: 1234.5 shows as 1,234.5, and 1234.5 m is 1.2345 km.
		assertEquals("1,234.5", num.getText().toString());
		assertEquals("1.2345", value(length, "km"));

		num.setText("");
		type(length, "99999999999");
		assertEquals("99,999,999,999", num.getText().toString());
		// 99,999,999,999 m is 99,999,999.999 km; the cun result is too long and shows N/A in gray,
		// while km stays black.
		assertEquals("99,999,999.999", value(length, "km"));
		assertEquals("N/A", value(length, "cun"));
		assertEquals(length.getResources().getColor(R.color.gray), row(length, "cun", R.id.value).getCurrentTextColor());
		assertEquals(Color.BLACK, row(length, "km", R.id.value).getCurrentTextColor());
	}

	@Test
	public void aLocaleWithADecimalCommaStillShowsADecimalPoint() throws Exception {
		Locale before = Locale.getDefault();
		// GERMANY writes 2.5 as 2,5; the default locale is JVM-wide, so finally puts it back for
		// later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			ItemActivity length = open(2, 1);
			type(length, "2");
			assertEquals("0.002", value(length, "km"));
			ItemActivity temperature = open(13, 12);
			type(temperature, "100");
			assertEquals("212.00", value(temperature, "°F"));
			noQuoteServer();
			ItemActivity currency = CurrencyTest.openCurrency();
			type(currency, "100");
			assertEquals("652.3200", value(currency, "CNY"));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void temperatureConvertsCelsiusToFahrenheitAndKelvin() throws Exception {
		ItemActivity temperature = open(13, 12);
		type(temperature, "100");
		// 100 °C is 212.00 °F and 373.15 K.
		assertEquals("212.00", value(temperature, "°F"));
		assertEquals("373.15", value(temperature, "K"));
	}

	@Test
	public void numberWritesArabicDigitsInChineseCapitalsAndRomanNumerals() throws Exception {
		ItemActivity number = open(14, 13);
		// With nothing typed, the roman row shows N/A.
		assertEquals("N/A", value(number, "roman_number"));
		type(number, "1994");
		assertEquals("壹仟玖佰玖拾肆", value(number, "chinese_number"));
		assertEquals("MCMXCIV", value(number, "roman_number"));
	}
}
