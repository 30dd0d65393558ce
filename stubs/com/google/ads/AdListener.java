// Stand-in for the AdMob SDK: the answers to an ad's load
package com.google.ads;

public interface AdListener {
	void onReceiveAd(AdView ad);

	void onFailedToReceiveAd(AdView ad, String error);
}
