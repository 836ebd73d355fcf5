/*
 * Reports whether an active network exists and is available, using the ConnectivityManager from
 * the application context.
 */
package pribeno.solution.com.superspeed.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null and this returns
        // false.
        return networkInfo != null && networkInfo.isAvailable();

    }
}
