// Stand-in for Umeng update: no update server can be reached, so a check times out
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	static boolean m_only_wifi = false;
	static boolean m_auto_popup = true;
	static UmengUpdateListener m_listener = null;
	static UmengDownloadListener m_download_listener = null;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		m_only_wifi = onlyWifi;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		m_auto_popup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		m_listener = listener;
	}

	public static void setOnDownloadListener(UmengDownloadListener listener) {
		m_download_listener = listener;
	}

	// 2: only Wi-Fi and none, 3: time out
	public static void update(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Unlike the Umeng agent, which asks its server and can report that an update exists, this
		// stub only ever answers 2 or 3.
		final int status = m_only_wifi && (info == null
				|| info.getType() != ConnectivityManager.TYPE_WIFI) ? 2 : 3;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (m_listener != null) {
					m_listener.onUpdateReturned(status, null);
				}
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setMessage(response.updateLog).show();
	}
}
