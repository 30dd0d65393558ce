// Stand-in for the Guomob ad SDK's banner: an orange placeholder of banner size
package cn.guomob.android;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class GuomobAdView extends View {
	String m_key;

	public GuomobAdView(Activity activity, String key) {
		super(activity);
		m_key = key;
		setBackgroundColor(0xFFE08020);
	}

	public void setOnBannerAdListener(OnBannerAdListener listener) {
		load(getContext(), m_key, listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
				resolveSize((int) (50 * density), heightMeasureSpec));
	}

	// answers later on the main thread: no key, no network, or loaded
	static void load(final Context context, final String key,
			final OnBannerAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				NetworkInfo info = ((ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (key == null || key.isEmpty()) {
					listener.onLoadAdError("no key");
				} else if (info == null || !info.isConnected()) {
					listener.onNetWorkError();
				} else {
					listener.onLoadAdOk();
				}
			}
		});
	}
}
