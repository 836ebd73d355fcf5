/*
 * Writes info-level logs, indented by a tab, under the "Tip" tag.
 */
package pribeno.solution.com.superspeed.utils;

import android.util.Log;

public class LogUtil {
    public static String TAGTIP = "Tip";


    public static void showI(String tip) {
        Log.i(TAGTIP, "\t" + tip);
    }


}
