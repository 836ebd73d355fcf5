package pribeno.solution.com.superspeed.listener;

import android.content.Context;

import java.util.List;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * onScanMemory reports position pos out of total, along with a memory value.
 */
public interface OnScanMemoryListener {

    void onScanStarted(Context context);

    void onScanMemory(Context context, int pos, int total, long memory);

    void onScanCompleted(Context context, List<AppProcessInfo> apps);

    void onSmoothly();
}
