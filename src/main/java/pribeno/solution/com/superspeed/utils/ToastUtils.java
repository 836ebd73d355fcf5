package pribeno.solution.com.superspeed.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Does nothing without a context, as when a fragment is already detached.
     */
    public static void showShort(Context context, CharSequence text) {
        if (context == null) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
