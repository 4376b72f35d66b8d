// Stand-in for the ads SDK's InterstitialAd: loads and shows nothing, calls no listener.
package c.c.b.b.a;

import android.content.Context;

public class h_2 {
    public static class Impl {
        public void a(Object request) {
        }

        public void b() {
        }
    }

    public Impl a = new Impl();

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
    }
}
