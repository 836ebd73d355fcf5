/*
 * Callbacks for a tapped AppProcessInfornBean item and a list reload keyed by package name.
 */
package pribeno.solution.com.superspeed.listener;

import pribeno.solution.com.superspeed.manager.bean.AppProcessInfornBean;

public interface OnMemoryV2ClickListener {
    void onItemClick(AppProcessInfornBean item);

    void reLoadList(String packageName);

}
