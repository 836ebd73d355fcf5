/*
 * Resizes bitmaps with filtering on and returns the source unchanged if scaling yields null; the
 * two-argument overload changes only the width and keeps the source height, so the aspect ratio is
 * not kept.
 */
package pribeno.solution.com.superspeed.utils;

import android.graphics.Bitmap;

public class BitMapUtils {
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        if (result == null)
            result = source;
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap source, int width) {
        Bitmap result = Bitmap.createScaledBitmap(source, width, source.getHeight(), true);
        if (result == null)
            result = source;
        return result;
    }

}
