package com.renrirex.bearcat.util.glide;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.renrirex.bearcat.application.MainApplication;

import java.io.File;
import java.util.Locale;

/**
 * Clears Glide's caches and tells the size of its disk cache.
 */
public class ImageCacheUtil {
    private static final String TAG = "ImageCacheUtil";

    private static ImageCacheUtil instance;

    public static synchronized ImageCacheUtil getInstance() {
        if (instance == null) {
            instance = new ImageCacheUtil();
        }
        return instance;
    }

    private ImageCacheUtil() {
    }

    /**
     * Clears the memory cache and the disk cache. Glide clears its disk cache only off the main
     * thread, so that runs on a worker thread; the call waits for it, so a size read afterwards
     * shows the emptied cache.
     */
    public void clearImageAllCache() {
        final Context context = MainApplication.instance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }, "clear-image-cache");
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Log.w(TAG, "interrupted while clearing the disk cache", e);
                Thread.currentThread().interrupt();
            }
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Size of Glide's disk cache folder as readable text, e.g. "12.3KB" or "1.2MB".
     */
    public static String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(MainApplication.instance());
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024.0);
    }
}
