// Stand-in for the Guomob ad SDK: the answers to a full-screen ad's load, and its close by the user
package cn.guomob.android;

public interface OnInScreenAdListener extends OnBannerAdListener {
	void onClose();
}
