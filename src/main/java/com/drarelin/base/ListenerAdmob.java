/*
 * Passes an AdMob banner's load answers to AndroidAdManager, tagged "gad", with the slot's
 * BaseADInfo so that late answers are dropped.
 */
package com.drarelin.base;

import android.util.Log;

import com.google.ads.AdListener;
import com.google.ads.AdView;

class ListenerAdmob implements AdListener {
	static String TAGNAME = "ListenerAdmob";
	BaseADInfo m_baseinfo;

	ListenerAdmob(AdView adView, BaseADInfo baseinfo, AdBaseLayout layout) {
		m_baseinfo = baseinfo;
	}

	public void onReceiveAd(AdView ad) {
		AndroidAdManager.m_manager.AdShowSucc(m_baseinfo, "gad");
	}

	public void onFailedToReceiveAd(AdView ad, String error) {
		Log.e(TAGNAME, "admob 失败 " + error);
		AndroidAdManager.m_manager.AdShowFail(m_baseinfo, "gad");
	}
}
