// Stand-in for Umeng feedback: how a new reply is told
package com.umeng.fb;

public enum NotificationType {
	AlertDialog
}
