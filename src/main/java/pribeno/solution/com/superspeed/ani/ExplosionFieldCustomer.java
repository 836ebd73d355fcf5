/*
 * Plays a 600 ms explosion over a view. attach2Window lays a full-size instance over the activity
 * content. explode seeds 24 particles at the target's centre and drives one ValueAnimator. On each
 * frame the animator stores its progress in fraction, shrinks and fades the target, and redraws;
 * onDraw moves each dot outward by fraction times its distance while fading it. At the end
 * fraction returns to 1, which stops drawing, the target is hidden and the listener is called. The
 * particle arrays belong to the field, so a second explode on the same field while one runs
 * reseeds them mid-flight.
 */
package pribeno.solution.com.superspeed.ani;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Random;

import pribeno.solution.com.superspeed.ani.explosionfield.ZAnimatorListener;

/**
 * Full-window overlay that explodes a view: the view shrinks and fades out while coloured dots fly
 * out from its centre; at the end the view is hidden and the listener is told.
 */
public class ExplosionFieldCustomer extends View {

    /**
     * Each particle takes one of these at random; every entry is fully opaque, and onDraw then
     * replaces the alpha per frame.
     */
    private static final int[] COLORS = {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3};
    /**
     * Sizes both the particles and colors arrays, and bounds every loop over them.
     */
    private static final int PARTICLES = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    // Each particle: centre x, centre y, direction x, direction y, distance, radius.
    private final float[][] particles = new float[PARTICLES][6];
    private final int[] colors = new int[PARTICLES];
    /**
     * Animation progress from 0 to 1; it starts at 1 so onDraw draws nothing before the first
     * explode.
     */
    private float fraction = 1;

    public ExplosionFieldCustomer(Context context) {
        super(context);
    }

    /** Adds a new field over the activity's content and returns it. */
    public static ExplosionFieldCustomer attach2Window(Activity activity) {
        // Each call adds one more field to the content root, so callers that explode several views
        // should keep and reuse the returned instance.
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionFieldCustomer field = new ExplosionFieldCustomer(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(final View view, final ZAnimatorListener listener) {
        Rect r = new Rect();
        // Centre and spread come from the visible part only, so a partly clipped view explodes
        // from the centre of what shows.
        view.getGlobalVisibleRect(r);
        // The view's rect is in window coordinates; shift it into this field's own.
        int[] win = new int[2];
        getLocationInWindow(win);
        float cx = r.exactCenterX() - win[0];
        float cy = r.exactCenterY() - win[1];
        // The larger side of the visible rect in pixels: a 200 by 100 view gives 200.
        float spread = Math.max(r.width(), r.height());
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < PARTICLES; i++) {
            float[] p = particles[i];
            double a = random.nextDouble() * 2 * Math.PI;
            p[0] = cx;
            p[1] = cy;
            p[2] = (float) Math.cos(a);
            p[3] = (float) Math.sin(a);
            // Travel distance is 0.5 to 1.5 times spread: with spread 200, between 100 and 300
            // pixels.
            p[4] = spread * (0.5f + random.nextFloat());
            // Radius is 2 to 6 dp converted to pixels: at density 3 that is 6 to 18 pixels.
            p[5] = (2 + random.nextFloat() * 4) * density;
            colors[i] = COLORS[random.nextInt(COLORS.length)];
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            // Scale and alpha fall twice as fast as the particles move: at fraction 0.25 the view
            // is half size and half opaque, and from 0.5 on it is gone while the dots keep flying.
            float left = Math.max(0f, 1 - fraction * 2);
            view.setScaleX(left);
            view.setScaleY(left);
            view.setAlpha(left);
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting to 1 stops onDraw. The view keeps scale and alpha 0 and becomes
                // INVISIBLE, so anyone showing it again must restore all three.
                fraction = 1;
                view.setVisibility(View.INVISIBLE);
                invalidate();
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Idle state: nothing to draw between explosions.
        if (fraction >= 1) {
            return;
        }
        for (int i = 0; i < PARTICLES; i++) {
            float[] p = particles[i];
            paint.setColor(colors[i]);
            // Dots fade linearly with progress: at fraction 0.5 the alpha is 127.
            paint.setAlpha((int) (255 * (1 - fraction)));
            // Distance covered so far along the particle's unit direction: with p[4] = 300 and
            // fraction 0.5, the dot sits 150 pixels from the centre.
            float d = p[4] * fraction;
            canvas.drawCircle(p[0] + p[2] * d, p[1] + p[3] * d, p[5], paint);
        }
    }
}
