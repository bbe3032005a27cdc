/*
 * Downloads an APK into the app's external cache directory and shows its progress in a status-bar
 * notification. A start intent with a "path" extra goes through onStartCommand to
 * startDownloadTask, which builds a DownloadInfo. handleDownloadProgress then shows the
 * notification and hands that info to a DownloadAsyncTask. The DownloadCallback methods
 * onDownloadFinished and onDownloadFailed set the shared downloadInfo state and stop the service.
 * The notification builder and manager are created by initNotification, so the failure and
 * finished notifications depend on a download having been started first.
 */
package com.renrador.park.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.renrador.park.ETCApplication;
import com.renrador.park.R;
import com.renrador.park.download.DownloadInfo;
import com.renrador.park.download.DownloadObserver;
import com.renrador.park.download.callback.DownloadCallback;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.task.DownloadAsyncTask;
import com.renrador.park.task.DownloadParams;
import com.renrador.park.utils.DeviceUtils;

import java.io.File;

/**
 * @Description 启动下载apk的服务
 */

public class DownApkService extends Service implements DownloadCallback {
    Context context;
    /**
     * Rebuilt by initNotification for every started download; the failure and finished
     * notifications reuse it and only swap its content intent.
     */
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    /**
     * The one download this service tracks; each start intent replaces it, so later callbacks and
     * notifications refer to the newest download.
     */
    DownloadInfo downloadInfo;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients start the service with an intent instead.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default result from super asks the system to restart a killed service, and that
        // restart can pass a null intent, which this check skips without starting a download.
        if (intent != null) {
            String path = intent.getStringExtra("path");
            System.out.println("***********************开启了服务" + path);
            startDownloadTask(path);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Wraps an intent with no component or action in an activity PendingIntent with request code
     * 1; flag is passed straight to getActivity.
     */
    private PendingIntent createPendingIntent(int flag) {
        Intent i = new Intent();
        return PendingIntent.getActivity(context, 1, i, flag);
    }

    /**
     * 处理下载进度
     *
     * @param context
     * @param info
     * @param url
     */
    private void handleDownloadProgress(Context context, DownloadInfo info, final String url) {
        // State 2 is the value onDownloadFinished sets; such info goes straight to the installer
        // with its save path. Any other state starts the download again.
        if (info.getState() == 2) {
            // 安装
            DeviceUtils.installApk(context, info.getSavePath());
        } else {
            initNotification();
            showPreparingNotification();
            // A zero total, as in a fresh DownloadInfo, keeps the indeterminate preparing bar.
            // Otherwise 3 bytes done of 12 gives 3 * 100 / 12 = 25; multiplying before dividing
            // stops integer division from turning every partial value into 0.
            if (info.getTotalSize() != 0) {
                int percent = (int) (info.getDownloadedSize() * 100 / info.getTotalSize());
                notificationBuilder.setContentTitle("正在下载")
                        .setContentText("已完成：" + DeviceUtils.formatFileSize(info.getDownloadedSize()) + ",总大小："
                                + DeviceUtils.formatFileSize(info.getTotalSize()));
                notificationBuilder.setProgress(100, percent, false);
                // Id 0 is the same id the preparing notification uses, so this replaces it instead
                // of adding a second notification.
                notificationManager.notify(0, notificationBuilder.build());// 更新通知
            }

            // Without mounted external storage only a toast is shown, the ongoing preparing
            // notification stays, and no task starts.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // 没有找到sd卡
                ToastUtils.show(context, "没找到存储卡", Toast.LENGTH_LONG);
            } else {
                // Any task already registered under the same URL is told to stop before the new
                // task is queued.
                cancelDownload(url);
                startDownload(info);
            }
        }
    }

    private void startDownload(DownloadInfo info) {
        // State 1 marks the download as running before the task executes.
        info.setState(1);
        DownloadAsyncTask task = new DownloadAsyncTask();
        DownloadParams params = new DownloadParams();
        params.setDownloadInfo(info);
        params.setCallback(new ApkDownloadListener(this, info));
        task.execute(params);
    }

