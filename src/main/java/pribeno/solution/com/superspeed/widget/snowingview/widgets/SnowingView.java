/*
 * Animates a fixed set of flakes, each stored as a row of five floats. startFall seeds every row
 * from the screen size, sets falling and asks for a redraw. onDraw then draws, moves and wraps
 * each flake and schedules the next frame. Clearing falling on detach makes any later draw return
 * early, so the frame loop ends until startFall is called again.
 */
package pribeno.solution.com.superspeed.widget.snowingview.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import pribeno.solution.com.superspeed.widget.snowingview.utils.RandomUtil;
import pribeno.solution.com.superspeed.widget.snowingview.utils.ScreenUtil;

/**
 * White flakes of random size falling at random speeds and drifting sideways; a flake that leaves
 * the bottom comes back in at the top. Nothing falls until startFall().
 */
public class SnowingView extends View {

    private static final int FLAKES = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Each flake is x, y, radius, fall speed, drift per frame.
    private final float[][] flakes = new float[FLAKES][5];
    private boolean falling;

    public SnowingView(Context context) {
        this(context, null);
    }

    public SnowingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xDDFFFFFF);
    }

    public void startFall() {
        // Flakes are seeded across the screen's size, which can differ from the view's own
        // getWidth and getHeight.
        int w = ScreenUtil.getScreenWidth(getContext());
        int h = ScreenUtil.getScreenHeight(getContext());
        float density = getResources().getDisplayMetrics().density;
        for (float[] f : flakes) {
            // Math.max(1, ...) keeps the bound positive when a size is 0.
            f[0] = RandomUtil.nextInt(Math.max(1, w));
            f[1] = RandomUtil.nextInt(Math.max(1, h));
            f[2] = RandomUtil.nextFloat(1.5f, 4f) * density;
            f[3] = RandomUtil.nextFloat(1f, 4f) * density;
            f[4] = RandomUtil.nextFloat(-0.5f, 0.5f) * density;
        }
        falling = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!falling) {
            return;
        }
        int w = getWidth(), h = getHeight();
        for (float[] f : flakes) {
            canvas.drawCircle(f[0], f[1], f[2], paint);
            f[1] += f[3];
            f[0] += f[4];
            // A flake wraps only once its top edge has passed the bottom; with h 1 000 and radius
            // 4, that is when y exceeds 1 004. It re-enters at -radius, just above the view, at a
            // new random x.
            if (f[1] - f[2] > h) {
                f[1] = -f[2];
                f[0] = RandomUtil.nextInt(Math.max(1, w));
            }
        }
        // Speeds are in pixels per frame, so how fast the snow falls follows the display's frame
        // rate.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        falling = false;
        super.onDetachedFromWindow();
    }
}
