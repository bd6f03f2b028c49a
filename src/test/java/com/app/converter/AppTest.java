/*
 * Base class for the screen tests. start brings a screen to the state of a shown, focused window
 * with its ad banner in; next and touch build on it, and waitFor keeps the paused main looper
 * draining while network threads finish. HTTP is redirected through the http.proxyHost and
 * http.proxyPort system properties, either to a quote-server process shared by the whole JVM or to
 * an HttpServer that one test owns.
 */
package com.app.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;

import com.app.converter.activity.R;
import com.app.converter.database.DatabaseOperator;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

/**
 * The device's part under Robolectric: starts screens and shows their window with focus, as the
 * window manager does, runs the main thread while other threads work, touches views, takes
 * pictures, and runs the quote stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	/**
	 * Started at most once per JVM and shared by every test; only the shutdown hook ends it.
	 */
	private static Process quoteServer;
	private static int quotePort;
	/**
	 * Filled by the reader thread while tests read it, so anyone iterating it must hold its lock.
	 */
	private static final List<String> served = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Set by start so that closeDatabase only closes a database that a screen opened.
	 */
	private static boolean started = false;

	// Each test gets the fresh database of its own app
	@After
	public void closeDatabase() {
		if (started) {
			DatabaseOperator.getInstance().closeDatabase();
			started = false;
		}
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
		started = true;
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
		// setup alone does not report the window as visible and focused; these two calls do.
		root.dispatchAppVisibility(true);
		((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
		// The screen settles once its ad banner is in
		ViewGroup ads = activity.findViewById(R.id.ad_container);
		// The banner sits in the first child of ad_container; screens without that container skip
		// the wait, and a banner still missing after ten seconds fails the start.
		if (ads != null && !waitFor(() -> ((ViewGroup) ads.getChildAt(0)).getChildCount() > 0)) {
			throw new AssertionError("no banner on " + screen.getSimpleName());
		}
		idle();
		return activity;
	}

	// Starts the screen that activity started last
	@SuppressWarnings("unchecked")
	public static Activity next(Activity activity) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen is taken
		// once.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Runs the main thread until the condition holds or ten seconds pass
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 50 ms make the ten seconds; the looper is drained after each sleep so
		// results other threads posted get handled, and the condition is asked once more at the
		// end.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		return condition.getAsBoolean();
	}

	// A finger put down at (x, y) of the view, moved through the other points and lifted
	public static void touch(View view, float... xy) {
		// xy holds x,y pairs: the first is ACTION_DOWN, the last ACTION_UP, any between
		// ACTION_MOVE, and the index serves as event time; touch(v, 5, 5, 5, 5) is a tap at (5,
		// 5), while a single pair sends only a DOWN.
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
			idle();
		}
	}

	public static void picture(Activity activity, String file) throws IOException {
		View decor = activity.getWindow().getDecorView();
		// The window must already be laid out; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Starts stubs/QuoteServer.java once and points HttpURLConnection at it. Returns the requests
	 * it has logged.
	 */
	public static List<String> useQuoteServer() throws IOException {
		if (quoteServer == null) {
			// Binding port 0 finds a free port, which is released again so the server process can
			// bind it.
			try (ServerSocket socket = new ServerSocket(0)) {
				quotePort = socket.getLocalPort();
			}
			String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
			quoteServer = new ProcessBuilder(java, "stubs/QuoteServer.java", String.valueOf(quotePort))
					.redirectErrorStream(true).start();
			final BufferedReader log = new BufferedReader(new InputStreamReader(quoteServer.getInputStream()));
			// Blocks until the process prints its first line, so setup waits for it; that line is
			// not added to served.
			log.readLine();
			// A daemon thread, so reading the log never keeps the JVM alive.
			Thread reader = new Thread(() -> log.lines().forEach(served::add));
			reader.setDaemon(true);
			reader.start();
			Runtime.getRuntime().addShutdownHook(new Thread(quoteServer::destroy));
		}
		// Set on every call, so a test that used answering or noQuoteServer earlier points back
		// here.
		System.setProperty("http.proxyPort", String.valueOf(quotePort));
		System.setProperty("http.proxyHost", "127.0.0.1");
		return served;
	}

	/**
	 * Points HttpURLConnection at a server that answers every request with this status and body,
	 * and logs the requests. The caller stops it.
	 */
	public static HttpServer answering(int status, String body, List<String> requests) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// Length -1 tells HttpServer there is no body; 0 would mean a chunked one.
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		System.setProperty("http.proxyHost", "127.0.0.1");
		return server;
	}

	public static void noQuoteServer() {
		// With no proxy host the port left set is ignored and connections go to their own hosts.
		System.clearProperty("http.proxyHost");
	}
}
