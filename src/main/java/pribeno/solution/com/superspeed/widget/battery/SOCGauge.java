/*
 * Draws a state-of-charge ring: a faint 270° track starting at 135° and running clockwise, a
 * coloured arc covering the shown share of it, and the rounded percentage centred inside. setValue
 * animates shown toward the clamped target over 200 ms, redrawing on every update. onDestroy
 * cancels that animation for owners that tear the view down.
 */
package pribeno.solution.com.superspeed.widget.battery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery state-of-charge gauge: a 270 degree ring filled to the percentage, coloured green,
 * orange or red by level, with the percentage in the middle. The shown value glides to each new
 * value.
 */
public class SOCGauge extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private ValueAnimator animator;
    /**
     * The value currently drawn, within 0..100. It starts at 0, so the first setValue climbs up
     * from empty.
     */
    private float shown;

    public SOCGauge(Context context) {
        this(context, null);
    }

    public SOCGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows value percent, clamped to 0..100. */
    public void setValue(int value) {
        if (animator != null) {
            animator.cancel();
        }
        // Starting from shown lets a new value carry on from where the ring is now. Example:
        // setValue(150) while 40 is shown animates from 40 to 100.
        animator = ValueAnimator.ofFloat(shown, Math.max(0, Math.min(100, value)));
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops the running animation. */
    public void onDestroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float stroke = r / 8;
        ringPaint.setStrokeWidth(stroke);
        // Insetting by the stroke width keeps the thick, round-capped arc inside the view's
        // bounds.
        arc.set(cx - r + stroke, cy - r + stroke, cx + r - stroke, cy + r - stroke);
        ringPaint.setColor(0x44FFFFFF);
        canvas.drawArc(arc, 135, 270, false, ringPaint);
        // The colour follows the animated value: green above 50, orange above 20 up to and
        // including 50, red at 20 or below; so exactly 50 is orange.
        ringPaint.setColor(shown > 50 ? 0xFF4CAF50 : shown > 20 ? 0xFFFF9800 : 0xFFF44336);
        // The sweep is proportional to the value: 60 gives 162° of the 270°.
        canvas.drawArc(arc, 135, 270 * shown / 100, false, ringPaint);
        textPaint.setTextSize(r / 2.5f);
        // Ascent is negative, so moving down by half of ascent plus descent centres the glyphs
        // vertically on cy.
        canvas.drawText(Math.round(shown) + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
