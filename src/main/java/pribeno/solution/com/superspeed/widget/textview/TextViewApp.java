/*
 * Text view that swaps its typeface for a bundled font chosen by the android:textStyle value from
 * its XML attributes, with FontCache supplying and reusing the loaded fonts.
 */
package pribeno.solution.com.superspeed.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewApp extends AppCompatTextView {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public TextViewApp(Context context) {
        // Created from code with no attributes, so no custom font is applied and the default
        // typeface stays.
        super(context);
    }
    public TextViewApp(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public TextViewApp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        Typeface customFont = FontCache.selectTypeface(context, textStyle);
        setTypeface(customFont);
    }
}
