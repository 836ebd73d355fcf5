/*
 * Callbacks for a tapped AppProcessInfo item and a reported selected size.
 */
package pribeno.solution.com.superspeed.listener;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

public interface OnRubbishClickListener {

    void onItemClick(AppProcessInfo info);

    void onSelected(long size);

}
