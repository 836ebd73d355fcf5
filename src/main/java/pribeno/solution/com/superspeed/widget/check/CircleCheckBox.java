/*
 * Draws a round toggle from one checked flag: unchecked, it is a green outline; checked, a filled
 * green disc with a white two-stroke tick. A tap flips the flag in performClick and asks for a
 * redraw; onDraw derives every size from the view's current bounds.
 */
package pribeno.solution.com.superspeed.widget.check;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box: an outlined circle that a tap fills and marks with a tick, and a second tap
 * clears.
 */
public class CircleCheckBox extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public CircleCheckBox(Context context) {
        this(context, null);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        checked = !checked;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        // The stroke is an eighth of the radius: at 24 dp on an xhdpi screen the view is 48 px, so
        // r is 24 and the stroke is 3 px.
        float stroke = r / 8;
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFF4CAF50);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        // Pulling the radius in by the stroke keeps the outline inside the bounds; the filled disc
        // uses the same radius, so both states are the same size.
        canvas.drawCircle(cx, cy, r - stroke, paint);
        if (checked) {
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.STROKE);
            // Both lines of the tick meet at (cx - 0.1r, cy + 0.3r), and the round cap closes the
            // joint.
            canvas.drawLine(cx - r * 0.4f, cy, cx - r * 0.1f, cy + r * 0.3f, paint);
            canvas.drawLine(cx - r * 0.1f, cy + r * 0.3f, cx + r * 0.45f, cy - r * 0.3f, paint);
        }
    }
}
