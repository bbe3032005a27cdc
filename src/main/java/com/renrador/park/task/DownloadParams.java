/*
 * A mutable holder filled through its setters before it goes to DownloadAsyncTask; both fields
 * start null, and the task reads both, so both must be set before it runs.
 */
package com.renrador.park.task;

import com.renrador.park.download.DownloadInfo;
import com.renrador.park.download.callback.DownloadListener;

/**
 * What DownloadAsyncTask downloads, and whom it tells.
 */
public class DownloadParams {

    private DownloadInfo downloadInfo;
    private DownloadListener callback;

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadListener getCallback() {
        return callback;
    }

    public void setCallback(DownloadListener callback) {
        this.callback = callback;
    }
}
