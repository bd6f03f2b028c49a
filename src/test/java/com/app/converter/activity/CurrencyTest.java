/*
 * Checks Currency's rates: rates from the quote server are stored in the currency table and shown
 * with their dates, stored rates stay when no server is set, an answer that isn't CSV still ends
 * the refresh, and quote times become 24-hour dates.
 */
package com.app.converter.activity;

import static com.app.converter.activity.ItemActivityTest.open;
import static com.app.converter.activity.ItemActivityTest.row;
import static com.app.converter.activity.ItemActivityTest.type;
import static com.app.converter.activity.ItemActivityTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.converter.AppTest;
import com.app.converter.adapter.CurrencyAdapter;
import com.app.converter.database.DatabaseOperator;
import com.app.converter.rules.Currency;
import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

public class CurrencyTest extends AppTest {

	// Opens Currency and waits for its rate refresh to end
	static ItemActivity openCurrency() throws InterruptedException {
		// sid 1 and key 0 open Currency.
		ItemActivity currency = open(1, 0);
		CurrencyAdapter adapter = (CurrencyAdapter) ((ListView) currency.findViewById(R.id.itemList)).getAdapter();
		// The adapter reports clickable once the rate refresh is over, whether or not it got
		// rates.
		assertTrue(waitFor(adapter::isClickable));
		return currency;
	}

	private String[] stored(String code) {
		Cursor cur = DatabaseOperator.getInstance().queryBySql("select rate, date from currency where name=?",
				new String[] {code});
		cur.moveToFirst();
		String[] rateAndDate = {cur.getString(0), cur.getString(1)};
		cur.close();
		return rateAndDate;
	}

	@Test
	public void openingCurrencyStoresAndShowsTheQuoteServersRates() throws Exception {
		useQuoteServer();
		// Read before opening so the shown refresh time can be matched below.
		String openedAt = new Currency().nowDate();
		ItemActivity currency = openCurrency();
		type(currency, "100");
		// 100 at the rate 7.1842 gives 718.42, shown with four decimals.
		assertEquals("718.4200", value(currency, "CNY"));
		String[] cny = stored("CNY");
		assertEquals(7.1842, Double.parseDouble(cny[0]), 1e-9);
		assertTrue(cny[1].startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		// A row shows characters 5 to 15 of the stored "yyyy-MM-dd HH:mm" date: month, day and
		// time.
		assertEquals(cny[1].substring(5, 16), row(currency, "CNY", R.id.date).getText().toString());
		// The top date is the time of the refresh, which ran between opening and now
		String shown = ((TextView) currency.findViewById(R.id.date)).getText().toString();
		// Two values cover a refresh that crosses into the next minute.
		assertTrue(shown, shown.equals(openedAt) || shown.equals(new Currency().nowDate()));
	}

	@Test
	public void withNoQuoteServerTheStoredRatesAreShown() throws Exception {
		noQuoteServer();
		ItemActivity currency = openCurrency();
		type(currency, "100");
		// With no proxy set, the stored rate 6.5232 is what shows: 100 gives 652.32.
		assertEquals("652.3200", value(currency, "CNY"));
		assertEquals("04-20 02:07", row(currency, "CNY", R.id.date).getText().toString());
		assertEquals("6.5232", stored("CNY")[0]);
	}

	@Test
	public void aQuoteAnswerThatIsNotCsvStillEndsTheRefresh() throws Exception {
		HttpServer server = answering(200, "<html></html>", new ArrayList<String>());
		try {
			ItemActivity currency = open(1, 0);
			// date_img hides when the refresh ends, after an HTML body too.
			assertTrue(waitFor(() -> currency.findViewById(R.id.date_img).getVisibility() == View.GONE));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void quoteTimesBecomeTwentyFourHourDates() {
		Currency currency = new Currency();
		// Fields come quoted: code, rate, date as M/d/yyyy and time with am or pm; 4:35pm becomes
		// 16:35, 9:05am gains a leading zero and 12:10am becomes 00:10.
		assertEquals("2012-03-07 16:35", currency.getDate(new String[] {"\"CNY=X\"", "6.3", "\"3/7/2012\"", "\"4:35pm\""}));
		assertEquals("2012-03-07 09:05", currency.getDate(new String[] {"\"CNY=X\"", "6.3", "\"3/7/2012\"", "\"9:05am\""}));
		assertEquals("2012-12-15 00:10", currency.getDate(new String[] {"\"CNY=X\"", "6.3", "\"12/15/2012\"", "\"12:10am\""}));
	}
}
