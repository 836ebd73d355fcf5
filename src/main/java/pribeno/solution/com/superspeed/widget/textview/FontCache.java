/*
 * Loads the two bundled font assets on demand and keeps each loaded Typeface in a static map keyed
 * by asset path, so later requests reuse it. A style code picks the path: bold and bold-italic use
 * the bold asset, and every other value uses the regular one.
 */
package pribeno.solution.com.superspeed.widget.textview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    public static final String SFU_GLYT_BOLD = "fonts/SFUGlytusBold.TTF";
    public static final String SFU_GLYT_REGULAR = "fonts/SFUGlytusRegular.TTF";

    private static HashMap<String, Typeface> sFontCache = new HashMap<>();

    private static Typeface getTypeface(String fontPath, Context context) {
        Typeface typeface = sFontCache.get(fontPath);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (Exception e) {
                // A failed load returns null and is not cached, so each later call for that path
                // tries the asset again.
                return null;
            }
            sFontCache.put(fontPath, typeface);
        }

        return typeface;
    }

    public static Typeface selectTypeface(Context context, int textStyle) {
        switch (textStyle) {
            case Typeface.NORMAL:
            default:
                return getTypeface(SFU_GLYT_REGULAR, context);

            case Typeface.BOLD:
                return getTypeface(SFU_GLYT_BOLD, context);

            case Typeface.ITALIC:
                return getTypeface(SFU_GLYT_REGULAR, context);

            case Typeface.BOLD_ITALIC:
                return getTypeface(SFU_GLYT_BOLD, context);
        }
    }
}
