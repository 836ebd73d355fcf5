package pribeno.solution.com.superspeed.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.listener.OnScanMemoryListener;
import pribeno.solution.com.superspeed.manager.ProcessManager;

/**
 * Scans the running apps in the background and reports them to the listener: onSmoothly when
 * they hold under 1 KB, otherwise onScanCompleted. A cancelled scan reports nothing.
 */
public class ScanMemoryTask extends AsyncTask<Void, Void, List<AppProcessInfo>> {
    private final Context context;
    private final OnScanMemoryListener listener;

    public ScanMemoryTask(Context context, OnScanMemoryListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onScanStarted(context);
        }
    }

    @Override
    protected List<AppProcessInfo> doInBackground(Void... voids) {
        return ProcessManager.getInstance().getRunningAppList();
    }

    @Override
    protected void onPostExecute(List<AppProcessInfo> apps) {
        if (listener == null) {
            return;
        }
        long memory = 0;
        for (AppProcessInfo app : apps) {
            memory += app.getMemory();
        }
        if (memory < 1024) {
            listener.onSmoothly();
        } else {
            listener.onScanCompleted(context, apps);
        }
    }

    public void setCancel() {
        cancel(true);
    }
}
