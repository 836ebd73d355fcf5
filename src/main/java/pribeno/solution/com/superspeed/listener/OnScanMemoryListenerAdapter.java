/*
 * Implements every OnScanMemoryListener callback with an empty body, so a listener can extend it
 * and override only the scan events it needs, such as completion.
 */
package pribeno.solution.com.superspeed.listener;

import android.content.Context;

import java.util.List;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

public class OnScanMemoryListenerAdapter implements OnScanMemoryListener {

    @Override
    public void onScanStarted(Context context) {

    }

    @Override
    public void onScanMemory(Context context, int pos, int total, long memory) {

    }

    @Override
    public void onScanCompleted(Context context, List<AppProcessInfo> apps) {

    }

    @Override
    public void onSmoothly() {

    }
}
