/*
 * Robolectric tests of AndroidAdManager with the ad SDK classes under stubs. Each test starts
 * StartupActivity, opens ads through the static entry points, and checks views, map entries and
 * MobclickAgent log lines. The tests run on the UI thread, so runOnUiThread runs each entry point
 * at once. The SDK answers are posted to the main looper and arrive only when idle() runs it.
 */
package com.drarelin.base;

import static android.os.Looper.getMainLooper;
import static com.drarelin.base.AndroidAdManager.m_manager;
import static com.drarelin.base.XXAndroidActivityBaseTest.logs;
import static com.drarelin.base.XXAndroidActivityBaseTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidAdManagerTest {
	/**
	 * Runs the main looper's queued tasks, which is when the posted ad answers are delivered.
	 */
	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Reads one RelativeLayout rule of the view; RelativeLayout.TRUE means the rule is set.
	 */
	static int rule(View view, int verb) {
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[verb];
	}

	@Test
	public void admobBanner() {
		start(null);
		AndroidAdManager.OpenAd(1, "gad", "unit", "menu", false);
		AdGadBannerLayout ad = (AdGadBannerLayout) m_manager.m_ads.get(1);
		// The banner's grandparent is the shared ad layer, so the AdView is wrapped in one more
		// layout.
		assertSame(m_manager.m_ad_layout, ad.m_adView.getParent().getParent());
		assertEquals(RelativeLayout.TRUE, rule(ad.m_adView, RelativeLayout.ALIGN_PARENT_BOTTOM));
		idle();
		assertTrue(logs("MobclickAgent").contains("onEvent ads menu_gad"));
		assertEquals(View.VISIBLE, ad.m_adView.getVisibility());

		// An empty unit id makes AdView answer with a failure, which must log adf and empty slot
		// 2.
		AndroidAdManager.OpenAd(2, "gad", "", "shop", false);
		ad = (AdGadBannerLayout) m_manager.m_ads.get(2);
		idle();
		assertTrue(logs("MobclickAgent").contains("onEvent adf shop_gad"));
		assertEquals(View.GONE, ad.m_adView.getVisibility());
		assertNull(m_manager.m_ads.get(2));
	}

	@Test
	public void guomobBanner() {
		// hdpi means density 1.5 and w240dp means a 360 px wide screen, so the 320 dip banner (480
		// px) is capped to 360.
		RuntimeEnvironment.setQualifiers("w240dp-hdpi");
		start(null);
		AndroidAdManager.OpenAd(3, "gmob", "key", "game", true);
		// The adr line is written while the ad opens, before any idle().
		assertTrue(logs("MobclickAgent").contains("onEvent adr game_guobn"));
		ADGuomobLayout ad = (ADGuomobLayout) m_manager.m_ads.get(3);
		assertEquals(360, ad.m_adView.getLayoutParams().width);
		assertEquals(RelativeLayout.TRUE, rule(ad.m_adView, RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(RelativeLayout.TRUE, rule(ad.m_adView, RelativeLayout.CENTER_HORIZONTAL));
		idle();
		assertTrue(logs("MobclickAgent").contains("onEvent ads game_gmob"));

		// 同一广告位重开先关掉旧的；没有网络
		shadowOf((ConnectivityManager) m_manager.m_main_activity
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Reopening slot 3 must remove the old banner from its parent at once. With no network,
		// the new banner's answer is logged as a failure labelled game_gmob_net.
		AndroidAdManager.OpenAd(3, "gmob", "key", "game", false);
		assertNull(ad.m_Layout.getParent());
		ad = (ADGuomobLayout) m_manager.m_ads.get(3);
		idle();
		assertTrue(logs("MobclickAgent").contains("onEvent adf game_gmob_net"));
		assertNull(ad.m_Layout.getParent());
		assertNull(m_manager.m_ads.get(3));
	}

	@Test
	public void guomobFullScreen() {
		start(null);
		AndroidAdManager.OpenAd(5, "guomobfull", "key", "win", false);
		// Like the banner, the full-screen ad logs adr as soon as it opens.
		assertTrue(logs("MobclickAgent").contains("onEvent adr win_guof"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		idle();
		assertTrue(logs("MobclickAgent").contains("onEvent ads win_guomobfull"));
		// Cancelling the dialog, as a user would, must leave slot 5 empty.
		dialog.cancel();
		idle();
		assertNull(m_manager.m_ads.get(5));

		AndroidAdManager.OpenAd(6, "guomobfull", "key", "win", false);
		dialog = ShadowDialog.getLatestDialog();
		// Closing from the native side must dismiss the dialog at once.
		AndroidAdManager.CloseAd(6);
		assertFalse(dialog.isShowing());
		assertNull(m_manager.m_ads.get(6));
	}

	@Test
	public void hideShowCloseAndUnknownType() {
		start(null);
		AndroidAdManager.OpenAd(7, "gmob", "key", "menu", false);
		ADGuomobLayout ad = (ADGuomobLayout) m_manager.m_ads.get(7);
		AndroidAdManager.HideAd(7, true);
		// Hiding makes the ad INVISIBLE rather than GONE, and showing it again makes it VISIBLE.
		assertEquals(View.INVISIBLE, ad.m_Layout.getVisibility());
		AndroidAdManager.HideAd(7, false);
		assertEquals(View.VISIBLE, ad.m_Layout.getVisibility());
		AndroidAdManager.CloseAd(7);
		assertNull(ad.m_Layout.getParent());
		// 关掉后到的回应不理
		idle();
		// The adr line reads menu_guobn, so only an ads or adf line from the late answer could
		// contain menu_gmob.
		assertFalse(logs("MobclickAgent").contains("menu_gmob"));

		// An unknown type only logs; it leaves no map entry and no child view in the ad layer.
		AndroidAdManager.OpenAd(8, "other", "key", "menu", false);
		assertNull(m_manager.m_ads.get(8));
		assertEquals(0, m_manager.m_ad_layout.getChildCount());
	}

	@Test
	public void exitClosesOpenAds() {
		ActivityController<StartupActivity> controller = start(null);
		AndroidAdManager.OpenAd(9, "gad", "unit", "menu", false);
		AdGadBannerLayout ad = (AdGadBannerLayout) m_manager.m_ads.get(9);
		// Destroying the activity must close every open ad and leave the map empty.
		controller.pause().stop().destroy();
		assertEquals(View.GONE, ad.m_adView.getVisibility());
		assertNull(ad.m_Layout.getParent());
		assertTrue(m_manager.m_ads.isEmpty());
	}
}
