package com.madhouse.android.ads;

import android.content.Context;

/**
 * Stand-in for the SmartMad SDK's set-up; there is no ad service to register with.
 */
public class AdManager {
	public static void setApplicationId(Context context, String applicationId) {
	}
}
