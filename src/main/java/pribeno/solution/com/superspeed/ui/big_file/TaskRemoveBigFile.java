/*
 * Removes the checked entries of a list on a background thread and reports progress as a running
 * size total. For a checked entry with a path, the file is deleted if it exists. A checked entry
 * with an empty path instead triggers a reflective freeStorageAndNotify call on the package
 * manager, and the thread waits for its observer callback. After each checked entry the task
 * publishes progress and sleeps 50 to 299 ms. onCleanStart fires before the work, onCleaning on
 * each update, and onCleanFinish at the end unless the task was cancelled or the Activity is
 * finishing.
 */
package pribeno.solution.com.superspeed.ui.big_file;

import android.app.Activity;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import pribeno.solution.com.superspeed.bean.AppProcessInfo;
import pribeno.solution.com.superspeed.listener.OnCleanRubbishListener;

public class TaskRemoveBigFile extends AsyncTask<Void, Integer, Long> {
    private Context context;
    private List<AppProcessInfo> list;
    private OnCleanRubbishListener cleanListener;
    /**
     * Running total of getMemory over checked entries; it is added before removal, so an entry
     * counts even when its deletion does not succeed.
     */
    private long cleanSize = 0;

    public TaskRemoveBigFile(Context context, List<AppProcessInfo> list, OnCleanRubbishListener cleanListener) {
        this.context = context;
        this.list = list;
        this.cleanListener = cleanListener;
    }

    @Override
    protected void onPreExecute() {
        if (cleanListener != null) {
            cleanListener.onCleanStart();
        }
    }

    @Override
    protected Long doInBackground(Void... params) {
        for (int i = 0; i < list.size(); i++) {
            try {
                if (list.get(i).isCheck()) {
                    System.out.println("TaskRemoveBigFile" + list.get(i).getPath());
                    if (TextUtils.isEmpty(list.get(i).getPath())) {
                        cleanSize += list.get(i).getMemory();
                        final CountDownLatch countDownLatch = new CountDownLatch(1);
                        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
                        Method mFreeStorageAndNotify = context.getPackageManager().getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
                        // Asks for the data partition's total bytes minus one: block count times
                        // block size, with each widened to long first so the product can't
                        // overflow int.
                        mFreeStorageAndNotify.invoke(context.getPackageManager(), (long) statFs.getBlockCount() * (long) statFs.getBlockSize() - 1, new IPackageDataObserver.Stub() {
                            @Override
                            public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                                countDownLatch.countDown();
                            }
                        });
                        // Blocks this background thread until onRemoveCompleted counts the latch
                        // down.
                        countDownLatch.await();
                    } else {
                        cleanSize += list.get(i).getMemory();
                        String pathFile = list.get(i).getPath();
                        if (!TextUtils.isEmpty(pathFile)) {
                            File fileDelete = new File(pathFile);
                            if (fileDelete.exists()) {
                                fileDelete.delete();
                            }
                        }
                    }
                    publishProgress();
                    Thread.sleep(new Random().nextInt(250) + 50);
                }
            } catch (Exception e) {
                // A failure on one entry is printed and the loop goes on; that entry's progress
                // update and sleep are skipped, but its size was already counted.
                e.printStackTrace();
            }
        }
        return 0L;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Progress is dropped once the task is cancelled or the context is not a live Activity.
        if (isCancelled() || isFinishing()) {
            return;
        }
        if (cleanListener != null) {
            cleanListener.onCleaning(cleanSize);
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (isCancelled() || isFinishing()) {
            return;
        }
        if (cleanListener != null) {
            cleanListener.onCleanFinish();
        }
    }

    private boolean isFinishing() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity == null || activity.isFinishing();
        } else {
            // A context that is not an Activity counts as finishing, so neither onCleaning nor
            // onCleanFinish fire with such a context.
            return true;
        }
    }

}
