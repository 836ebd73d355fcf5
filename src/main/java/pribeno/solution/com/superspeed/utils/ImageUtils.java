/*
 * Static helpers that decode resource bitmaps and recolor images. getSpecifyColorBitmap redraws a
 * decoded bitmap through a color matrix built from a color resource, and the tintDrawable
 * overloads wrap drawables with DrawableCompat so a tint can be applied on all API levels.
 */
package pribeno.solution.com.superspeed.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class ImageUtils {

    public static Bitmap getBitmapFromResources(Context context, int resourceValue){
       return BitmapFactory.decodeResource(context.getResources(), resourceValue);

    }

    /**
     * Each source channel is multiplied by the target color's channel divided by 255. White pixels
     * therefore take the target color, and black pixels stay black. For example, the target
     * 0xFF808080 scales r, g and b by 128/255, or about 0.5, and keeps alpha.
     */
    public static Bitmap getSpecifyColorBitmap(Context context, int srcRes, int dstColorRes){
        Bitmap oldBitmap = BitmapFactory.decodeResource(context.getResources(), srcRes);
        Bitmap dst = Bitmap.createBitmap(oldBitmap.getWidth(), oldBitmap.getHeight(),
                oldBitmap.getConfig());
        int dstColor = context.getResources().getColor(dstColorRes);
        // Masking to an unsigned long prevents a leading minus sign. toHexString drops leading
        // zeros, so a zero alpha byte gives 6 digits, and "FF" is then added so the color is
        // treated as opaque. Any other length, such as 7 digits for alpha 0x01 to 0x0F, skips the
        // matrix and returns the decoded bitmap unchanged.
        String dstColorHex = Long.toHexString(dstColor & 0xffffffffL);
        if (dstColorHex.length() == 6) {
            dstColorHex = "FF" + dstColorHex;
        }
        if (dstColorHex.length() == 8) {
            float a = Integer.parseInt(dstColorHex.substring(0, 2), 16);
            float r = Integer.parseInt(dstColorHex.substring(2, 4), 16);
            float g = Integer.parseInt(dstColorHex.substring(4, 6), 16);
            float b = Integer.parseInt(dstColorHex.substring(6, 8), 16);
            ColorMatrix colorMatrix = new ColorMatrix();
            Canvas canvas = new Canvas(dst);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float src[] = {
                    r / 255, 0, 0, 0, 0,
                    0, g / 255, 0, 0, 0,
                    0, 0, b / 255, 0, 0,
                    0, 0, 0, a / 255, 0
            };
            colorMatrix.set(src);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            paint.setAntiAlias(true);
            // An identity Matrix draws the source at the origin at full size into dst, which has
            // the same dimensions and config.
            canvas.drawBitmap(oldBitmap, new Matrix(), paint);
            return dst;
        }
        return oldBitmap;
    }

    /**
     * The returned wrapper is the object that carries the tint, so callers must use it rather than
     * the drawable they passed in.
     */
    public static Drawable tintDrawable(Context context, Drawable drawable, int tintColor){
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(context.getResources().getColor(tintColor)));
        return wrapped;

    }
    public static Drawable tintDrawable(Context context, int drawableRes,int tintColor){
        Drawable wrapped = DrawableCompat.wrap(context.getResources().getDrawable(drawableRes));
        DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(context.getResources().getColor(tintColor)));
        return wrapped;

    }

    /**
     * This overload wraps the drawable without setting any tint.
     */
    public static Drawable tintDrawable(Context context, int drawableRes){
        return DrawableCompat.wrap(context.getResources().getDrawable(drawableRes));
    }
}
