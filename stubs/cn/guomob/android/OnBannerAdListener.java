// Stand-in for the Guomob ad SDK: the answers to a banner's load
package cn.guomob.android;

public interface OnBannerAdListener {
	void onNetWorkError();

	void onLoadAdOk();

	void onLoadAdError(String msg);
}
