package pribeno.solution.com.superspeed.controller;

import android.view.View;

public interface IDockingHeaderUpdateListener {
    /**
     * Receives the header view, an int state and a boolean down flag.
     */
    void onUpdate(View dockedHeader, int state, boolean down);
}
