/*
 * Robolectric tests that start ConverterActivity and watch its banner. They check that a
 * StandInAdView is shown. They also check that both a reported failure and a 15 s silence make the
 * layout show a StandInAdView of a different class.
 */
package appfactory.cn.adapters;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageUtil;

import com.app.converter.AppTest;
import com.app.converter.activity.ConverterActivity;
import com.app.converter.activity.R;

import java.time.Duration;

import org.junit.Test;

import standin.StandInAdView;

public class AdBannerTest extends AppTest {

	private AdSageLayout banner() throws InterruptedException {
		ConverterActivity main = start(ConverterActivity.class, null);
		// The ad layout is the first child of ad_container, where advertise() adds it.
		return (AdSageLayout) ((ViewGroup) main.findViewById(R.id.ad_container)).getChildAt(0);
	}

	// The network view the banner shows
	private static View shown(AdSageLayout layout) {
		// The last child is taken as the view on display; a hidden last child counts as nothing
		// shown.
		View view = layout.getChildAt(layout.getChildCount() - 1);
		return view.getVisibility() == View.VISIBLE ? view : null;
	}

	private static AdSageRation mobWin() {
		AdSageRation ration = new AdSageRation();
		ration.type = AdSageUtil.NETWORK_TYPE_MOBWIN;
		return ration;
	}

	@Test
	public void aScreenShowsTheBannerOfANetwork() throws Exception {
		assertTrue(shown(banner()) instanceof StandInAdView);
	}

	@Test
	public void aFailedRequestRollsOverToTheNextNetwork() throws Exception {
		AdSageLayout layout = banner();
		Class<?> failed = shown(layout).getClass();
		// handle() starts a MobWin adapter on the live layout. The failure reported right after is
		// its first result, so takeFirstResult lets it through to addRollOverTask.
		AdSageAdapter adapter = AdSageAdapter.handle(layout, mobWin(), "(null)");
		adapter.onAdapterFailedToReceiveAd();
		// Passes only once the visible view is a StandInAdView of a different class from before.
		assertTrue(waitFor(() -> shown(layout) instanceof StandInAdView && shown(layout).getClass() != failed));
	}

	@Test
	public void aRequestWithNoAnswerTimesOutAndRollsOver() throws Exception {
		AdSageLayout layout = banner();
		Class<?> failed = shown(layout).getClass();
		// getAdapter skips handle(), so the timer is armed with no request track and no request.
		AdSageAdapter.getAdapter(layout, mobWin(), "(null)").addRequestTimer();
		// Idling the main looper for 16 s passes the 15000 ms REQUEST_TIMEOUT, so requestTimeout
		// runs and reports the failure.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		assertTrue(waitFor(() -> shown(layout) instanceof StandInAdView && shown(layout).getClass() != failed));
	}
}
