// Stand-in for Umeng analytics: records each call to the Android log
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	static String TAGNAME = "MobclickAgent";

	public static void setDebugMode(boolean debug) {
		Log.d(TAGNAME, "setDebugMode " + debug);
	}

	public static void setSessionContinueMillis(long millis) {
		Log.d(TAGNAME, "setSessionContinueMillis " + millis);
	}

	public static void onError(Context context) {
		Log.d(TAGNAME, "onError");
	}

	public static void onEvent(Context context, String event) {
		Log.d(TAGNAME, "onEvent " + event);
	}

	/**
	 * Only logs here; the Umeng agent sends the event and label to its analytics service.
	 */
	public static void onEvent(Context context, String event, String label) {
		Log.d(TAGNAME, "onEvent " + event + " " + label);
	}

	public static void onResume(Context context) {
		Log.d(TAGNAME, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAGNAME, "onPause");
	}
}
