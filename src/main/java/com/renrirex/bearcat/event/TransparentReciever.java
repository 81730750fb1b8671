/*
 * Turns push pass-through broadcasts into system notifications. onReceive reads the Bundle's
 * action, and for action 10001 parses the byte payload as JSON into a Push; handlePush then maps
 * the push kind to a notification id, and showNotification builds and posts the notification.
 * Sound and vibration follow two stored user preferences, and a URL in the push becomes the tap
 * target.
 */
package com.renrirex.bearcat.event;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.model.model.Push;

/**
 * 个推透传接收器
 */
public class TransparentReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only action 10001 is handled; any other action value is dropped without effect.
        switch (bundle.getInt("action")) {
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    Gson gson = new Gson();
                    // The payload bytes are decoded with the platform default charset before Gson
                    // parses them.
                    Push msg = gson.fromJson(new String(payload), Push.class);
                    if (msg != null) {
                        handlePush(context, msg);
                    }
                }
                break;
        }
    }

    private void handlePush(Context context, Push msg) {
        // The kind doubles as the notification id, so a later push of kind 1 replaces the shown
        // kind-1 notification and likewise for kind 2; other kinds show nothing.
        switch (msg.getKind()) {
            case 1:
                showNotification(context, 1, msg);
                break;
            case 2:
                showNotification(context, 2, msg);
                break;
        }
    }

    private void showNotification(Context context, int notificationId, Push msg) {
        showNotification(context, notificationId,
                msg.getTitle(), msg.getText(), msg.getUrl());
    }

    private void showNotification(Context context, int notificationId,
                                  String contentTitle, String contentText, String urlString) {

        // Sound defaults to on and vibration to off when the user never set them.
        boolean voiceStatus = MainApplication.instance().preferences().getBoolean("voiceStatus", true);
        boolean shakeStatus = MainApplication.instance().preferences().getBoolean("shakeStatus", false);

        //BigTextStyle
        NotificationCompat.BigTextStyle bt = new NotificationCompat.BigTextStyle().
                bigText(contentText);
        // Level 16 addition. Overrides contentTitle setting.
        // Used to provide a custom title to the expanded form of this notification.
        bt.setBigContentTitle(contentTitle);

        // Auto-cancel removes the notification once tapped. The light blinks 500 ms on and 1000 ms
        // off.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setTicker(contentTitle)//通知首次出现在通知栏，带上升动画效果的
                .setLargeIcon((((BitmapDrawable) MainApplication.instance().getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap()))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(bt)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLights(0xFFFF00FF, 500, 1000);

        //添加振动
        if (shakeStatus) {
            // Pattern alternates wait and vibrate in milliseconds: wait 100, vibrate 200, wait
            // 100, vibrate 500.
            mBuilder.setVibrate(new long[]{100, 200, 100, 500});
        }

        //添加声音
        if (voiceStatus) {
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        // With no URL the notification has no content intent, so tapping it only dismisses it.
        if (!TextUtils.isEmpty(urlString)) {
            Uri uri = Uri.parse(urlString);
            String query = uri.getEncodedQuery();
            // The query is cleared and then set again from its encoded form, as it was sent.
            if (!TextUtils.isEmpty(query)) {
                Uri.Builder builder = uri.buildUpon();
                builder.clearQuery();
                builder.encodedQuery(query);
                uri = builder.build();
            }
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Request code 0 is shared by every notification, so intents that compare equal reuse
            // one PendingIntent, and FLAG_UPDATE_CURRENT refreshes it with the newest intent.
            PendingIntent pintent = PendingIntent.getActivity(context, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pintent);
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.notify(notificationId, mBuilder.build());
    }
}
