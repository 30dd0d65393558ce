/*
 * Shows a full-screen Guomob in-screen ad that manages its own window, so the parent layout passed
 * in is never used. openAD records a request event, connects the ad's callbacks to
 * AndroidAdManager.m_manager, and shows the ad right away.
 */
package com.drarelin.base;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import cn.guomob.android.GuomobInScreenAd;
import cn.guomob.android.OnInScreenAdListener;

import com.umeng.analytics.MobclickAgent;

class AdGuomobRectLayout implements AdBaseLayout {
	private String TAGNAME = "AdGuomobRectLayout";
	public BaseADInfo m_baseinfo = new BaseADInfo();
	public GuomobInScreenAd m_InScreenAd;
	Activity m_activity;

	AdGuomobRectLayout(Activity activity, BaseADInfo baseinfo,
			RelativeLayout parentlayout) {
		m_baseinfo = baseinfo;
		m_activity = activity;
	}

	public BaseADInfo getAdInfo() {
		return m_baseinfo;
	}

	public void openAD() {
		m_InScreenAd = new GuomobInScreenAd(m_activity, m_baseinfo.m_key1);
		MobclickAgent.onEvent(AndroidAdManager.m_manager.m_main_activity,
				"adr", m_baseinfo.m_viewname + "_guof");
		m_InScreenAd.setOnInScreenAdListener(new OnInScreenAdListener() {
			public void onNetWorkError() {
				Log.e("GuomobLog", "onNetWorkError");
				AndroidAdManager.m_manager.AdShowFail(m_baseinfo,
						"gmobfull_net");
			}

			public void onLoadAdOk() {
				Log.e("GuomobLog", "onLoadAdOk");
				AndroidAdManager.m_manager.AdShowSucc(m_baseinfo, "guomobfull");
			}

			public void onLoadAdError(String msg) {
				Log.e("GuomobLog", "onLoadAdError");
				AndroidAdManager.m_manager.AdShowFail(m_baseinfo, "guomobfull");
			}

			// A user closing the ad is reported apart from load failures, through userCloseAD.
			public void onClose() {
				Log.e("GuomobLog", "onClose");
				AndroidAdManager.m_manager.userCloseAD(m_baseinfo);
			}

		});
		/*
		 * 显示全屏广告
		 */
		m_InScreenAd.InScreenAd();
	}

	public void FirstShow() {
		Log.d(TAGNAME, "mogo FirstShow" + m_baseinfo.toString());
	}

	/**
	 * Nothing to hide, since no view of this class is in the layout.
	 */
	public void HideAd(Boolean hide) {
	}

	public void CloseAd() {
		// Dismisses only while the ad is still running; before openAD, or after the ad has closed,
		// this does nothing.
		if (m_InScreenAd != null && m_InScreenAd.IsInScreenAdRuning()) {
			m_InScreenAd.DisScreenAd();
		}
	}

}
