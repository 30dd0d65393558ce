/*
 * Robolectric tests of the startup activity's life cycle. They cover the content layout, splash
 * timing, gold from a start intent, the reminder alarm and key handling. start and logs are also
 * used by AndroidAdManagerTest.
 */
package com.drarelin.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import com.drarelin.NotificationService;

@RunWith(RobolectricTestRunner.class)
public class XXAndroidActivityBaseTest {
	static ActivityController<StartupActivity> start(Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so every test begins with a
		// resumed activity.
		return Robolectric.buildActivity(StartupActivity.class, intent).setup();
	}

	static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		// Joins every message logged under the tag, one per line, so tests can check with
		// contains. Lines from all starts in one test are kept together.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	static ViewGroup content(StartupActivity activity) {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	public void start() {
		ViewGroup content = content(start(null).get());
		// The content holds the GL view first, then the splash layer with two children, then the
		// ad layer that initActivity adds last.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(2, ((ViewGroup) content.getChildAt(1)).getChildCount());
		assertSame(AndroidAdManager.m_manager.m_ad_layout, content.getChildAt(2));
		// 没有 wifi，更新检查回答 2
		assertTrue(logs("xiaoxianbase").contains("只在wifi下更新"));
		assertTrue(logs("MobclickAgent").contains("onResume"));
		assertTrue(logs("VunglePub").contains("onResume"));
	}

	@Test
	public void splashClosesAfterTwoSeconds() {
		ViewGroup splash = (ViewGroup) content(start(null).get()).getChildAt(1);
		// At 1.5 s the splash still has its children and by 2.1 s they are gone, so it closes
		// between the two.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(2, splash.getChildCount());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(0, splash.getChildCount());
	}

	@Test
	public void goldFromNotification() {
		// Reset first, because this static field keeps its value across tests.
		XXAndroidDevice.setInitGold(0);
		start(null);
		assertEquals(0, XXAndroidDevice.getInitGold());
		assertFalse(logs("MobclickAgent").contains("notify_start"));
		// A start intent with gold 60 stores 60 for the native layer and logs notify_start.
		start(new Intent().putExtra("gold", 60));
		assertEquals(60, XXAndroidDevice.getInitGold());
		assertTrue(logs("MobclickAgent").contains("onEvent notify_start"));
	}

	@Test
	public void stopSetsReminderAlarmAndCreateCancelsIt() {
		ActivityController<StartupActivity> controller = start(null);
		// Read before stop, so the trigger check allows a one-minute margin.
		long now = System.currentTimeMillis();
		controller.pause().stop();
		Context context = controller.get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The trigger is about 47 × 3600000 = 169200000 ms ahead, repeating every 48 hours.
		assertEquals(now + 47 * 3600000L, alarm.getTriggerAtMs(), 60000);
		assertEquals(48 * 3600000L, alarm.getIntervalMs());
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		// The alarm's intent must resolve to NotificationService.
		assertEquals(NotificationService.class.getName(),
				context.getPackageManager().resolveService(intent, 0).serviceInfo.name);
		start(null);
		// A new start cancels the alarm left by the stop, so none remains.
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void backKeySwallowedOtherKeysNot() {
		StartupActivity activity = start(null).get();
		// Back is consumed on key down, and after key up the activity is still not finishing.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		// Other keys fall through: onKeyDown returns false for KEYCODE_A.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}
}
