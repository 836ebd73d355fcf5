/*
 * Supplies the cards for the more list and handles taps on them. moreList builds four fixed
 * entries with ids 0 to 3 and drops the one at the given position. onClickItem maps an entry's id
 * to an activity, starts it, and closes the calling activity.
 */
package pribeno.solution.com.superspeed.ui.more;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.activity.RubbishCleanMainActivity;
import pribeno.solution.com.superspeed.base.CoreActivity;
import pribeno.solution.com.superspeed.ui.batery.BatteryMainActivity;
import pribeno.solution.com.superspeed.ui.cpu.CPUCoolerMainActivity;

public class MoreItemUtils {

    /**
     * Builds a new list on every call, so the emptiness check always passes and only a null
     * context leaves it empty. Example: index 1 removes Phone Boost and returns ids 0, 2 and 3,
     * while an index of 4 or more returns all four.
     */
    public static ArrayList<MoreItem> moreList(Context context, int index) {
        ArrayList<MoreItem> listData = new ArrayList<>();
        if (listData.isEmpty() && context != null) {
            listData.add(new MoreItem(0,
                    "Junk file",
                    "Clean up junk to free up more memory",
                    "CLEAN NOW",
                    R.drawable.ic_more_junk,
                    R.color.color_more_junk));
            listData.add(new MoreItem(1,
                    "Phone Boost",
                    "Your phone is slow, speed up right now",
                    "BOOST NOW",
                    R.drawable.ic_more_boost,
                    R.color.color_more_boost));
            listData.add(new MoreItem(2,
                    "CPU Cooler",
                    "Your phone is hot, do you want to cool the phone",
                    "CLEAN NOW",
                    R.drawable.ic_more_cpu,
                    R.color.color_more_cpu));
            listData.add(new MoreItem(3,
                    "Battery Saver",
                    "Many application are draining the battery, you want to optimize",
                    "SAVING",
                    R.drawable.ic_more_bin,
                    R.color.color_more_pin));
        }
        // The index is a list position. It equals the id here only because the items are added in
        // id order.
        if (index < listData.size()) {
            listData.remove(index);
        }
        return listData;
    }

    /**
     * Every case sets KEY_IN_APP_OPEN to true. Any id outside 0 to 3 leaves the intent null, so
     * nothing starts.
     */
    public static void onClickItem(Context context, MoreItem moreItem) {
        Intent intent = null;
        switch (moreItem.id) {
            case 1:
                intent = new Intent(context, MemoryCleanMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;
            case 0:
                intent = new Intent(context, RubbishCleanMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;
            case 2:
                intent = new Intent(context, CPUCoolerMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;
            case 3:
                intent = new Intent(context, BatteryMainActivity.class);
                intent.putExtra("KEY_IN_APP_OPEN", true);
                break;
        }
        if (context != null && intent != null) {
            context.startActivity(intent);
            // The caller is finished only when it is a CoreActivity; any other context stays open
            // after the launch.
            if (context instanceof CoreActivity) {
                ((CoreActivity) context).finish();
            }
        }

    }
}
