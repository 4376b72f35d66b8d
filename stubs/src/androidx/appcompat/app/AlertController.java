// Stand-in for androidx AlertController: the dialog it serves and the parameters a builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void a(CharSequence message) {
        dialog.setMessage(message);
    }

    public static class AlertParams {
        public Context a;
        public CharSequence f, h, i, l, o;
        public DialogInterface.OnClickListener k, n, q;
        public int y;
        public View z;
        public boolean E;

        public void apply(AlertDialog dialog) {
            dialog.setTitle(f);
            if (h != null) dialog.setMessage(h);
            if (i != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, i, k);
            if (l != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, l, n);
            if (o != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, o, q);
            if (z != null) dialog.setView(z);
            else if (y != 0) dialog.setView(View.inflate(a, y, null));
        }
    }

    public static class b_2 extends AlertParams {
    }
}
