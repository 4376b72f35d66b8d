// Stand-in for the ads SDK's settings singleton: initialize does nothing.
package c.c.b.b.g.a;

import android.content.Context;

public class ay1 {
    public static final ay1 INSTANCE = new ay1();

    public static ay1 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object listener) {
    }
}
