/*
 * Shows an AdMob banner pinned to the bottom of a wrapper layout, which openAD adds to the
 * caller's parent layout before requesting an ad. Load results are handled by a ListenerAdmob that
 * receives the view, the ad info and this layout. CloseAd destroys the view, so the layout cannot
 * be shown again without calling openAD.
 */
package com.drarelin.base;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

class AdGadBannerLayout implements AdBaseLayout {
	static String TAGNAME = "AndroidAdManager";
	public BaseADInfo m_baseinfo = new BaseADInfo();
	public AdView m_adView = null;
	public RelativeLayout m_parent_layout = null;
	public RelativeLayout m_Layout;
	Activity m_activity;

	AdGadBannerLayout(Activity activity, BaseADInfo baseinfo,
			RelativeLayout parentlayout) {
		Log.d(TAGNAME, "AdgadBannerLayout 创建了  " + m_baseinfo.m_key1);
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
		m_adView = new AdView(m_activity, AdSize.BANNER, m_baseinfo.m_key1);
		// The listener gets this layout so it can refer back to it on load events.
		m_adView.setAdListener(new ListenerAdmob(m_adView, m_baseinfo, this));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Full width and aligned to the bottom, so the banner sits at the lower edge of the
		// wrapper.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		m_Layout.addView(m_adView, layoutParams);

		Log.d(TAGNAME, "AdgadBannerLayout 开启admob 聚合 banner广告  " + m_baseinfo.m_key1);
		m_parent_layout.addView(m_Layout, subLayoutParams);

		AdRequest adRequest = new AdRequest();
		// The ad id is set as the view's tag before loading, so it is already available when load
		// callbacks fire.
		m_adView.setTag(m_baseinfo.m_ad_id);
		m_adView.loadAd(adRequest);

	}

	public void FirstShow() {
	}

	public void HideAd(Boolean hide) {
		if (m_Layout != null) {
			if (hide == true) {
				// GONE, unlike INVISIBLE, also frees the wrapper's space in the layout.
				m_Layout.setVisibility(View.GONE);
			} else {
				m_Layout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void CloseAd() {

		if (m_Layout == null) {
			Log.d(TAGNAME, "gad 关闭广告，但是为什么关闭不了呢，猪猪猪猪猪");
			return;
		}
		if (m_adView != null && m_parent_layout != null) {
			m_adView.setVisibility(View.GONE);
			// Destroying the view before removing the wrapper ends its ad loading; the view is not
			// reused.
			m_adView.destroy();
			m_parent_layout.removeView(m_Layout);
			Log.d(TAGNAME, "gad 关掉了广告");
		} else {
			Log.d(TAGNAME, "gad 关闭广告，但是为什么关闭不了呢，猪猪猪猪猪");
		}
	}

}
