/*
 * Plays a completion mark in which progress runs from 0 to 1 under a ValueAnimator. The first half
 * closes a ring clockwise from the top, and the second half draws the tick path built in
 * onSizeChanged. Separately from the animator, a main-thread handler fires after the same
 * duration, sets progress to 1 and calls the listener. start clears any pending callback and
 * running animation before it begins, and detaching from the window clears both too, so a detached
 * view never reports.
 */
package pribeno.solution.com.superspeed.widget.check;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Done" mark: a ring closes and a tick is drawn over the given duration, then the listener is
 * called on the main thread.
 */
public class TimerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    /**
     * Reused on every frame to hold the part of the tick drawn so far.
     */
    private final Path tickPart = new Path();
    private final RectF ringBounds = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ValueAnimator animator;
    private float progress;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xFF4CAF50);
    }

    /** Runs the animation for duration ms, then calls listener.onTimeViewFinish() once. */
    public void start(int duration, OnTimeViewListener listener) {
        // Pending callbacks are removed first, so a restart drops the listener from the previous
        // call and only the latest start reports.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        // Reset so that a frame drawn before the animator's first update shows nothing.
        progress = 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // The callback is timed by the handler, so it comes after duration ms even where
        // animations are scaled or not drawn.
        handler.postDelayed(() -> {
            // Forcing progress to 1 makes the final frame complete even if the animator stopped
            // short.
            progress = 1;
            invalidate();
            if (listener != null) {
                listener.onTimeViewFinish();
            }
        }, duration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The tick depends only on the view's size, so it is rebuilt here rather than on every
        // draw.
        float cx = w / 2f, cy = h / 2f, r = Math.min(cx, cy);
        tick.reset();
        tick.moveTo(cx - r * 0.45f, cy);
        tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
        tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float stroke = r / 10;
        paint.setStrokeWidth(stroke);
        // The ring closes in the first half, the tick is drawn in the second.
        float ring = Math.min(1f, progress * 2);
        ringBounds.set(cx - r + stroke, cy - r + stroke, cx + r - stroke, cy + r - stroke);
        canvas.drawArc(ringBounds, -90, 360 * ring, false, paint);
        if (progress > 0.5f) {
            PathMeasure measure = new PathMeasure(tick, false);
            tickPart.reset();
            // Example: progress 0.75 draws (0.75 - 0.5) * 2, half the tick's length. Passing true
            // starts the segment with a move to its first point.
            measure.getSegment(0, measure.getLength() * (progress - 0.5f) * 2, tickPart, true);
            canvas.drawPath(tickPart, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnTimeViewListener {
        void onTimeViewFinish();
    }
}
