/*
 * Reads device memory and internal storage figures: free RAM from ActivityManager, total RAM from
 * the kernel's /proc/meminfo, and storage from StatFs on the data directory. getPercent combines
 * total and free RAM into a used-RAM percentage. Memory results are in bytes, storage results in
 * whole MiB.
 */
package pribeno.solution.com.superspeed.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;

public class AppUtils {
    public static final long ACTION_PLAY_FROM_MEDIA_ID = 1 << 10;

    public static long getAvailMemory(Context context) {
        if (context == null) {
            return 0;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    public static long getTotalMemory() {
        long totalMemorySize = 0;
        String dir = "/proc/meminfo";
        try {
            FileReader fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 8192);
            String memoryLine = br.readLine();
            // The first line of /proc/meminfo holds a label, a number and a unit, so token 1 after
            // splitting on whitespace is the total; any read or parse failure leaves the result at
            // 0.
            totalMemorySize = Integer.valueOf(memoryLine.split("\\s+")[1]);  //获得系统总内存，单位KB
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalMemorySize * 1024;

    }

    public static float getPercent(long usedMem) {
        // Rounds half-up to two decimals, e.g. 3 GiB used of 4 GiB total gives 75.00.
        return new BigDecimal(Double.valueOf(usedMem) / Double.valueOf(getTotalMemory()) * 100d).setScale(2, BigDecimal.ROUND_HALF_UP)
                .floatValue();
    }

    public static float getPercent(Context context) {
        if (context == null) {
            return 0;
        }
        return getPercent(getTotalMemory() - getAvailMemory(context));

    }

    public static long getTotalROM() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Integer division truncates to whole MiB, e.g. 4096-byte blocks times 2,000,000 blocks is
        // 8,192,000,000 bytes, which gives 7812.
        return blockSize * totalBlocks / (1024 * 1024);
    }

    public static long getAvailableROM() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks / (1024 * 1024);
    }
}
