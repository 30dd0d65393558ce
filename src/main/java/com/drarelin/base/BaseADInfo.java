/*
 * Settings for one ad slot; OpenAd fills them and the ad keeps the same object.
 */
package com.drarelin.base;

// 一个广告位
class BaseADInfo {
	int m_ad_id = 0;
	String m_type = ""; // gad, gmob, guomobfull
	String m_key1 = "";
	String m_viewname = "";
	boolean m_top = false; // banner 在顶部还是底部
}
