/*
 * Generic click callback that receives the clicked item of type T and its position.
 */
package pribeno.solution.com.superspeed.callback;

public interface OnRecyclerViewItemClick<T> {
    void onItemClick(T item, int position);

}
