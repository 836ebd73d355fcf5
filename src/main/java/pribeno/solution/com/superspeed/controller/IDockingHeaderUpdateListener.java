package pribeno.solution.com.superspeed.controller;

import android.view.View;

public interface IDockingHeaderUpdateListener {
    /**
     * Receives the header view, its group position and whether that group is expanded.
     */
    void onUpdate(View dockedHeader, int groupPosition, boolean isExpanded);
}
