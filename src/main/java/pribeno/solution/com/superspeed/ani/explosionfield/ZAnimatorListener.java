/*
 * Single no-argument callback for reacting when an animation ends.
 */
package pribeno.solution.com.superspeed.ani.explosionfield;

public interface ZAnimatorListener {

    void onAnimationEnd();

}
