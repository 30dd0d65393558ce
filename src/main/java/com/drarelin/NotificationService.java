/*
 * Posts one auto-cancelling notification offering a randomly chosen gold bonus, then stops itself,
 * so each start does all its work inside onCreate. Tapping the notification opens StartupActivity
 * with the bonus in the "gold" extra, which the activity base reads at launch.
 */
package com.drarelin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.drarelin.base.StartupActivity;
import com.drarelin.base.XXAndroidDevice;
import com.drarelin.lib.R;

public class NotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.i("onCreate", "NotificationService onCreate");
		String goldNameStr = "金币";
		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 定义Notification的各种属性
		Notification notification = new Notification(R.drawable.icon,
				this.getResources().getString(R.string.app_name) + "发" + goldNameStr + "啦，快来领取",
				System.currentTimeMillis());
		notification.defaults = Notification.DEFAULT_SOUND; // 设置为默认的声音
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		int bonus;
		// Each check makes its own random draw: 90 with probability 0.1, then 60 with 0.9 × 0.5 =
		// 0.45, otherwise 30 with the remaining 0.45.
		if (Math.random() < 0.1) {
			bonus = 90;
		} else if (Math.random() < 0.5) {
			bonus = 60;
		} else {
			bonus = 30;
		}
		Context context = getApplicationContext();

		Intent myIntent = new Intent(context, StartupActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("gold", bonus);
		myIntent.putExtras(bundle);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras, so the newest bonus wins.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(
				context,
				"发" + goldNameStr + "啦!",
				this.getResources().getString(R.string.app_name) + "送您"
						+ bonus + goldNameStr + "，点击领取！", contentIntent);
		// Id 0 is fixed, so a new post replaces any earlier notification still showing.
		mNotificationManager.notify(0, notification);
		XXAndroidDevice.onEvent("notify");
		this.stopSelf();
	}

}
