/*
 * Single callback passing the clicked dialog and whether something is selected.
 */
package pribeno.solution.com.superspeed.listener;

import android.app.Dialog;

public interface OnCustomDialogCloseListener {
    void onClick(Dialog dialog, boolean isSelected);
}
