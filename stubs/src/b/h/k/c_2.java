// Stand-in for androidx GestureDetectorCompat: wraps a framework GestureDetector.
package b.h.k;

import android.content.Context;
import android.view.GestureDetector;

public class c_2 {
    public final GestureDetector detector;

    public c_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }
}
