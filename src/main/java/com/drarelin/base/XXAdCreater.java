/*
 * Chooses the ad class from the type string and builds the layout params that banners share.
 */
package com.drarelin.base;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.widget.RelativeLayout;

class XXAdCreater {
	static String TAGNAME = "XXAdCreater";

	static AdBaseLayout createAd(Activity activity, BaseADInfo info,
			RelativeLayout parent) {
		// Types are matched exactly; a null or unknown type falls through to the log and returns
		// null.
		if ("gad".equals(info.m_type)) {
			return new AdGadBannerLayout(activity, info, parent);
		} else if ("gmob".equals(info.m_type)) {
			return new ADGuomobLayout(activity, info, parent);
		} else if ("guomobfull".equals(info.m_type)) {
			return new AdGuomobRectLayout(activity, info, parent);
		}
		Log.e(TAGNAME, "不认识的广告类型 " + info.m_type);
		return null;
	}

	// width 宽的 banner（dip），不超过屏宽，水平居中，放在顶部或底部
	static RelativeLayout.LayoutParams createLayoutParams(BaseADInfo info,
			int width) {
		// Converts dip to px, rounded: 320 dip at density 1.5 gives 480.5, which is cast to 480.
		int px = (int) (width * Resources.getSystem().getDisplayMetrics().density + 0.5f);
		// Capped at the screen width: on a 360 px wide screen that 480 px banner becomes 360 px,
		// the case guomobBanner checks.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				Math.min(px, XXAndroidDevice.getScreenWidth()),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// m_top chooses the top edge; otherwise the banner sits at the bottom.
		layoutParams.addRule(info.m_top ? RelativeLayout.ALIGN_PARENT_TOP
				: RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		return layoutParams;
	}
}
