/*
 * Builds the drawer's menu entries once and caches them in a static list, so every later call
 * returns that same instance, whatever context it is given. The order is a header, feature ids 0
 * to 4, a second header, then ids 5 to 8 for rate, share, more apps and privacy policy.
 * MenuDrawerFragment relies on these ids to choose each click's action.
 */
package pribeno.solution.com.superspeed.ui.menu;

import android.content.Context;

import java.util.ArrayList;

import pribeno.solution.com.superspeed.R;

public class MenuItemUtils {
    /**
     * Shared by every caller. Entries changed elsewhere, such as a flipped isAction, stay changed
     * for later callers.
     */
    private static ArrayList<MenuItem> list = new ArrayList<>();

    public static ArrayList<MenuItem> drawerItemList(Context context) {
        // Filled only when empty and only with a non-null context. A first call with null returns
        // the empty list, and a later call with a context fills it.
        if (list.isEmpty()) {
            if (context != null) {

                // Icon -1 makes the adapter hide this header's divider line. Both headers use the
                // home string as their title.
                list.add(new MenuItem(true,-1,context.getString(R.string.home)));
                list.add(new MenuItem(0,R.drawable.ic_big_file, context.getString(R.string.big_file), false));

                list.add(new MenuItem(1,R.drawable.ic_menu_junk_file, context.getString(R.string.junk_files), false));

                list.add(new MenuItem(2,R.drawable.ic_menu_phone_boost, context.getString(R.string.boost), false));

                list.add(new MenuItem(3, R.drawable.ic_menu_battery, context.getString(R.string.battery_save), false));
                list.add(new MenuItem(4, R.drawable.ic_menu_cpu, context.getString(R.string.title_cpu_cooler), false));
                list.add(new MenuItem(true,R.drawable.ic_header_home,context.getString(R.string.home)));
                list.add(new MenuItem(5,R.drawable.ic_rate_app,context.getString(R.string.title_menu_rate),false));
                list.add(new MenuItem(6,R.drawable.ic_share,context.getString(R.string.title_menu_share),false));
                list.add(new MenuItem(7,R.drawable.ic_more,context.getString(R.string.title_menu_more_app),false));
                list.add(new MenuItem(8,R.drawable.ic_provacy,context.getString(R.string.title_menu_policy_app),false));

            }
        }
        return list;
    }


}
