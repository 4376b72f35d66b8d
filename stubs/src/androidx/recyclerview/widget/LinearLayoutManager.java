// Stand-in for androidx LinearLayoutManager: the list's orientation and direction.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    public final int orientation;
    public final boolean reverse;

    /**
     * The values are only stored; rows always run top down.
     */
    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
