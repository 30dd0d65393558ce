// Stand-in for the AdMob SDK's banner: a blue placeholder of the AdSize
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

public class AdView extends View {
	AdSize m_size;
	String m_unit_id;
	AdListener m_listener = null;
	boolean m_destroyed = false;

	public AdView(Activity activity, AdSize size, String unitId) {
		super(activity);
		m_size = size;
		m_unit_id = unitId;
		setBackgroundColor(0xFF2060D0);
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	// answers later on the main thread, unless destroyed by then
	public void loadAd(AdRequest request) {
		post(new Runnable() {
			public void run() {
				NetworkInfo info = ((ConnectivityManager) getContext()
						.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (m_destroyed || m_listener == null) {
					return;
				} else if (m_unit_id == null || m_unit_id.isEmpty()) {
					m_listener.onFailedToReceiveAd(AdView.this, "invalid unit id");
				} else if (info == null || !info.isConnected()) {
					m_listener.onFailedToReceiveAd(AdView.this, "network error");
				} else {
					m_listener.onReceiveAd(AdView.this);
				}
			}
		});
	}

	public void destroy() {
		// This stub only sets a flag so that a pending answer is dropped; the AdMob AdView's
		// destroy also releases the ad's web content.
		m_destroyed = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (m_size.m_width * density), widthMeasureSpec),
				resolveSize((int) (m_size.m_height * density), heightMeasureSpec));
	}
}
