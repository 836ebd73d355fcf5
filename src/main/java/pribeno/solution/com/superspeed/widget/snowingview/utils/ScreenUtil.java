/*
 * Passes screen width and height lookups straight through to ScreenUtils in the app's utils
 * package.
 */
package pribeno.solution.com.superspeed.widget.snowingview.utils;

import android.content.Context;

import pribeno.solution.com.superspeed.utils.ScreenUtils;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }
}
