// Stand-in for androidx NotificationCompat.Builder: fills a framework Notification from its fields and setters.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;

        public Builder(Context context) {
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setContentTitle(CharSequence title) {
            mNotification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mNotification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mNotification.flags = autoCancel ? mNotification.flags | Notification.FLAG_AUTO_CANCEL : mNotification.flags & ~Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        public Notification build() {
            mNotification.contentIntent = mContentIntent;
            // Every call returns the same Notification object, whereas androidx builds a new one
            // on each call.
            return mNotification;
        }
    }
}
