package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for an ad network's banner view (the ad services are not rebuilt): a plain 320x50
 * placeholder showing the network's name. No ad is fetched; every request is answered as a
 * received ad.
 */
public class StandInAdView extends FrameLayout {

	public StandInAdView(Context context, String network, int color) {
		super(context);
		TextView name = new TextView(context);
		name.setText(network);
		name.setTextColor(Color.WHITE);
		name.setGravity(Gravity.CENTER);
		name.setBackgroundColor(color);
		float density = context.getResources().getDisplayMetrics().density;
		addView(name, new LayoutParams((int) (320 * density), (int) (50 * density)));
	}

	// The answer reaches the listener later on the main thread, as an SDK's does.
	protected void answer(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
