/*
 * Draws a radar face of three rings and two cross hairs, then a fading sweep whose angle is taken
 * from the uptime clock; each frame asks for the next, so the sweep keeps turning. onSizeChanged
 * builds the sweep gradient around the centre once per size, and onDraw only rotates it, so
 * drawing depends on a size change having come first.
 */
package pribeno.solution.com.superspeed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar: rings and cross hairs with a sweep that turns once every 2 s for as long as the view is
 * drawn.
 */
public class RadarScanView extends View {

    /**
     * Length of one full turn in ms. The angle is uptime modulo this value, so where the sweep
     * points depends on the clock, not on how many frames were drawn.
     */
    private static final long TURN_MS = 2000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0x88FFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200 dp square; resolveSize lets an exact spec, or a smaller at-most spec, take
        // precedence.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs clockwise from transparent at 0° to brightest at 360°, so the bright
        // edge leads and the tail fades out behind it.
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.TRANSPARENT, 0x22FFFFFF, 0xAAFFFFFF}, new float[]{0f, 0.75f, 1f}));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the outer ring inside the view; r is 0 or less only
        // when the view is too small to hold one stroke.
        float r = Math.min(cx, cy) - linePaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, r * i / 3, linePaint);
        }
        canvas.drawLine(cx - r, cy, cx + r, cy, linePaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, linePaint);

        // Example: uptime 4 500 ms gives 4 500 % 2 000 = 500, and 500 * 360 / 2 000 = 90°.
        float angle = (SystemClock.uptimeMillis() % TURN_MS) * 360f / TURN_MS;
        matrix.setRotate(angle, cx, cy);
        // Rotating the shader's local matrix turns the gradient without building a new one.
        sweepPaint.getShader().setLocalMatrix(matrix);
        canvas.drawCircle(cx, cy, r, sweepPaint);
        // Drawing again next frame keeps the sweep turning while the view is on screen.
        postInvalidateOnAnimation();
    }
}
