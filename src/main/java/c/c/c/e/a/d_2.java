// Static helpers: the daily reminder alarm and the page connection for a URL.
package c.c.c.e.a;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class d_2 {
    static PendingIntent reminder(Context context, Class<?> receiver) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void b(Context context, Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, reminder(context, receiver));
    }

    public static void a(Context context, Class<?> receiver) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(reminder(context, receiver));
    }

    public static j.a.a_2 b(String url) {
        return new j.a.f.c_2(url);
    }
}
