package com.renrador.park.download.callback;

/**
 * How a download ended.
 */
public interface DownloadCallback {

    void onDownloadFinished();

    void onDownloadFailed();
}
