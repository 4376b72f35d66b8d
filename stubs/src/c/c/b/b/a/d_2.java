// Stand-in for the ads SDK's AdRequest and its Builder (a_2): carries nothing.
package c.c.b.b.a;

public class d_2 {
    public Object a;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
