/*
 * Holds the state of one file download (address, target file, size and progress counters,
 * notification ids), all package-visible; the file type defaults to "apk".
 */
package com.drarelin.base;

import java.io.File;

import org.xml.sax.helpers.DefaultHandler;

public class DownloadInfo extends DefaultHandler {
	String m_downUrl;
	String m_filename;
	File m_downFile;
	String m_info;
	int m_task_downing_id = 0;
	int m_task_down_ok_id = 0;
	String m_filetype = "apk";
	int m_fileSize = 0;
	int m_readSize = 0;
	int m_downSize = 0;
	int m_progress = 0;
}
