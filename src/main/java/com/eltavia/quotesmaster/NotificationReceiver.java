package com.eltavia.quotesmaster;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import appdev.kjv.R;

import b.h.d.e_2;

/**
 * Posts a notification whose tap opens SplashScreen, which parses the book data again before
 * moving on.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
// Get NotificationManager reference
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

// Set up the notification.
        e_2 builder =
                new e_2(context);
        Intent startIntent=new Intent(context,SplashScreen.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 38596 is both the request code and the notification id. Later posts replace the earlier
        // notification instead of stacking, and FLAG_UPDATE_CURRENT refreshes the existing
        // PendingIntent.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 38596, startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.f=fullScreenPendingIntent;

// notification icon
        builder.N.icon = R.drawable.read;
        String title = "Read Bible";
        builder.b(title);
        String content = "Click to read the bible now";
        builder.a(content);
        builder.a(true);
// Post a notification.
        notificationManager.notify(38596, builder.a());
    }
}
