package pribeno.solution.com.superspeed.listener;

import java.util.List;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;

/**
 * onProgress reports current against total, and onScannig passes results with the path.
 */
public interface OnScanBigFileListener {

    void onProgress(long current, long total);

    void onScannig(List<AppProcessInfo> result, String currentPath);

    void onScanFinish();

}
