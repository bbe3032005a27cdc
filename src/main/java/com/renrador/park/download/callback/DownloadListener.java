package com.renrador.park.download.callback;

/**
 * A download's progress and end, as DownloadAsyncTask reports them on the main thread.
 */
public interface DownloadListener {

    void onProgress(long downloadedSize, long totalSize);

    void onFinished();

    void onFailed();
}
