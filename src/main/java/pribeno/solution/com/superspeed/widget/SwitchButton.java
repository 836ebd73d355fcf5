/*
 * Draws an on/off switch whose checked flag changes at once, while a 200 ms animation moves a
 * separate position value to 0 or 1; onDraw reads only position. A tap goes through performClick
 * into setChecked, and setChecked reports each real change to the listener, whether it came from a
 * tap or from code.
 */
package pribeno.solution.com.superspeed.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two-state switch: a rounded track with a round thumb that slides right when checked. A tap
 * toggles it; every change of state is reported to the listener.
 */
public class SwitchButton extends View {

    /**
     * Shared by all instances; it blends each ARGB channel between the off colour and the on
     * colour.
     */
    private static final ArgbEvaluator COLORS = new ArgbEvaluator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private OnCheckedChangeListener listener;
    private ValueAnimator animator;
    private boolean checked;
    // 0 = thumb left (off), 1 = thumb right (on)
    private float position;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again returns here, so no animation starts and the listener is
        // not called.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current position rather than from 0 or 1 lets a toggle made during a
        // running animation turn back smoothly from mid-track.
        animator = ValueAnimator.ofFloat(position, checked ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // The listener runs as soon as the animation starts, not when it ends; isChecked already
        // returns the new state.
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so any click listener already sees the new
        // value.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        track.set(0, 0, w, h);
        // The track colour blends from grey to green as the thumb moves.
        paint.setColor((int) COLORS.evaluate(position, 0xFFBDBDBD, 0xFF4CAF50));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The thumb's centre moves from r to w - r. For 48 x 28 px, r is 14, so the centre is at x
        // 14 when position is 0 and at 14 + 20 = 34 when it is 1.
        canvas.drawCircle(r + (w - h) * position, r, r * 0.8f, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
