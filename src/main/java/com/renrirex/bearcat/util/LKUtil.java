package com.renrirex.bearcat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.renrirex.bearcat.application.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LKUtil {
    private static final String TAG = "LKUtil";

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Decodes the image file at imagePath and saves it as a JPEG in the public pictures folder,
     * then tells the media scanner so the gallery shows it. Returns the saved file's path, or null
     * when the image cannot be decoded or written.
     */
    public static String saveBitmap(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "bearcat_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                file.delete();
                return null;
            }
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "save image failed", e);
            file.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        MediaScannerConnection.scanFile(MainApplication.instance(), new String[]{file.getPath()},
                new String[]{"image/jpeg"}, null);
        return file.getPath();
    }
}
