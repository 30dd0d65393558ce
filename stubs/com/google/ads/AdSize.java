// Stand-in for the AdMob SDK: an ad's size in dip
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	int m_width;
	int m_height;

	AdSize(int width, int height) {
		m_width = width;
		m_height = height;
	}
}
