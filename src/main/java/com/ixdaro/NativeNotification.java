/*
 * Receives a broadcast and posts a notification whose title and text come from the intent's
 * "title" and "text" extras, shown with the platform's info icon.
 */
package com.ixdaro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NativeNotification extends BroadcastReceiver {

    private static final String CHANNEL_ID = "game";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android O a notification needs a channel, and creating a channel whose id already
        // exists again is harmless, so each broadcast can make this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The fixed id 0 makes each new notification replace the one before it, and auto cancel
        // removes it once tapped.
        manager.notify(0, builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("text"))
                .setAutoCancel(true)
                .build());
    }
}
