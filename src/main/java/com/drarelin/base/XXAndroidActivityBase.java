/*
 * Base Cocos2d-x activity that covers the GL view with a splash until the native side is ready,
 * wires in analytics, update checks and feedback, and hands itself to AndroidAdManager. A handler
 * polls nativeInitFinish and clears the splash when it returns 1. onStop schedules a repeating
 * alarm that starts the notification service, and onCreate cancels that alarm, so reminders arrive
 * only while the app has been left unused. The "gold" extra set by that notification is read at
 * launch and passed to XXAndroidDevice.
 */
package com.drarelin.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.vungle.sdk.VunglePub;
import com.drarelin.lib.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class XXAndroidActivityBase extends Cocos2dxActivity {
	static {
		// The native game library must be loaded before any of this class's native-backed code
		// runs, so it is loaded when the class loads.
		System.loadLibrary("cocos2dcpp");
	}

	private static String TAGNAME = "xiaoxianbase";
	/**
	 * The same action must be used when scheduling the alarm in onStop and cancelling it in
	 * onCreate, so the two PendingIntents match.
	 */
	private static String NOTIFY_SERVICE_NAME = "android.intent.action.drarelin.NotificationService";
	private static Handler mHandler = null;
	private static RelativeLayout m_ll = null;
	private static int CLOSE_SPLASH_MSG_ID = 9801;
	public static int m_icon_id = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAGNAME, "begin onCreate");
		super.onCreate(savedInstanceState);
		MobclickAgent.setDebugMode(false);
		MobclickAgent.setSessionContinueMillis(1000 * 60);
		MobclickAgent.onError(this);
		XXAndroidDevice.init(this);
		Bundle bundle = this.getIntent().getExtras(); // 在Bundle里拿参数
		if (bundle != null) {
			// getInt gives 0 when "gold" is absent, so a launch with any other extras still calls
			// setInitGold(0) and logs the "notify_start" event.
			int tag = bundle.getInt("gold"); // 取出通知里放入Bundle的金币数
			Log.d(TAGNAME, "init gold:" + tag);
			XXAndroidDevice.setInitGold(tag);
			XXAndroidDevice.onEvent("notify_start");
		}
		Log.d(TAGNAME, "onCreate(Bundle savedInstanceState)");
		UmengUpdateAgent.setUpdateOnlyWifi(true);
		// With auto popup off, the update dialog appears only when the listener below gets status
		// 0, and only on Wi-Fi.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					Log.d(TAGNAME, "开始下载更新包");
					UmengUpdateAgent.showUpdateDialog(XXAndroidActivityBase.this,
							updateInfo);
					break;
				case 1: // has no update
					Log.d(TAGNAME, "没有更新信息");
					break;
				case 2: // none wifi
					Log.d(TAGNAME, "没有wifi连接， 只在wifi下更新");
					break;
				case 3: // time out
					Log.d(TAGNAME, "更新请求超时");
					break;
				}
			}
		});
		UmengUpdateAgent.setOnDownloadListener(new UmengDownloadListener() {
			@Override
			public void OnDownloadEnd(int result) {
				Toast.makeText(XXAndroidActivityBase.this,
						"download result : " + result, Toast.LENGTH_SHORT)
						.show();
			}
		});

		UmengUpdateAgent.update(this);

		// initScreen must run before the delayed message below, because it creates mHandler;
		// reversing the order would leave mHandler null.
		initScreen();
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.AlertDialog);

		Intent intent = new Intent(NOTIFY_SERVICE_NAME);
		PendingIntent pendingIntent = PendingIntent.getService(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		// A cancel on return stops pending reminders while the app is in use.
		alarm.cancel(pendingIntent); // 删除掉以前的

		Log.d(TAGNAME, "begin connect connected service");
		// The first splash check comes after 2 seconds; later checks are scheduled by the handler
		// itself.
		mHandler.sendEmptyMessageDelayed(CLOSE_SPLASH_MSG_ID, 2000);
		AndroidAdManager.m_manager.initActivity(this);
	}

	private void initScreen() {
		m_ll = new RelativeLayout(this);
		{
			ImageView image = new ImageView(this);
			image.setImageDrawable(getResources().getDrawable(R.drawable.bg));
			image.setScaleType(ImageView.ScaleType.FIT_XY);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			m_ll.addView(image, layoutParams);

		}
		{
			ImageView image = new ImageView(this);
			image.setImageDrawable(getResources().getDrawable(
					R.drawable.loading_logo));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			m_ll.addView(image, layoutParams);
		}

		RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		addContentView(m_ll, parentLayoutParams);
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (CLOSE_SPLASH_MSG_ID == msg.what) {
					// 原生层初始化完成后移除启动画面，否则继续等待
					if (AndroidAdManager.m_manager.nativeInitFinish() == 1) {
						// Clearing the children uncovers the GL view; the empty m_ll stays in the
						// content view.
						m_ll.removeAllViews();
					} else {
						// Not ready yet: check again in 300 ms, repeating until nativeInitFinish
						// returns 1.
						mHandler.sendEmptyMessageDelayed(CLOSE_SPLASH_MSG_ID,
								300);
					}
				}
			}
		};
	}

	public void InitMongoWallAd(String mogoID) {
		Log.d(TAGNAME, "mogooooooo InitMongoWallAd mogoID=" + mogoID);
	}

	public void cancel(View view) {
	};

	public boolean onGoDownFile(DownloadInfo info) {
		return false;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565，无alpha，16位深度，8位模板缓冲
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		Log.d(TAGNAME, "onCreateView");
		return glSurfaceView;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAGNAME, "onResume");
		MobclickAgent.onResume(this);
		VunglePub.onResume();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		VunglePub.onPause();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back presses are always consumed here and never reach the default handling, so Back does
		// not close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onDestroy() {
		// The ad manager is told the app is exiting before the activity is torn down.
		AndroidAdManager.m_manager.appExist();
		super.onDestroy();
	}

	protected void onStop() {

		super.onStop();
		Log.i(TAGNAME, "onStop");

		//发送通知开始
		Intent intent = new Intent(NOTIFY_SERVICE_NAME);
		PendingIntent pendingIntent = PendingIntent.getService(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		// 47小时后首次触发，之后每隔48小时
		am.setInexactRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + 1000 * 60 * 60 * 47, 1000 * 60
						* 60 * 48, pendingIntent);

	}
}
