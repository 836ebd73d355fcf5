package pribeno.solution.com.superspeed.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

import pribeno.solution.com.superspeed.bean.SDCardInfo;

public class StorageUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /**
     * Number and unit with a space: 12,897,484 bytes gives "12.3 MB", 512 gives "512 B".
     */
    public static String convertStorage(long size) {
        return convertStorageAll(size) + " " + convertCharStorageAll(size);
    }

    /**
     * The number part of convertStorage: one decimal from KB up, whole bytes below.
     */
    public static String convertStorageAll(long size) {
        int unit = unitOf(size);
        return unit == 0 ? String.valueOf(size)
                : String.format(Locale.US, "%.1f", size / Math.pow(1024, unit));
    }

    /**
     * The unit part of convertStorage: "B", "KB", "MB" or "GB".
     */
    public static String convertCharStorageAll(long size) {
        return UNITS[unitOf(size)];
    }

    private static int unitOf(long size) {
        int unit = 0;
        double value = size;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit;
    }

    /**
     * Available RAM in bytes.
     */
    public static long getAvailMemory(Context context) {
        return AppUtils.getAvailMemory(context);
    }

    /**
     * Total RAM in bytes.
     */
    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    /**
     * Free and total bytes of external storage, or null when it is not mounted.
     */
    public static SDCardInfo getSDCardInfo() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return spaceOf(Environment.getExternalStorageDirectory());
    }

    /**
     * Free and total bytes of the data partition.
     */
    public static SDCardInfo getSystemSpaceInfo(Context context) {
        return spaceOf(Environment.getDataDirectory());
    }

    private static SDCardInfo spaceOf(File dir) {
        StatFs stat = new StatFs(dir.getPath());
        SDCardInfo info = new SDCardInfo();
        info.free = stat.getAvailableBytes();
        info.total = stat.getTotalBytes();
        return info;
    }
}
