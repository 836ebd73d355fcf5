package pribeno.solution.com.superspeed.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtil {

    /**
     * Moves the view's y position (in its parent) from one value to another over one second.
     */
    public static Animator animationMoveY(View view, int from, int to) {
        return ObjectAnimator.ofFloat(view, "y", from, to).setDuration(1000);
    }
}
