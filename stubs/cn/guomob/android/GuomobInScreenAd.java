// Stand-in for the Guomob ad SDK's full-screen ad: a purple placeholder in a dialog
package cn.guomob.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class GuomobInScreenAd {
	Activity m_activity;
	String m_key;
	OnInScreenAdListener m_listener = null;
	Dialog m_dialog = null;

	public GuomobInScreenAd(Activity activity, String key) {
		m_activity = activity;
		m_key = key;
	}

	public void setOnInScreenAdListener(OnInScreenAdListener listener) {
		m_listener = listener;
	}

	public void InScreenAd() {
		View view = new View(m_activity);
		view.setBackgroundColor(0xFF8030C0);
		m_dialog = new Dialog(m_activity, android.R.style.Theme_NoTitleBar_Fullscreen);
		m_dialog.setContentView(view);
		m_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				m_listener.onClose();
			}
		});
		m_dialog.show();
		GuomobAdView.load(m_activity, m_key, m_listener);
	}

	public boolean IsInScreenAdRuning() {
		return m_dialog != null && m_dialog.isShowing();
	}

	public void DisScreenAd() {
		m_dialog.dismiss();
	}
}
