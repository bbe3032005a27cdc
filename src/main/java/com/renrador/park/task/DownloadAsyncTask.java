/*
 * Registers a DownloadTask wrapping a new Downloader in the application's downloadTaskMap under
 * the URL. It downloads to the save path while publishing (done, total) pairs, then reports the
 * outcome to the params' listener on the main thread.
 */
package com.renrador.park.task;

import android.os.AsyncTask;

import com.renrador.park.ETCApplication;
import com.renrador.park.download.DownloadInfo;
import com.renrador.park.download.DownloadTask;
import com.renrador.park.download.Downloader;

import java.io.File;
import java.io.IOException;

/**
 * Downloads DownloadParams' file in the background; the app keeps it by URL while it runs.
 */
public class DownloadAsyncTask extends AsyncTask<DownloadParams, Long, Boolean> {

    private DownloadParams params;

    @Override
    protected Boolean doInBackground(DownloadParams... all) {
        // Only the first params are used; the field lets onProgressUpdate and onPostExecute reach
        // the listener.
        params = all[0];
        DownloadInfo info = params.getDownloadInfo();
        Downloader downloader = new Downloader();
        ETCApplication.getInstance().downloadTaskMap.put(info.getUrl(), new DownloadTask(downloader));
        try {
            return downloader.download(info.getUrl(), new File(info.getSavePath()), (done, total) -> publishProgress(done, total));
        } catch (IOException e) {
            // An IOException ends as onFailed.
            return false;
        } finally {
            // The entry is removed after success, a false result or an exception alike.
            ETCApplication.getInstance().downloadTaskMap.remove(info.getUrl());
        }
    }

    @Override
    protected void onProgressUpdate(Long... sizes) {
        params.getCallback().onProgress(sizes[0], sizes[1]);
    }

    @Override
    protected void onPostExecute(Boolean finished) {
        if (finished) {
            params.getCallback().onFinished();
        } else {
            params.getCallback().onFailed();
        }
    }
}
