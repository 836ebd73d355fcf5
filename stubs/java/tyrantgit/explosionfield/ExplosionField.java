/*
 * Explode draws the view into a bitmap and samples it on a 16 by 16 grid, so there are at most 256
 * particles. Only opaque pixels are used. For one second the particles fly outward and fall while
 * they fade and shrink, and the view itself scales to zero and fades out.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for tyrantgit.explosionfield.ExplosionField (not served): a transparent overlay on an
 * activity's content that bursts a view into particles coloured from its pixels while the view
 * shrinks and fades away, staying hidden afterwards.
 */
public class ExplosionField extends View {
    private static final int GRID = 16;
    private static final long DURATION = 1000;
    private final List<Explosion> explosions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w > 0 && h > 0) {
            int[] at = new int[2];
            int[] own = new int[2];
            view.getLocationInWindow(at);
            getLocationInWindow(own);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            start(new Explosion(bitmap, at[0] - own[0], at[1] - own[1]));
            bitmap.recycle();
        }
        // The view shrinks at once, with no start delay and no shake first, unlike the library,
        // which shakes the view briefly before it explodes.
        view.animate().setDuration(150).scaleX(0f).scaleY(0f).alpha(0f).start();
    }

    /**
     * Stops every running explosion and clears the overlay.
     */
    public void clear() {
        for (Explosion e : new ArrayList<>(explosions)) {
            e.animator.cancel();
        }
        explosions.clear();
        invalidate();
    }

    private void start(Explosion e) {
        explosions.add(e);
        e.animator.addUpdateListener(a -> invalidate());
        e.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                explosions.remove(e);
                invalidate();
            }
        });
        e.animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Explosion e : explosions) {
            float t = (float) e.animator.getAnimatedValue();
            for (int i = 0; i < e.color.length; i++) {
                paint.setColor(e.color[i]);
                paint.setAlpha((int) (Color.alpha(e.color[i]) * (1f - t)));
                canvas.drawCircle(e.x[i] + e.vx[i] * t, e.y[i] + e.vy[i] * t + e.gravity * t * t,
                        e.radius * (1f - t / 2f), paint);
            }
        }
    }

    /**
     * Particles sampled on a grid over the view's pixels (transparent ones skipped), each flying
     * outward from the view's centre and falling.
     */
    private final class Explosion {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        final float[] x, y, vx, vy;
        final int[] color;
        final float radius = getResources().getDisplayMetrics().density * 2f;
        final float gravity;

        Explosion(Bitmap bitmap, int left, int top) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            gravity = h * 1.5f;
            List<float[]> parts = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            for (int gx = 0; gx < GRID; gx++) {
                for (int gy = 0; gy < GRID; gy++) {
                    int px = (int) ((gx + 0.5f) * w / GRID);
                    int py = (int) ((gy + 0.5f) * h / GRID);
                    int c = bitmap.getPixel(px, py);
                    if (Color.alpha(c) == 0) {
                        continue;
                    }
                    float dx = (px - w / 2f) / w;
                    float dy = (py - h / 2f) / h;
                    parts.add(new float[]{left + px, top + py,
                            (dx * 2f + random.nextFloat() - 0.5f) * w,
                            (dy * 2f + random.nextFloat() - 0.5f) * h - h * 0.5f});
                    colors.add(c);
                }
            }
            int n = parts.size();
            x = new float[n];
            y = new float[n];
            vx = new float[n];
            vy = new float[n];
            color = new int[n];
            for (int i = 0; i < n; i++) {
                float[] p = parts.get(i);
                x[i] = p[0];
                y[i] = p[1];
                vx[i] = p[2];
                vy[i] = p[3];
                color[i] = colors.get(i);
            }
        }
    }
}
