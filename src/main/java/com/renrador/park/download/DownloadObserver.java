package com.renrador.park.download;

/**
 * Watches a download. DownApkService keeps one; nothing reports to it.
 */
public interface DownloadObserver {
}
