/*
 * Robolectric test that creating NotificationService posts exactly one notification. The
 * notification cancels itself when tapped and opens StartupActivity with a gold extra of 30, 60 or
 * 90. Its text must name the app and that amount, and the service must then stop itself.
 */
package com.drarelin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.drarelin.base.StartupActivity;
import com.drarelin.lib.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
	@Test
	public void postsGoldNotificationAndStops() {
		NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// FLAG_AUTO_CANCEL is one bit of flags, so the mask result is nonzero exactly when it is
		// set.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// Reads back the Intent held by the notification's PendingIntent.
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(StartupActivity.class.getName(), intent.getComponent().getClassName());
		int gold = intent.getIntExtra("gold", 0);
		// The amount is one of three values, so any of them passes.
		assertTrue(gold == 30 || gold == 60 || gold == 90);
		String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
		assertTrue(text.contains(service.getString(R.string.app_name)) && text.contains("" + gold));
		// The service must end itself after posting, not wait to be stopped.
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
