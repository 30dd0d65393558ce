/*
 * Shows a Guomob banner inside its own wrapper layout added to a parent layout supplied by the
 * caller. openAD must run first: it creates both views and hooks the load callbacks into
 * AndroidAdManager.m_manager. Until then FirstShow, HideAd and CloseAd do nothing because their
 * views are still null.
 */
package com.drarelin.base;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.guomob.android.GuomobAdView;
import cn.guomob.android.OnBannerAdListener;

import com.umeng.analytics.MobclickAgent;

class ADGuomobLayout implements AdBaseLayout {
	private String TAGNAME = "AdMongoBannerLayout";
	public RelativeLayout m_Layout = null;
	public BaseADInfo m_baseinfo = new BaseADInfo();
	public GuomobAdView m_adView = null;
	public RelativeLayout m_parent_layout = null;
	public Boolean m_bFirst = true;
	Activity m_activity;

	/**
	 * Only stores references; nothing is created or shown until openAD.
	 */
	ADGuomobLayout(Activity activity, BaseADInfo baseinfo,
			RelativeLayout parentlayout) {
		Log.i(TAGNAME, "开始创建 果盟 banner 广告了");
		m_baseinfo = baseinfo;
		m_parent_layout = parentlayout;
		m_activity = activity;
	}

	public BaseADInfo getAdInfo() {
		return m_baseinfo;
	}

	public void openAD() {
		m_Layout = new RelativeLayout(m_activity);
		RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		m_adView = new GuomobAdView(m_activity, m_baseinfo.m_key1);
		// Logs an "adr" request event tagged with the view name plus "_guobn" before the banner
		// has loaded.
		MobclickAgent.onEvent(AndroidAdManager.m_manager.m_main_activity,
				"adr", m_baseinfo.m_viewname + "_guobn");
		// Load results go back to the shared manager; network errors carry the "gmob_net" tag so
		// they can be told apart from other load failures ("gmob").
		m_adView.setOnBannerAdListener(new OnBannerAdListener() {
			public void onNetWorkError() {
				Log.e("GuomobLog", "onNetWorkError");
				AndroidAdManager.m_manager.AdShowFail(m_baseinfo, "gmob_net");
			}

			public void onLoadAdOk() {
				Log.e("GuomobLog", "onLoadAdOk");
				AndroidAdManager.m_manager.AdShowSucc(m_baseinfo, "gmob");
			}

			public void onLoadAdError(String msg) {
				Log.e("GuomobLog", "onLoadAdError" + msg);
				AndroidAdManager.m_manager.AdShowFail(m_baseinfo, "gmob");
			}
		});

		Log.e("GuomobLog",
				"gggggggggggg t1="
						+ XXAndroidDevice.px2dip(XXAndroidDevice
								.getScreenWidth()) + ",t2="
						+ XXAndroidDevice.getScreenWidth());
		// The banner is placed with params built from this ad info and a width value of 320, while
		// the wrapper only wraps its content.
		RelativeLayout.LayoutParams layoutParams = XXAdCreater
				.createLayoutParams(m_baseinfo, 320);

		m_Layout.addView(m_adView, layoutParams);
		m_parent_layout.addView(m_Layout, subLayoutParams);

	}

	public void FirstShow() {
		if (m_adView != null) {
			// Going to INVISIBLE and back ends visible but forces a visibility change on the
			// banner.
			m_adView.setVisibility(View.INVISIBLE);
			m_adView.setVisibility(View.VISIBLE);
			Log.d(TAGNAME, "mogo FirstShow" + m_baseinfo.toString());
		}
	}

	public void HideAd(Boolean hide) {
		if (m_Layout != null) {
			if (hide == true) {
				// INVISIBLE hides the wrapper but keeps its space in the parent layout.
				m_Layout.setVisibility(View.INVISIBLE);
				Log.i(TAGNAME, "隐藏广告 hide=" + hide);
			} else {
				m_Layout.setVisibility(View.VISIBLE);
				Log.i(TAGNAME, "显示广告 hide=" + hide);
			}
		}
	}

	public void CloseAd() {
		// Removing the wrapper detaches the banner with it; a later show needs a fresh openAD.
		if (m_Layout != null && m_parent_layout != null) {
			m_Layout.setVisibility(View.INVISIBLE);
			m_parent_layout.removeView(m_Layout);
			Log.i(TAGNAME, "关闭广告了");
		}
	}

}
