/*
 * Walks external storage recursively on a background thread, counting files and collecting those
 * that FileUtil.isBigFile accepts. Meanwhile a Handler loop on the thread that built the task
 * pushes progress snapshots to the listener. The loop calls publishProgress every 0 to 2 ms, and
 * onProgressUpdate forwards the counts, a copy of the files found and the last path seen.
 * onPostExecute sends one final update and onScanFinish, then stops the loop; onCancelled only
 * stops it. The walk ends early once the task is cancelled or the context is not a live Activity.
 */
package pribeno.solution.com.superspeed.ui.big_file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.listener.OnScanBigFileListener;
import pribeno.solution.com.superspeed.utils.FileUtil;
import pribeno.solution.com.superspeed.view.XmlShareUtil;

public class ScanFileTask extends AsyncTask<Void, Integer, Void> {
    // Filled by the walk's thread and copied for the listener on the main thread.
    private List<AppProcessInfo> fileList = Collections.synchronizedList(new ArrayList<>());
    private Context context;
    private OnScanBigFileListener scanListener;
    /**
     * Volatile because the walk writes these fields and the main thread reads them.
     */
    private volatile int currentScanCount;
    private int totalScanCounts;
    private int pkgSize = 0;
    private boolean canFinish = false;
    private volatile String cacheFilePath;
    private boolean canSend = true;

    public ScanFileTask(Context context, OnScanBigFileListener scanListener) {
        this.context = context;
        this.scanListener = scanListener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Starts the progress loop before the walk begins, so updates flow while the walk runs.
        if (fileHandler != null)
            fileHandler.sendEmptyMessageDelayed(101, 1);

        scanDirectory(Environment.getExternalStorageDirectory());
        return null;
    }

    /**
     * Depth-first: each subdirectory is fully walked before its later siblings, and a directory
     * whose listFiles returns null is skipped.
     */
    private void scanDirectory(File f) {
        if (null == f || !f.exists()) {
            return;
        }
        File[] fs = f.listFiles();
        if (fs == null) {
            return;
        }
        for (File each : fs) {
            if (isCancelled() || isFinishing()) {
                return;
            }
            try {
                if (!each.isFile()) {//是否是文件
                    // Sleeps 0 to 4 ms before entering each subdirectory.
                    Thread.sleep(new Random().nextInt(5));
                    scanDirectory(each);//迭代
                } else if (each.isFile()) {
                    currentScanCount++;
                    if (FileUtil.isBigFile(each)) {
                        fileList.add(FileUtil.getAppFromFile(context, each));
                    }
                    cacheFilePath = each.getPath();

                }
            } catch (Exception e) {
                // An error on one entry is printed, and the loop moves on to the next sibling.
                e.printStackTrace();
            }

        }
    }

    //更新扫描道德数量以及百分比
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (isCancelled() || isFinishing()) {
            return;
        }
        // canSend turns false in onPostExecute, so progress messages still queued after the final
        // update send nothing.
        if (canSend)
            updateUI();
    }

    @SuppressLint("HandlerLeak")
    Handler fileHandler = new Handler() {
        // Reposts itself every 0 to 2 ms until onPostExecute or onCancelled sets fileHandler to
        // null.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            System.out.println("JunkBigFileActivity");
            if (fileHandler != null) {
                publishProgress(0);
                fileHandler.sendEmptyMessageDelayed(101, new Random().nextInt(3));
            }
        }
    };

    private boolean isFinishing() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity == null || activity.isFinishing();
        } else {
            // Any context that is not an Activity counts as finishing, so with such a context the
            // walk and all callbacks stop at once.
            return true;
        }
    }

    //扫描完毕
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (isCancelled() || isFinishing()) {
            if (fileHandler != null) {
                fileHandler.removeCallbacksAndMessages(null);
            }
            fileHandler = null;
            return;
        }
        canSend = false;
        // canFinish ensures onScanFinish fires at most once per task.
        if (!canFinish && scanListener != null) {
            updateUI();
            scanListener.onScanFinish();
        }
        canFinish = true;

        if (fileHandler != null) {
            fileHandler.removeCallbacksAndMessages(null);
        }
        fileHandler = null;

    }

    @Override
    protected void onCancelled() {
        if (fileHandler != null) {
            fileHandler.removeCallbacksAndMessages(null);
        }
        fileHandler = null;
    }

    private void updateUI() {
        if (scanListener != null) {
            // Reads the saved file total; the progress maximum is 1.5 times that plus pkgSize,
            // which stays 0, so a stored 1000 gives 1500. A total of 0 or less skips onProgress,
            // but onScanning still fires.
            totalScanCounts = XmlShareUtil.getInt(context, "tag.easybox.file.num.int");
            if (totalScanCounts > 0) {
                scanListener.onProgress(currentScanCount, (long) (totalScanCounts * 1.5 + pkgSize));
            }
            // Sends a copy so the listener's list stays fixed while the walk keeps adding files.
            scanListener.onScanning(new ArrayList<>(fileList), cacheFilePath);
        }
    }
}
