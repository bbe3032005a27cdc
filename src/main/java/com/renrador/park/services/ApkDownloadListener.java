/*
 * Relays a download's outcomes to DownApkService, storing the sizes in the DownloadInfo it was
 * built with and redrawing notification 0 on each progress tick; finish and failure are left to
 * the service.
 */
package com.renrador.park.services;

import com.renrador.park.download.DownloadInfo;
import com.renrador.park.download.callback.DownloadListener;
import com.renrador.park.utils.DeviceUtils;

/**
 * DownApkService's download: progress in the notification, then the install offer or the failure.
 */
class ApkDownloadListener implements DownloadListener {

    private final DownApkService service;
    private final DownloadInfo info;

    ApkDownloadListener(DownApkService service, DownloadInfo info) {
        this.service = service;
        this.info = info;
    }

    @Override
    public void onProgress(long downloadedSize, long totalSize) {
        info.setDownloadedSize(downloadedSize);
        info.setTotalSize(totalSize);
        // An unknown total of 0 skips the redraw, which also keeps the percentage from dividing by
        // zero; e.g. 5 of 20 MB gives 5*100/20 = 25.
        if (totalSize > 0) {
            service.notificationBuilder.setContentTitle("正在下载")
                    .setContentText("已完成：" + DeviceUtils.formatFileSize(downloadedSize) + ",总大小："
                            + DeviceUtils.formatFileSize(totalSize))
                    .setProgress(100, (int) (downloadedSize * 100 / totalSize), false);
            // Id 0 replaces the same notification on each tick instead of stacking new ones.
            service.notificationManager.notify(0, service.notificationBuilder.build());
        }
    }

    @Override
    public void onFinished() {
        // The finished notification is shown before the service's own finish handling runs.
        service.showFinishedNotification();
        service.onDownloadFinished();
    }

    @Override
    public void onFailed() {
        service.onDownloadFailed();
    }
}
