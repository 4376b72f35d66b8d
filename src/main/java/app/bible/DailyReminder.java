// Schedules and cancels the daily reminder alarm.
package app.bible;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class DailyReminder {
    /**
     * Request code 0 and an explicit intent to the receiver make schedule and cancel build
     * matching PendingIntents, so cancel removes the alarm that schedule set; FLAG_UPDATE_CURRENT
     * reuses an existing one.
     */
    static PendingIntent reminder(Context context, Class<?> receiver) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void schedule(Context context, Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // First fires about a day from now, then roughly daily; inexact repeating lets the system
        // shift it, and RTC_WAKEUP wakes the device.
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, reminder(context, receiver));
    }

    public static void cancel(Context context, Class<?> receiver) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(reminder(context, receiver));
    }
}
