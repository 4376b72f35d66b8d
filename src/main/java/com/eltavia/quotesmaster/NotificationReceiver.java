/*
 * Posts a notification that starts SplashScreen when tapped and then removes itself.
 */
package com.eltavia.quotesmaster;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import appdev.kjv.R;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
// Get NotificationManager reference
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

// Set up the notification.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context);
        Intent startIntent=new Intent(context,SplashScreen.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 38596 with FLAG_UPDATE_CURRENT makes repeated broadcasts reuse one
        // PendingIntent and update its extras instead of adding another.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 38596, startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.mContentIntent=fullScreenPendingIntent;

// notification icon
        builder.mNotification.icon = R.drawable.read;
        String title = "Read Bible";
        builder.setContentTitle(title);
        String content = "Click to read the bible now";
        builder.setContentText(content);
        // Auto-cancel removes the notification once its content intent is tapped.
        builder.setAutoCancel(true);
// Post a notification.
        notificationManager.notify(38596, builder.build());
    }
}
