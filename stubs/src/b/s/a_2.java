// Stand-in for androidx recyclerview's R.dimen: the swipe velocity dimens.
package b.s;

public class a_2 {
    public static int item_touch_helper_swipe_escape_velocity = appdev.kjv.R.dimen.item_touch_helper_swipe_escape_velocity;
    public static int item_touch_helper_swipe_escape_max_velocity = appdev.kjv.R.dimen.item_touch_helper_swipe_escape_max_velocity;
}
