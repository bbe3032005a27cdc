/*
 * Builds the NotificationCompat.Builder carried in msg.obj and posts it under id 0, the id the
 * progress notification uses, so the final notice replaces it; other message codes are ignored.
 */
package com.renrador.park.services;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

/**
 * Shows DownApkService's last notification (2 finished, 3 failed) that the message carries.
 */
class DownloadHandler extends Handler {

    private final DownApkService service;

    DownloadHandler(DownApkService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2 || msg.what == 3) {
            service.notificationManager.notify(0, ((NotificationCompat.Builder) msg.obj).build());
        }
    }
}
