// Stand-in for androidx AlertDialog under its short name; a_2 is its Builder.
package b.a.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class m extends AlertDialog {
    public m(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
