// Stand-in for androidx AlertDialog and its Builder: a framework AlertDialog built from AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    public AlertController d = new AlertController(this);

    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public AlertController.b_2 a = new AlertController.b_2();

        public Builder(Context context) {
            a.a = context;
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a);
            a.apply(dialog);
            return dialog;
        }

        public AlertDialog c() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }

        public Context b() {
            return a.a;
        }

        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            a.l = text;
            a.n = listener;
            return this;
        }

        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.k = listener;
            return this;
        }
    }
}
