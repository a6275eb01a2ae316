package com.dortavik.nearestplaceslocator.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DimentionsUtils {

	/**
	 * That share of the display's width in pixels; 0.5f of 1080 px is 540.
	 */
	public static int getWidth(Activity activity, float ratio) {
		return (int) (getMetrics(activity).widthPixels * ratio);
	}

	public static int getHight(Activity activity, float ratio) {
		return (int) (getMetrics(activity).heightPixels * ratio);
	}

	private static DisplayMetrics getMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
