package pribeno.solution.com.superspeed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fan of four blades turning by speed degrees per frame. The caller raises the speed step by step,
 * then calls setSpeed(false) and lowers it; stop() turns true once it is back to 0.
 */
public class RotatingFanView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF blade = new RectF();
    private int speed;
    private boolean slowing;
    private float angle;

    public RotatingFanView(Context context) {
        this(context, null);
    }

    public RotatingFanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    /** True until setSpeed(false) starts the slow down. */
    public boolean isSpeed() {
        return !slowing;
    }

    public int getSpeed() {
        return speed;
    }

    /** Adds step to the speed, never going below 0. */
    public void setSpeed(int step) {
        speed = Math.max(0, speed + step);
        invalidate();
    }

    /** false starts slowing down; true speeds up again. */
    public void setSpeed(boolean speedUp) {
        slowing = !speedUp;
    }

    /** True once the fan is slowing and has come to rest. */
    public boolean stop() {
        return slowing && speed <= 0;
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
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 20);
        canvas.drawCircle(cx, cy, r - r / 20, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        blade.set(cx - r * 0.2f, cy - r * 0.85f, cx + r * 0.2f, cy);
        for (int i = 0; i < 4; i++) {
            canvas.drawOval(blade, paint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, r * 0.15f, paint);
        if (speed > 0) {
            angle = (angle + speed) % 360;
            postInvalidateOnAnimation();
        }
    }
}
