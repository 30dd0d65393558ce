/*
 * Contract that every ad kind meets so AndroidAdManager can open, show, hide and close it by slot.
 */
package com.drarelin.base;

interface AdBaseLayout {
	BaseADInfo getAdInfo();

	void openAD();

	void FirstShow();

	void HideAd(Boolean hide);

	void CloseAd();
}