    /**
     * Builds a fresh record in state 0; the icon is stored as the string form of a drawable
     * resource id.
     */
    private DownloadInfo createDownloadInfo(String fileName, String url, String path) {
        DownloadInfo info = new DownloadInfo();
        info.setFileName(fileName);
        info.setDescription("");
        info.setTitle("apk文件下载");
        info.setIcon(String.valueOf(R.drawable.icon_app));
        info.setUrl(url);
        info.setSuffix(".apk");
        info.setState(0);
        info.setSavePath(path);
        return info;
    }

    /**
     * Both are built when the service object is constructed; the handler receives the delayed
     * notification messages.
     */
    final DownloadObserver listener = new ApkDownloadObserver(this);
    private Handler handler = new DownloadHandler(this);

    public void startDownloadTask(String path) {
        // The name keeps the slash that lastIndexOf found: a path ending in "dl/park" gives
        // "/park.apk", and File(dir, name) still places it directly inside dir. A path with no
        // slash makes substring(-1) throw.
        String fileName = path.substring(path.lastIndexOf("/")) + ".apk";
        File dir = getExternalCacheDir();
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, fileName);
        // An older file with the same name is removed, so the download starts from an empty file.
        if (file.exists()) {
            file.delete();
        }
        // showFinishedNotification later rebuilds this same path from the cache directory and the
        // file name.
        downloadInfo = createDownloadInfo(fileName, path, file.getPath());
        handleDownloadProgress(context, downloadInfo, path);
    }

    private void cancelDownload(String url) {
        // The map is application-wide and keyed by URL. The entry is removed only when the task
        // has a downloader; otherwise it stays in the map with running set to false.
        com.renrador.park.download.DownloadTask task = ETCApplication.getInstance().downloadTaskMap.get(url);
        if (task != null) {
            task.setRunning(false);
            com.renrador.park.download.Downloader downloader = task.getDownloader();
            if (downloader != null) {
                downloader.setRunning(false); // 取消下载
                ETCApplication.getInstance().downloadTaskMap.remove(url);
            }
        }
    }

    @Override
    public void onDownloadFinished() {
        downloadInfo.setState(2);
        stopSelf();
    }


    @Override
    public void onDownloadFailed() {
        // State 3 marks failure. Tapping the failure notification restarts this service with the
        // same URL.
        downloadInfo.setState(3);
        showFailureNotification(downloadInfo.getFileName(), "下载失败", "下载失败");
        stopSelf();
    }

    private void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context);
        // Ongoing keeps the notification from being swiped away while the download runs.
        notificationBuilder.setWhen(System.currentTimeMillis())
                .setContentIntent(createPendingIntent(PendingIntent.FLAG_IMMUTABLE)).setPriority(0)
                .setOngoing(true).setSmallIcon(R.drawable.icon_app);
    }

    private void showPreparingNotification() {
        notificationBuilder.setContentTitle("准备下载").setContentText("正在准备").setTicker("开始下载");
        notificationBuilder.setProgress(100, 0, true);
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * 下载失败提示消息
     *
     * @param title
     * @param content
     * @param ticker
     */
    protected void showFailureNotification(String title, String content, String ticker) {
        // setProgress(0, 0, false) removes the bar, and auto-cancel clears the notification once
        // it is tapped.
        notificationBuilder.setContentTitle(title).setContentText(content).setTicker(ticker).setAutoCancel(true)
                .setProgress(0, 0, false);
        Intent intent = new Intent();
        // The tap targets this service rather than an activity, passing the URL back as the path
        // extra so onStartCommand begins a fresh download.
        intent.setClass(context, DownApkService.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("path", downloadInfo.getUrl());
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        // The builder itself travels as the message object, with what code 3 and a 500 ms delay.
        handler.sendMessageDelayed(handler.obtainMessage(3, notificationBuilder), 500);
    }

    /**
     * Notify the user that the download finished; tapping the notification opens the APK installer
     */
    final void showFinishedNotification() {
        notificationBuilder.setContentTitle("下载完成").setContentText("点击进行安装APK").setTicker("下载完成").setAutoCancel(true)
                .setProgress(0, 0, false);
        // 处理下载完成的操作
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        File file = getExternalCacheDir();
        // Points at the file startDownloadTask created, typed as a package archive so viewing it
        // opens the installer.
        intent.setDataAndType(Uri.fromFile(new File(file, downloadInfo.getFileName())),
                "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        // Posted with what code 2, distinct from the failure message's 3.
        handler.sendMessageDelayed(handler.obtainMessage(2, notificationBuilder), 500);
    }
}
