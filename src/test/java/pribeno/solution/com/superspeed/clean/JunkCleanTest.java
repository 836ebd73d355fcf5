/*
 * Tests junk clean from the home screen's junk button. setUp grants storage, allows the
 * usage-stats app op for this app, enables the app's accessibility service in secure settings, and
 * writes four files of known sizes, three of them expected to show as junk. The first test scans,
 * checks the grouped rows and totals, leaves the temp file unchecked, cleans, and checks which
 * files remain. The second test stores a clean time first, so the screen reports that it has just
 * cleaned without scanning or touching the files.
 */
package pribeno.solution.com.superspeed.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.RubbishCleanMainActivity;
import pribeno.solution.com.superspeed.utils.GlobalAccessService;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.view.XmlShareUtil;

/** Junk clean from the home screen's junk button, with storage, usage access and accessibility granted. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private Application app;
    private Backend backend;
    /**
     * One file for each junk group (log, temp, apk) and one that is not junk.
     */
    private File log, tmp, apk, other;

    @Before
    public void setUp() throws Exception {
        // Frames run as the clock moves, so the screen's endless bobbing animation ends each idle.
        ShadowChoreographer.setPaused(true);
        // A fresh backend replacement for each test, started before it and stopped after it.
        backend = TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Usage access is given by setting the usage-stats app op to allowed for this app's uid
        // and package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Accessibility counts as on only with the master switch set and the service listed as
        // "package/class" in the enabled services.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + GlobalAccessService.class.getName());
        File root = Environment.getExternalStorageDirectory();
        // 3000 bytes show as 3000 / 1024 ≈ 2.93, which is "2.9 KB".
        log = write(new File(root, "Android/app.log"), 3000);
        // 5000 bytes show as about 4.88, which is "4.9 KB".
        tmp = write(new File(root, "Download/x.tmp"), 5000);
        // 7000 bytes show as about 6.84, which is "6.8 KB".
        apk = write(new File(root, "Download/old.apk"), 7000);
        // A .txt file at the root, expected to stay off every group and to survive the clean.
        other = write(new File(root, "notes.txt"), 9000);
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next test can start its own backend.
        backend.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real glyph bounds for the headline's measure
    public void scanListsJunkAndCleanDeletesOnlyCheckedFiles() throws Exception {
        RubbishCleanMainActivity junk = openFromHome();
        // This moves the clock in 1 ms steps so the scan ends before the first progress step, then
        // waits for the result and for the progress strip.
        TestSupport.scanEndsBeforeTheFirstProgressStep(junk);
        // The size headline lies whole inside its row, which aligns it with its unit by baseline.
        View headline = junk.findViewById(R.id.total_size);
        View row = (View) headline.getParent();
        // The headline must have a height and lie between the top and the bottom of its row.
        assertTrue(headline.getHeight() > 0 && headline.getTop() >= 0 && headline.getBottom() <= row.getHeight());

        ExpandableListView list = junk.findViewById(R.id.rubbish_List);
        // Each group row is followed by its children; both cache groups are empty and show 0 B.
        assertEquals("[App cache | 0 B, System cache | 0 B, Log files | 2.9 KB, app.log | 2.9 KB, Temp files | 4.9 KB,"
                + " x.tmp | 4.9 KB, Obsolete APK | 6.8 KB, old.apk | 6.8 KB]", rowTexts(list).toString());
        // The header total is 3000 + 5000 + 7000 = 15000 bytes, about 14.65 KB, shown as "14.6"
        // and "KB".
        assertEquals("14.6 KB", text(junk.getWindow().getDecorView(), R.id.sizeClean) + " "
                + text(junk.getWindow().getDecorView(), R.id.sizeCleanChar));

        // The user leaves the temp file unchecked, then cleans.
        tapRow(list, "x.tmp");
        // Without the temp file, 3000 + 7000 = 10000 bytes, about 9.77 KB, shown as "9.8".
        assertEquals("9.8", text(junk.getWindow().getDecorView(), R.id.total_size));
        junk.findViewById(R.id.rubbish_CleanBtn).performClick();
        TestSupport.waitUntil(() -> junk.findViewById(R.id.completeView).getVisibility() == View.VISIBLE);
        // The checked log and apk are deleted; the unchecked temp file and the non-junk file stay.
        assertFalse(log.exists());
        assertFalse(apk.exists());
        assertTrue(tmp.exists());
        assertTrue(other.exists());
        assertEquals("Cleaned just now", ((TextView) junk.findViewById(R.id.textComplete)).getText().toString());
        // The screen must record the finished clean under KEY_COMPLETE.
        assertTrue(SPUtils.getBoolean(junk, "KEY_COMPLETE"));
    }

    @Test
    public void secondRunWithinIntervalSaysJustCleanedWithoutScanning() throws Exception {
        // Stores the current time as the last clean, so the second run falls inside the interval.
        XmlShareUtil.save_cleanRubbishTime(app);
        RubbishCleanMainActivity junk = openFromHome();
        TestSupport.waitUntil(() -> junk.findViewById(R.id.completeView).getVisibility() == View.VISIBLE);
        assertEquals("You just cleaned!", ((TextView) junk.findViewById(R.id.textComplete)).getText().toString());
        // An empty group list shows that no scan result reached the screen.
        assertEquals(0, ((ExpandableListView) junk.findViewById(R.id.rubbish_List)).getExpandableListAdapter().getGroupCount());
        // A file that would be junk is still there, so nothing was deleted.
        assertTrue(log.exists());
    }

    private RubbishCleanMainActivity openFromHome() {
        MainNewMainActivity home = Robolectric.buildActivity(MainNewMainActivity.class).setup().get();
        // Lets the home screen's startup work run before the button is pressed.
        TestSupport.idle(100);
        home.findViewById(R.id.junkFiles).performClick();
        // The button starts its screen for a result, so the intent is read from the for-result
        // queue.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RubbishCleanMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RubbishCleanMainActivity.class, intent).setup().get();
    }

    private static File write(File file, int size) throws Exception {
        // Creates the parent folders, such as Android/ or Download/, under the storage root first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file really takes that size on disk.
            out.write(new byte[size]);
        }
        return file;
    }

    /** "name | size" of every group row and of each group's child rows, as the adapter draws them. */
    private static List<String> rowTexts(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Each group view is built as expanded, with no view to reuse, as the adapter would
            // draw it.
            View group = adapter.getGroupView(g, true, null, list);
            rows.add(text(group, R.id.rubbish_group_name) + " | " + text(group, R.id.rubbish_group_size));
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View child = adapter.getChildView(g, c, false, null, list);
                rows.add(text(child, R.id.memory_chid_name) + " | " + text(child, R.id.memory_child_size));
            }
        }
        // Groups come in adapter order, each followed by its children.
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the child row showing the given name. */
    private static void tapRow(ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View child = adapter.getChildView(g, c, false, null, list);
                // The first child row whose name matches is clicked, and the search stops there.
                if (name.equals(text(child, R.id.memory_chid_name))) {
                    child.performClick();
                    return;
                }
            }
        }
        // Reached when no child row in any group shows the name.
        throw new AssertionError("no row " + name);
    }
}
