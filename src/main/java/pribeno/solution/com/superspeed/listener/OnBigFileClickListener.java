package pribeno.solution.com.superspeed.listener;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * Callbacks for a big-file list: a tapped item, and a selected size.
 */
public interface OnBigFileClickListener {
    void onItemClick(AppProcessInfo item);

    void onSelected(long size);

}
