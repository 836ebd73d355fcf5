package pribeno.solution.com.superspeed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view as tall as its glyphs: the font's extra top and bottom padding is dropped, so the
 * text's ink touches the view's top and bottom.
 */
public class TextViewWithoutPaddings extends AppCompatTextView {

    private final Rect bounds = new Rect();

    public TextViewWithoutPaddings(Context context) {
        super(context);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String measureText() {
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bounds);
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The TextView's own measure builds its text layout, so that a later setText measures again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String text = measureText();
        int width = (int) Math.ceil(getPaint().measureText(text));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(bounds.height(), heightMeasureSpec));
    }

    /** The baseline that onDraw draws at, so that a row aligning by baselines keeps the glyphs inside. */
    @Override
    public int getBaseline() {
        measureText();
        return -bounds.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = measureText();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // bounds.top is the (negative) distance from the baseline to the highest glyph.
        canvas.drawText(text, 0, -bounds.top, paint);
    }
}
