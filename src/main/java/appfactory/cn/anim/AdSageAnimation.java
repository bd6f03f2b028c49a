/*
 * Builds the 500 ms entrance animation for a newly shown ad, chosen by a type number.
 */
package appfactory.cn.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 广告切换动画
 */
public class AdSageAnimation {
	private static final int DURATION = 500;

	/**
	 * 1 fades in, 2 drops in from above, 3 rises from below, 4 slides in from the right and 5
	 * grows from the centre. Distances are in dp of a 320x50 banner, scaled by density.
	 */
	public static Animation getAnimation(int type, double density) {
		// Example: density 1.5 gives height 75 px and width 480 px, the distances types 2 to 4
		// start from.
		float height = (float) (50 * density);
		float width = (float) (320 * density);
		Animation animation;
		switch (type) {
		case 1:
			animation = new AlphaAnimation(0f, 1f);
			break;
		case 2:
			animation = new TranslateAnimation(0f, 0f, -height, 0f);
			break;
		case 3:
			animation = new TranslateAnimation(0f, 0f, height, 0f);
			break;
		case 4:
			animation = new TranslateAnimation(width, 0f, 0f, 0f);
			break;
		// Every type outside 1 to 4 lands here, so an out-of-range number still gets the scale
		// animation.
		default:
			animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			break;
		}
		animation.setDuration(DURATION);
		return animation;
	}
}
