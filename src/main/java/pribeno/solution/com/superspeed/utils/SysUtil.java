/*
 * Gives dp-to-pixel conversion under another name through ScreenUtils.getDpixel.
 */
package pribeno.solution.com.superspeed.utils;

import android.content.Context;

public class SysUtil {

    public static int dptopx(Context context, int dp) {
        return ScreenUtils.getDpixel(context, dp);
    }
}
