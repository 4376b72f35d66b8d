// Stand-in for androidx AlertController: the parameters an AlertDialog.Builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        public Context mContext;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText, mNeutralButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener, mNeutralButtonListener;
        public int mViewLayoutResId;
        public View mView;
        public boolean mViewSpacingSpecified;

        public void apply(AlertDialog dialog) {
            dialog.setTitle(mTitle);
            if (mMessage != null) dialog.setMessage(mMessage);
            if (mPositiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            if (mNegativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            if (mNeutralButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener);
            // mViewSpacingSpecified is ignored here; androidx passes the view spacing to the
            // dialog when it is set.
            if (mView != null) dialog.setView(mView);
            else if (mViewLayoutResId != 0) dialog.setView(View.inflate(mContext, mViewLayoutResId, null));
        }
    }
}
