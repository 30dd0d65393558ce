// Stand-in for Umeng update: the end of a download
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadEnd(int result);
}
