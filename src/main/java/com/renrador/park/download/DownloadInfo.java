/*
 * A mutable record of one download, read and written through its accessors; it does no work itself
 * and checks none of its values.
 */
package com.renrador.park.download;

/**
 * One file to download: where from, where to, and how far it got. state: 0 new, 1 running,
 * 2 finished, 3 failed.
 */
public class DownloadInfo {

    private String url;
    private String savePath;
    /**
     * Kept apart from savePath; this class does not join the two into a full path.
     */
    private String fileName;
    private String title;
    private String description;
    private String icon;
    private String suffix;
    /**
     * Stored as a plain int, and setState accepts any value, not only the four codes listed above.
     */
    private int state;
    /**
     * A long, so sizes past 2 GB fit.
     */
    private long totalSize;
    /**
     * Counts bytes so far; nothing here keeps it at or below totalSize, or keeps totalSize above
     * zero.
     */
    private long downloadedSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }
}
