/*
 * Static helpers that build, start and return Android property animations on one view: alpha
 * fades, a fade combined with a vertical slide, and scale pulses for button presses. Every method
 * starts its AnimatorSet before returning it, so callers get a set that is already running, which
 * they can cancel or attach listeners to. No state is kept between calls, so two overlapping calls
 * on the same view animate the same properties at once.
 */
package pribeno.solution.com.superspeed.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AniUtils {
    /**
     * Animates alpha from 1 to 0 over duration milliseconds; the view only becomes transparent and
     * keeps its visibility and layout space.
     */
    public static AnimatorSet fadeOut(View view, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0);
        fadeAnimator.setDuration(duration);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.play(fadeAnimator);

        animatorSet.start();
        return animatorSet;
    }

    public static AnimatorSet fadeIn(View view, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Always starts from alpha 0, so a view that is already partly visible first jumps to
        // invisible.
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeAnimator.setDuration(duration);
        animatorSet.play(fadeAnimator);
        animatorSet.start();
        return animatorSet;
    }

    public static AnimatorSet moveUp(View view, long duration, int offset) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeAnimator.setDuration(duration);

        // With a single value, translationY goes from the current translation to offset, so offset
        // is a target position in pixels rather than a distance; the alpha rises from 0 to 1 over
        // the same duration.
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(view, "translationY", offset);
        moveAnimator.setDuration(duration);
        animatorSet.playTogether(moveAnimator, fadeAnimator);
        animatorSet.start();
        return animatorSet;
    }


    public static AnimatorSet zoomButton(View view) {
        ObjectAnimator animatorZoomInX = ObjectAnimator.ofFloat(view, View.SCALE_X,
                1.0f, 0.9f);
        ObjectAnimator animatorZoomInY = ObjectAnimator.ofFloat(view, View.SCALE_Y,
                1.0f, 0.9f);

        ObjectAnimator animatorZoomOutX = ObjectAnimator.ofFloat(view, View.SCALE_X,
                0.9f, 1.0f);

        ObjectAnimator animatorZoomOutY = ObjectAnimator.ofFloat(view, View.SCALE_Y,
                0.9f, 1.0f);


        // Each axis shrinks to 90% and then grows back; the X and Y shrink steps have no
        // predecessor, so they start together and the pulse stays uniform.
        AnimatorSet animatorSetButton = new AnimatorSet();
        animatorSetButton.play(animatorZoomInX).before(animatorZoomOutX);

        animatorSetButton.play(animatorZoomInY).before(animatorZoomOutY);
        // A duration set on the AnimatorSet overrides each child's, so each phase lasts 20 ms and
        // the whole pulse about 40 ms; the interpolator likewise applies to every child.
        animatorSetButton.setDuration(20);
        animatorSetButton.setInterpolator(new AccelerateInterpolator());
        animatorSetButton.start();
        return animatorSetButton;
    }

    /**
     * Runs only the shrink half, leaving the view at 90% scale until zoomOutButton restores it.
     */
    public static AnimatorSet zoomInButton(View view) {
        ObjectAnimator animatorZoomInX = ObjectAnimator.ofFloat(view, View.SCALE_X,
                1.0f, 0.9f);
        ObjectAnimator animatorZoomInY = ObjectAnimator.ofFloat(view, View.SCALE_Y,
                1.0f, 0.9f);

        AnimatorSet animatorSetButton = new AnimatorSet();
        animatorSetButton.playTogether(animatorZoomInX, animatorZoomInY);
        animatorSetButton.setDuration(20);
        animatorSetButton.setInterpolator(new AccelerateInterpolator());
        animatorSetButton.start();
        return animatorSetButton;
    }

    public static AnimatorSet zoomOutButton(View view) {
        ObjectAnimator animatorZoomOutX = ObjectAnimator.ofFloat(view, View.SCALE_X,
                0.9f, 1.0f);
        ObjectAnimator animatorZoomOutY = ObjectAnimator.ofFloat(view, View.SCALE_Y,
                0.9f, 1.0f);
        AnimatorSet animatorSetButton = new AnimatorSet();
        animatorSetButton.playTogether(animatorZoomOutX, animatorZoomOutY);
        animatorSetButton.setDuration(20);
        animatorSetButton.setInterpolator(new AccelerateInterpolator());
        animatorSetButton.start();
        return animatorSetButton;
    }
}
