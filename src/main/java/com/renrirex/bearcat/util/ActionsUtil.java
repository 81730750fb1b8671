package com.renrirex.bearcat.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import rx.functions.Action1;

/**
 * Error actions for rx subscriptions.
 */
public class ActionsUtil {
    private static final String TAG = "ActionsUtil";

    /**
     * Drops the error; it is only logged.
     */
    public static Action1<Throwable> ignoreErrorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, "ignored error", throwable);
            }
        };
    }

    /**
     * Shows the error's message in a toast.
     */
    public static Action1<Throwable> toastErrorAction(final Context context) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }
}
