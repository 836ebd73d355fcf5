/*
 * Returns one of three header docking states, 1 to 3, from the first visible item and the total
 * header height.
 */
package pribeno.solution.com.superspeed.controller;

public interface IDockingController {
    int DOCKING_HEADER_HIDDEN = 1;
    int DOCKING_HEADER_DOCKING = 2;
    int DOCKING_HEADER_DOCKED = 3;

    int getDockingState(int firstVisibleItem, int totalHeaderHeight);
}
