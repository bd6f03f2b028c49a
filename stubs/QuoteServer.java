/*
 * Stand-in for the two servers the app reaches with HttpURLConnection and that cannot be had
 * here: the currency quote server (hk.finance.yahoo.com/d/quotes.csv) and the tracking server
 * (tracking.example/trc/A1/...). The app is pointed at it by the JVM's proxy setting
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, with no change to its URLs.
 *
 * Run from the project root: java stubs/QuoteServer.java PORT
 *
 * A quote request (?s=CNY=X&...) gets one CSV line: symbol, rate, M/D/YYYY date, h:mmam time,
 * change, open, high, low, volume. Rates are units per US dollar from stubs/rates.csv; the date
 * and time are the clock's. An unknown code gets a zero rate, as a quote server answers. A
 * tracking ping gets 200 with an empty body; anything else 404. Each request is logged.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class QuoteServer {
	private static final Map<String, String> rates = new HashMap<>();

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs", "rates.csv"))) {
			String[] fields = line.split(",");
			rates.put(fields[0].trim(), fields[1].trim());
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", QuoteServer::answer);
		server.start();
		System.out.println("listening on " + args[0]);
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		int status = 200;
		String body = "";
		if (path.equals("/d/quotes.csv") && query != null && query.startsWith("s=")) {
			String symbol = query.substring(2, query.indexOf('&') < 0 ? query.length() : query.indexOf('&'));
			String rate = rates.get(symbol.replace("=X", ""));
			if (rate == null) {
				body = "\"" + symbol + "\",0.00,\"N/A\",\"N/A\",N/A,N/A,N/A,N/A,N/A\r\n";
			} else {
				LocalDateTime now = LocalDateTime.now();
				String date = now.format(DateTimeFormatter.ofPattern("M/d/yyyy"));
				String time = now.format(DateTimeFormatter.ofPattern("h:mma", Locale.US)).toLowerCase(Locale.US);
				// Change and volume are always 0 here and open, high and low always repeat the
				// rate, where a live quote carries the day's own figures.
				body = "\"" + symbol + "\"," + rate + ",\"" + date + "\",\"" + time + "\",0.00," + rate + "," + rate
						+ "," + rate + ",0\r\n";
			}
		} else if (!path.startsWith("/trc/A1/")) {
			status = 404;
		}
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status);
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
