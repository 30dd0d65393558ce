/*
 * Static helpers that give the native layer the screen metrics, analytics events and the gold a
 * notification brought. All of them go through the activity stored by init.
 */
package com.drarelin.base;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class XXAndroidDevice {
	private static Activity m_activity = null;
	private static int m_init_gold = 0;

	public static void init(Activity activity) {
		m_activity = activity;
	}

	// 通知带来的金币，原生层取走
	public static void setInitGold(int gold) {
		m_init_gold = gold;
	}

	public static int getInitGold() {
		return m_init_gold;
	}

	// 没有启动过界面时 m_activity 为空
	public static void onEvent(String event) {
		MobclickAgent.onEvent(m_activity, event);
	}

	public static int px2dip(float px) {
		// Rounds to nearest: 100 px at density 1.5 gives 66.67 + 0.5, which is cast to 67.
		return (int) (px / m_activity.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth() {
		// init must have run, since m_activity is dereferenced here.
		return m_activity.getResources().getDisplayMetrics().widthPixels;
	}
}
