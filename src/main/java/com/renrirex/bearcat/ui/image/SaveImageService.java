/*
 * Downloads an image by URL through Glide's cache and copies it out with LKUtil.saveBitmap,
 * reporting the result in toasts. start puts the URL into an Intent. IntentService then runs
 * onHandleIntent on its worker thread, one intent at a time. That is why the blocking future.get()
 * is allowed here, and why toasts are posted to the main looper.
 */
package com.renrirex.bearcat.ui.image;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.renrirex.bearcat.util.LKUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class SaveImageService extends IntentService {


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SaveImageService.class);
        intent.putExtra("imageUrl", url);
        context.startService(intent);
    }

    public SaveImageService() {
        super("SaveImageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String imageUrl = intent.getStringExtra("imageUrl");
        if (imageUrl == null) {
            showToast("保存失败, 图片地址为空!");
            return;
        }
        // SIZE_ORIGINAL on both sides asks for the unscaled source file rather than a resized
        // copy.
        FutureTarget<File> future = Glide.with(getApplicationContext())
                .load(imageUrl)
                .downloadOnly(Target.SIZE_ORIGINAL , Target.SIZE_ORIGINAL);
        try {
            // Blocks until the download ends. If it fails or is interrupted, the trace is printed
            // and the failure is shown.
            File cacheFile = future.get();
            String path = LKUtil.saveBitmap(cacheFile.getPath());
            // A null path from saveBitmap counts as failure.
            if (path != null) {
                showToast("保存成功, 可前往系统相册查看");
            } else {
                showToast("保存失败");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            showToast("保存失败");
        } catch (ExecutionException e) {
            e.printStackTrace();
            showToast("保存失败");
        }
    }


    /**
     * A toast needs a thread with a looper, so the message is posted to the main thread instead of
     * being shown from the worker thread.
     */
    public void showToast(final String message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
