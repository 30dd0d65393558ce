/*
 * Keeps at most one live ad per slot id in m_ads and moves each call from the native layer onto
 * the UI thread. initActivity must run first: it sets the activity and adds the full-screen
 * RelativeLayout that every ad view is placed in. Ads report back through AdShowSucc, AdShowFail
 * and userCloseAD. Each report is matched against the map by its BaseADInfo object, so a reply
 * from an ad that was closed or replaced is dropped. appExist closes all ads and forgets them.
 */
package com.drarelin.base;

import java.util.HashMap;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

public class AndroidAdManager {
	static String TAGNAME = "AndroidAdManager";
	/**
	 * Single shared instance; every static entry point acts on it.
	 */
	public static AndroidAdManager m_manager = new AndroidAdManager();
	public Activity m_main_activity = null;
	RelativeLayout m_ad_layout = null;
	/**
	 * Slot id to its open ad. The static entry points change it only from inside runOnUiThread.
	 */
	HashMap<Integer, AdBaseLayout> m_ads = new HashMap<Integer, AdBaseLayout>();

	// 原生层初始化完成返回1
	public native int nativeInitFinish();

	/**
	 * Must run before any OpenAd, HideAd or CloseAd, since those dereference m_main_activity and
	 * need the layer as parent for ad views.
	 */
	public void initActivity(Activity activity) {
		m_main_activity = activity;
		m_ad_layout = new RelativeLayout(activity);
		activity.addContentView(m_ad_layout, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	// 以下由原生层在GL线程调用，转到UI线程
	public static void OpenAd(final int id, final String type,
			final String key, final String viewname, final boolean top) {
		m_manager.m_main_activity.runOnUiThread(new Runnable() {
			public void run() {
				// Reopening a slot first closes the ad already in it, so one id never holds two
				// ads.
				m_manager.close(id);
				BaseADInfo info = new BaseADInfo();
				info.m_ad_id = id;
				info.m_type = type;
				info.m_key1 = key;
				info.m_viewname = viewname;
				info.m_top = top;
				// createAd gives null for an unknown type; then nothing is stored and the slot
				// stays empty.
				AdBaseLayout ad = XXAdCreater.createAd(m_manager.m_main_activity,
						info, m_manager.m_ad_layout);
				if (ad != null) {
					m_manager.m_ads.put(id, ad);
					// The ad is in m_ads before openAD runs, so find can match an answer even if
					// one arrives during openAD.
					ad.openAD();
				}
			}
		});
	}

	public static void HideAd(final int id, final boolean hide) {
		m_manager.m_main_activity.runOnUiThread(new Runnable() {
			public void run() {
				AdBaseLayout ad = m_manager.m_ads.get(id);
				if (ad != null) {
					ad.HideAd(hide);
				}
			}
		});
	}

	public static void CloseAd(final int id) {
		m_manager.m_main_activity.runOnUiThread(new Runnable() {
			public void run() {
				m_manager.close(id);
			}
		});
	}

	/**
	 * The entry is removed before CloseAd is called; an id with no ad does nothing.
	 */
	void close(int id) {
		AdBaseLayout ad = m_ads.remove(id);
		if (ad != null) {
			ad.CloseAd();
		}
	}

	// 已关掉的广告后来的回应不理
	AdBaseLayout find(BaseADInfo info) {
		AdBaseLayout ad = m_ads.get(info.m_ad_id);
		// Compares by reference: reopening slot 3 makes a new BaseADInfo, so a late answer that
		// carries the old object gets null here.
		return ad != null && ad.getAdInfo() == info ? ad : null;
	}

	public void AdShowSucc(BaseADInfo info, String from) {
		AdBaseLayout ad = find(info);
		if (ad != null) {
			// Event "ads" with label viewname_from, for example "menu_gad" for view "menu"
			// answered by AdMob.
			MobclickAgent.onEvent(m_main_activity, "ads", info.m_viewname + "_" + from);
			ad.FirstShow();
		}
	}

	public void AdShowFail(BaseADInfo info, String from) {
		if (find(info) != null) {
			MobclickAgent.onEvent(m_main_activity, "adf", info.m_viewname + "_" + from);
			// A failed ad is closed and taken out of its slot, so a later HideAd on that id finds
			// nothing.
			close(info.m_ad_id);
		}
	}

	public void userCloseAD(BaseADInfo info) {
		if (find(info) != null) {
			// Only drops the entry; CloseAd is not called on this path.
			m_ads.remove(info.m_ad_id);
		}
	}

	public void appExist() {
		Log.d(TAGNAME, "关闭所有广告");
		// Closes each ad first and clears the map once afterwards, because calling close here
		// would remove entries while the loop iterates over values().
		for (AdBaseLayout ad : m_ads.values()) {
			ad.CloseAd();
		}
		m_ads.clear();
	}
}
