// Stand-in for NotificationCompat.Builder: fills a framework Notification from its fields and setters.
package b.h.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class e_2 {
    public Notification N = new Notification();
    public PendingIntent f;

    public e_2(Context context) {
        N.when = System.currentTimeMillis();
    }

    public e_2 b(CharSequence title) {
        N.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        return this;
    }

    public e_2 a(CharSequence text) {
        N.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        return this;
    }

    public e_2 a(boolean autoCancel) {
        N.flags = autoCancel ? N.flags | Notification.FLAG_AUTO_CANCEL : N.flags & ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    public Notification a() {
        N.contentIntent = f;
        return N;
    }
}
