/*
 * Callbacks for a tapped AppProcessInfo and a list reload by package name.
 */
package pribeno.solution.com.superspeed.listener;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

public interface OnMemoryItemClickListener {
    void onItemClick(AppProcessInfo item);
    void reLoadList(String packageName);
}
