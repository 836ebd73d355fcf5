/*
 * Callbacks for closing an app at list position pos, then completion.
 */
package pribeno.solution.com.superspeed.listener;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

public interface OnCloseAppListener {
    void onClose(AppProcessInfo item, int pos);

    void onCloseComplete();

}
