/*
 * Three dialog click callbacks: with an AppProcessInfo, with an int flag, or with a View.
 */
package pribeno.solution.com.superspeed.listener;

import android.app.Dialog;
import android.view.View;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

public interface OnCustomDialogClickListener {
    void onClick(Dialog dialog, AppProcessInfo appProcessInfo);

    void onClick(Dialog dialog, int flag);

    void onClick(View view);
}
