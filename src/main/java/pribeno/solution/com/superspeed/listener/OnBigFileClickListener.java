package pribeno.solution.com.superspeed.listener;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * Callbacks for a big-file list: a tapped item, and the number of items selected.
 */
public interface OnBigFileClickListener {
    void onItemClick(AppProcessInfo item);

    void onSelected(long selectedCount);

}
