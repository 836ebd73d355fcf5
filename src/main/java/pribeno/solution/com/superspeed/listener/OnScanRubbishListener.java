package pribeno.solution.com.superspeed.listener;

import java.util.List;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * onScanning passes six category lists plus the current path, and onProgress reports current
 * against total.
 */
public interface OnScanRubbishListener {

    void onProgress(long current, long total);

    void onScanning(List<AppProcessInfo> appCacheFiles, List<AppProcessInfo> sysCacheFiles,
                   List<AppProcessInfo> logFiles, List<AppProcessInfo> tempFiles,
                   List<AppProcessInfo> residualFiles, List<AppProcessInfo>
                           apkFiles, String currentPath);

    void onScanFinish();

}
