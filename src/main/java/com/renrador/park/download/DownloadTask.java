package com.renrador.park.download;

/**
 * A download under way, as the app keeps it by URL so that it can be cancelled.
 */
public class DownloadTask {

    private final Downloader downloader;

    public DownloadTask(Downloader downloader) {
        this.downloader = downloader;
    }

    public void setRunning(boolean running) {
        downloader.setRunning(running);
    }

    public Downloader getDownloader() {
        return downloader;
    }
}
