/*
 * Shows a full-window prompt after an app is installed or removed. With a NEW_PACKAGE_NAME extra
 * it reads the app's label and APK size and offers to clean the APK through CleanApkMainActivity.
 * Otherwise it names the removed package from the app list saved by the main screen and offers a
 * junk clean through RubbishCleanMainActivity. Back presses are ignored, so only the two buttons
 * close it.
 */
package pribeno.solution.com.superspeed.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.text.DecimalFormat;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.bean.FileApkModel;
import pribeno.solution.com.superspeed.bean.ListAppModel;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.view.XmlShareUtil;
import pribeno.solution.com.superspeed.widget.textview.TextViewApp;

public class NewAppActivity extends Activity {

    private TextViewApp btnClean;
    private TextViewApp btnCancel;
    private TextViewApp detailApp;
    private ImageView appIcon;
    public String packageName;
    /**
     * Created in the constructor, so it is never null. It is filled only on the install path by
     * configAppDetails.
     */
    private FileApkModel fileApkModel;

    public NewAppActivity() {
        this.fileApkModel = new FileApkModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_app);
        // Exactly API 26 gets an unspecified orientation; every other version is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is stretched to match its parent in both directions.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        init();
        // The packageName field later decides which branch the clean button takes.
        packageName = getIntent().getStringExtra("NEW_PACKAGE_NAME");
        if (!EmptyUtils.isEmpty(packageName)) {
            configAppDetails(getIntent().getStringExtra("NEW_PACKAGE_NAME"));
        } else {
            String removePackName = getIntent().getStringExtra("REMOVE_PACKAGE_NAME");
            ListAppModel listAppModel = SPUtils.get(NewAppActivity.this, ListAppModel.class.getName(), ListAppModel.class);

            // Kept when the saved list is missing or does not contain the removed package.
            String name = "Application";

            if (listAppModel != null && listAppModel.list != null) {
                for (FileApkModel fileApkModel : listAppModel.list) {
                    // The first entry with a matching package wins.
                    if (fileApkModel.packageName.equals(removePackName)) {
                        name = fileApkModel.nameApk;
                        break;
                    }
                }
            }
            String text = "<font color=" + "#4784DE" + ">" + name + "</font> <font color=" + "#444444" + ">" + " is uninstalled, some junk files left. Suggest to clean now" + "</font> ";
            detailApp.setText(Html.fromHtml(text));
        }
        setOnClicks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    /**
     * Left empty so that back does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    private void setOnClicks() {
        btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileApkModel == null) {
                    return;
                }
                // On the removal path the cleaner opens only when
                // XmlShareUtil.checkCleanRubbishTime returns true. Otherwise the prompt stays
                // open.
                if (EmptyUtils.isEmpty(packageName)) {
                    boolean isClean = XmlShareUtil.checkCleanRubbishTime(NewAppActivity.this);
                    if (isClean) {
                        startActivity(new Intent(NewAppActivity.this, RubbishCleanMainActivity.class));
                        NewAppActivity.this.finish();
                    }
                } else {
                    Intent intent = new Intent(NewAppActivity.this, CleanApkMainActivity.class);
                    // The model carries the APK path, package and name filled in by
                    // configAppDetails.
                    intent.putExtra(FileApkModel.class.getName(), fileApkModel);
                    startActivity(intent);
                    NewAppActivity.this.finish();
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewAppActivity.this.finish();
            }
        });
    }

    private void init() {
        detailApp = findViewById(R.id.detailApp);
        appIcon = findViewById(R.id.iconApp);
        btnClean = findViewById(R.id.clean);
        btnCancel = findViewById(R.id.cancel);
    }

    /**
     * Any exception leaves the size at 0 and the name null, so the text falls back to
     * "APPLICATION" and a size of "0".
     */
    private void configAppDetails(String packageName) {
        PackageManager packageManager = getPackageManager();
        int fileSize = 0;
        String applicationName = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            applicationName = (String)
                    ((applicationInfo != null) ? packageManager.getApplicationLabel(applicationInfo) : "???");
            File file = new File(applicationInfo.publicSourceDir);
            // The APK length in bytes, narrowed to int.
            fileSize = (int) file.length();
            Log.d("This is Check", "Size: " + fileSize + " Byte\n");

            fileApkModel.filePath = file.getAbsolutePath();
            fileApkModel.packageName = packageName;
            fileApkModel.nameApk = getAppName(packageName);
        } catch (Exception exception) {
            System.out.println("here is the NewAppActivity exception " + exception);
        }
        String text = "<font color=" + "#4784DE" + ">" + (EmptyUtils.isNotEmpty(applicationName) ? applicationName : "Application").toUpperCase() + "</font> <font color=" + "#444444" + ">" + " is installed, clean apk file to release " + "</font> <font color=" + "#4784DE" + ">" + getFileSize(fileSize) + "</font> <font color=" + "#444444" + ">" + " space." + "</font>";
        detailApp.setText(Html.fromHtml(text));
    }


    /**
     * digitGroups is the integer power of 1024 that fits the size. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, so the group is 1, 1536/1024 = 1.5, and the result is "1.5
     * KB". Zero or negative sizes return "0".
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Returns null when the package is not installed.
     */
    private String getAppName(String packageName) {
        String appName = null;
        PackageManager packageManager = getPackageManager();
        try {
            System.out.println("here is final package name " + packageName);
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
            System.out.println("here is final package name-->" + appName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }
}
