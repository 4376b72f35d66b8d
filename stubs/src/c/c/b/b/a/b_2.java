// Stand-in for the ads SDK's AdListener: nothing calls it.
package c.c.b.b.a;

public class b_2 {
    public void d() {
    }
}
