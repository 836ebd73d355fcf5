/*
 * Callback that the drawer fragment calls with the clicked item and its adapter position, before
 * it closes the drawer.
 */
package pribeno.solution.com.superspeed.ui.menu;

public interface OnMenuDrawerListener<T> {
    void onMenuDrawerItemSelected(T t,int position);
}
