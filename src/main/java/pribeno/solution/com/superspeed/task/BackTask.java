package pribeno.solution.com.superspeed.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

import pribeno.solution.com.superspeed.view.XmlShareUtil;

/**
 * Background work of BackInitService: counts the files on external storage and stores the count
 * under KEY_FILE_NUM, which ScanFileTask reads as the total of its progress. The first run of the
 * service always counts; later runs count only while no count is stored.
 */
public class BackTask extends AsyncTask<Void, Void, Void> {
    public static final String KEY_FILE_NUM = "tag.easybox.file.num.int";

    private final Context context;
    private final boolean first;

    public BackTask(Context context, boolean first) {
        this.context = context.getApplicationContext();
        this.first = first;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (!first && XmlShareUtil.getInt(context, KEY_FILE_NUM) > 0) {
            return null;
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        int count = countFiles(Environment.getExternalStorageDirectory());
        if (!isCancelled()) {
            XmlShareUtil.putInt(context, KEY_FILE_NUM, count);
        }
        return null;
    }

    private int countFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        int count = 0;
        for (File f : files) {
            if (isCancelled()) {
                break;
            }
            count += f.isFile() ? 1 : countFiles(f);
        }
        return count;
    }
}
