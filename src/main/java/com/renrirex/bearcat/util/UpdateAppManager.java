package com.renrirex.bearcat.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.model.model.Version;
import com.renrirex.service.utils.Environment;

import java.io.File;

/**
 * Checks the config's version against the installed one and downloads the new package through
 * DownloadManager. DownloadComleteReceiver installs it when the download with the stored id ends.
 */
public class UpdateAppManager {

    private static final String APK_NAME = "bearcat.apk";

    private static long apkDownoladId = -1;
    private static String apkDownoladFilePath;

    /**
     * True when the config names a version newer than the installed one.
     */
    public static boolean checkUpdate() {
        Version version = MainApplication.instance().configService().version();
        return version != null && version.getCode() > Environment.versionCode();
    }

    /**
     * Starts the download of url into the app's download folder; an earlier file of the same name
     * is removed first so the new one keeps the name.
     */
    public static void downloadApk(Context context, String url) {
        File file = new File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("熊猫洋货");
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, android.os.Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        apkDownoladFilePath = file.getPath();
        apkDownoladId = downloadManager.enqueue(request);
    }

    public static long getApkDownoladId() {
        return apkDownoladId;
    }

    public static String getApkDownoladFilePath() {
        return apkDownoladFilePath;
    }
}
