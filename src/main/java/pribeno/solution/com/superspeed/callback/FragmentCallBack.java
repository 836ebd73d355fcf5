/*
 * Declares a single no-argument callback, onAtact, for implementing classes to handle.
 */
package pribeno.solution.com.superspeed.callback;

public interface FragmentCallBack {
    void onAtact();
}
