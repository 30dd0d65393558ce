// Stand-in for Umeng feedback: keeps the setting; no feedback server, so no reply arrives
package com.umeng.fb;

import android.content.Context;

public class UMFeedbackService {
	static NotificationType m_type = null;

	public static void enableNewReplyNotification(Context context, NotificationType type) {
		m_type = type;
	}
}
