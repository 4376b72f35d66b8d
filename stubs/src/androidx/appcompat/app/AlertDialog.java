// Stand-in for androidx AlertDialog and its Builder: a framework AlertDialog built from AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public AlertController.AlertParams P = new AlertController.AlertParams();

        public Builder(Context context) {
            P.mContext = context;
        }

        public AlertDialog create() {
            // The dialog takes the framework AlertDialog theme from the context, not the AppCompat
            // alert dialog theme that the androidx Builder resolves.
            AlertDialog dialog = new AlertDialog(P.mContext);
            P.apply(dialog);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Context getContext() {
            return P.mContext;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }
    }
}
