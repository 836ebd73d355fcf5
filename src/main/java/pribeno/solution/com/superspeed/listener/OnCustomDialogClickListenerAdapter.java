/*
 * Implements all three OnCustomDialogClickListener callbacks as empty bodies, so a caller can
 * subclass it and override only the click variants it actually handles.
 */
package pribeno.solution.com.superspeed.listener;

import android.app.Dialog;
import android.view.View;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

public class OnCustomDialogClickListenerAdapter implements OnCustomDialogClickListener {


    @Override
    public void onClick(Dialog dialog, AppProcessInfo appProcessInfo) {

    }

    @Override
    public void onClick(Dialog dialog, int flag) {

    }

    @Override
    public void onClick(View view) {

    }
}
