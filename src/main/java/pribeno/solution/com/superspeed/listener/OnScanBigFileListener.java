package pribeno.solution.com.superspeed.listener;

import java.util.List;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * onProgress reports current against total, and onScanning passes results with the path.
 */
public interface OnScanBigFileListener {

    void onProgress(long current, long total);

    void onScanning(List<AppProcessInfo> result, String currentPath);

    void onScanFinish();

}
