/*
 * Callbacks marking the start, a size reported while cleaning, and the finish.
 */
package pribeno.solution.com.superspeed.listener;

public interface OnCleanRubbishListener {
    void onCleanStart();

    void onCleaning(long size);

    void onCleanFinish();

}
