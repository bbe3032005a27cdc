package com.renrador.park.services;

import com.renrador.park.download.DownloadObserver;

/**
 * DownApkService's observer of its download.
 */
class ApkDownloadObserver implements DownloadObserver {

    ApkDownloadObserver(DownApkService service) {
    }
}
