/*
 * Handles two broadcasts. One with no action posts a "Today's devotion" notification that opens
 * VerseOfDay, and ACTION_BOOT_COMPLETED re-registers the daily reminder through
 * DailyReminder.schedule. The notification is posted only while the "showalarm" flag in the
 * "alarmsubscribe" preferences is true. Android O and later build it through a low-importance
 * channel. Older versions use NotificationCompat, with sound and audio attributes written straight
 * into the notification fields.
 */
package com.eltavia.quotesmaster;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import appdev.kjv.R;

import app.bible.DailyReminder;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent){
        // An intent with no action is treated as the reminder alarm; any other action falls
        // through to the boot check below.
        if( intent.getAction()== null || context == null ) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("alarmsubscribe",context.MODE_PRIVATE);
            // Defaults to false, so no notification appears until the flag has been written;
            // BooksActivity sets it to true on first launch.
            boolean showalarm = sharedPreferences.getBoolean("showalarm", false);
            if (showalarm) {
                NotificationManager notificationManager;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    CharSequence name = "Verse of the notification";
                    String description = "Get reminded to read the verse of the day daily. Stop from settings";
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    // Creating a channel whose id already exists does not add a second one, so
                    // repeating this on every alarm is allowed. Importance, lights and vibration
                    // take effect only when the channel is first created.
                    NotificationChannel mChannel = new NotificationChannel("my_channel_3", name, importance);
                    mChannel.setDescription(description);
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(mChannel);
                }

                // Request code 8758 and notification id 8758 stay fixed, so each reminder replaces
                // the previous one, and FLAG_ONE_SHOT lets the content intent fire once.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 8758, new Intent(context, VerseOfDay.class), PendingIntent.FLAG_ONE_SHOT);
                // The sound URI is used only in the pre-O branch; on O and later the channel
                // decides the sound.
                Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The string "notification" is the value of Context.NOTIFICATION_SERVICE, so
                    // this is the same manager fetched above.
                    NotificationManager manager = (NotificationManager) context.getSystemService("notification");
                    Notification.Builder builder = new Notification.Builder(context, "my_channel_3")
                            .setContentTitle("Today's devotion")
                            .setContentText("Read verse of the day now")
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.read)
                            .setContentIntent(pendingIntent);
                    Notification n = builder.build();
                    manager.notify(8758, n);

                } else {
                    NotificationManager notificationManager2 = (NotificationManager) context.getSystemService("notification");
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.mNotification.icon = R.drawable.read;
                    builder.setContentTitle("Today's devotion");
                    builder.setContentText("Read verse of the day now");
                    builder.setAutoCancel(true);
                    builder.mNotification.sound = alarmUri;
                    builder.mNotification.audioStreamType = Notification.STREAM_DEFAULT;

                    // AudioAttributes exists only from Lollipop on; earlier versions rely on the
                    // stream type set just above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.mNotification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                    }

                    builder.mContentIntent = pendingIntent;
                    notificationManager2.notify(8758, builder.build());
                }
            }

        } else if( intent.getAction().equalsIgnoreCase( Intent.ACTION_BOOT_COMPLETED ) ) {
            // Alarms are cleared when the device restarts, so the reminder is scheduled again once
            // boot completes.
            DailyReminder.schedule(context,AlarmReceiver.class);
        }

    }
}
