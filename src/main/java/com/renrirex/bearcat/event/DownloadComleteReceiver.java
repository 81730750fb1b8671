/*
 * Opens the package installer for the downloaded APK once the system download manager reports a
 * finished download, but only when the download's id is the one UpdateAppManager recorded for the
 * APK.
 */
package com.renrirex.bearcat.event;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renrirex.bearcat.util.UpdateAppManager;

import java.io.File;

public class DownloadComleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra yields -1, which is expected not to match the stored
        // APK download id.
        long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downId == UpdateAppManager.getApkDownoladId()) {
            if (!TextUtils.isEmpty(UpdateAppManager.getApkDownoladFilePath())) {
                // NEW_TASK is needed because a receiver's context is not an Activity; the file
                // path is turned into a file Uri and typed as an Android package so the installer
                // handles it.
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(Uri.fromFile(new File(UpdateAppManager.getApkDownoladFilePath())),
                        "application/vnd.android.package-archive");
                context.startActivity(install);
            }
        }
    }
}
