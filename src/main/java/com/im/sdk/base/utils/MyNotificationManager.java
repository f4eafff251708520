/*
 * Provides the system notification manager and a prebuilt "new message" notification that opens a
 * given activity when tapped. On Android 8.0 and later, getManager registers a high-importance
 * channel, and getNotification builds its notification against the same channel id, so getManager
 * must run before such a notification is posted there. Both methods store their latest result in a
 * static field that the next call overwrites.
 */
package com.im.sdk.base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.im.sdk.R;

public class MyNotificationManager {

    private static Notification note;
    private static NotificationManager manager;

    public static NotificationManager getManager(Context context) {
        // The channel is registered on every call, so callers never need to check whether it
        // already exists.
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //如果版本为8.0及以上，则创建通道
            String CHANNEL_ONE_ID = "yuanyuzhou";
            String CHANNEL_ONE_NAME = "yuanyuzhouname";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
        }

        return manager;
    }

    public static Notification getNotification(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // FLAG_IMMUTABLE is needed because apps targeting Android 12 and later must state a
        // PendingIntent's mutability. With request code 0, every call for the same activity class
        // resolves to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // This id must equal CHANNEL_ONE_ID in getManager, or the notification has no channel on
        // Android 8.0 and later.
        String CHANNEL_ONE_ID = "yuanyuzhou";
        note = new NotificationCompat.Builder(context, CHANNEL_ONE_ID)
                .setContentTitle("元与宙")
                .setContentText("您收到一条新的消息")
                .setSmallIcon(com.im.sdk.R.mipmap.ic_share_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.im.sdk.R.mipmap.ic_share_logo))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        // This assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone, rather
        // than adding to them.
        note.flags = Notification.FLAG_AUTO_CANCEL;
        return note;
    }

}
