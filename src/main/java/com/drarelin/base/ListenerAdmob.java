package com.drarelin.base;

import android.util.Log;

import com.google.ads.AdListener;
import com.google.ads.AdView;

class ListenerAdmob implements AdListener {
	static String TAGNAME = "ListenerAdmob";
	AdView m_adView;
	BaseADInfo m_baseinfo;
	AdBaseLayout m_layout;

	ListenerAdmob(AdView adView, BaseADInfo baseinfo, AdBaseLayout layout) {
		m_adView = adView;
		m_baseinfo = baseinfo;
		m_layout = layout;
	}

	public void onReceiveAd(AdView ad) {
		AndroidAdManager.m_manager.AdShowSucc(m_baseinfo, "gad");
	}

	public void onFailedToReceiveAd(AdView ad, String error) {
		Log.e(TAGNAME, "admob 失败 " + error);
		AndroidAdManager.m_manager.AdShowFail(m_baseinfo, "gad");
	}
}
