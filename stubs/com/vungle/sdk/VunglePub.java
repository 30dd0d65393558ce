// Stand-in for the Vungle ad SDK: records the session's resume and pause to the Android log
package com.vungle.sdk;

import android.util.Log;

public class VunglePub {
	public static void onResume() {
		Log.d("VunglePub", "onResume");
	}

	public static void onPause() {
		Log.d("VunglePub", "onPause");
	}
}
