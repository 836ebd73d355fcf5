package pribeno.solution.com.superspeed.utils;

import android.content.Context;

import java.util.Locale;

public class OtherUtil {

    /**
     * 2 gives the screen width and 3 the screen height in pixels; any other value gives 0.
     */
    public static int getPhoneScreenSize(Context context, int type) {
        if (type == 2) return ScreenUtils.getScreenWidth(context);
        if (type == 3) return ScreenUtils.getScreenHeight(context);
        return 0;
    }

    public static int dp2px(Context context, int dp) {
        return ScreenUtils.getDpixel(context, dp);
    }

    /**
     * One decimal place: 42.0f gives "42.0".
     */
    public static String formatOnePoint(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
