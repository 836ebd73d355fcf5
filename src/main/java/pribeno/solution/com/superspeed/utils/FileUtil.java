package pribeno.solution.com.superspeed.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.Locale;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.bean.AppProcessInfo;

public class FileUtil {
    /**
     * Files of this size or more count as big: 10 MB.
     */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    public static boolean isBigFile(File file) {
        return file != null && file.isFile() && file.length() >= BIG_FILE_SIZE;
    }

    /**
     * An unchecked entry for the file: its name, absolute path, size in memory and an icon chosen
     * by the file's extension.
     */
    public static AppProcessInfo getAppFromFile(Context context, File file) {
        AppProcessInfo info = new AppProcessInfo();
        info.setAppName(file.getName());
        info.setPath(file.getAbsolutePath());
        info.setMemory(file.length());
        info.setAppIcon(ContextCompat.getDrawable(context, iconOf(file.getName())));
        return info;
    }

    private static int iconOf(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".apk")) return R.drawable.ic_obs_apk;
        if (lower.endsWith(".log")) return R.drawable.ic_log_file;
        if (lower.endsWith(".tmp") || lower.endsWith(".temp")) return R.drawable.ic_temp_file;
        return R.drawable.ic_big_file;
    }
}
