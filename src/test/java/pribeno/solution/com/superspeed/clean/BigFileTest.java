/*
 * Tests the big-file screen, opened from the home screen's drawer. Files are written under the
 * external storage root before the screen opens: the big ones are sparse, and two of them sit deep
 * in folder chains so the scan reports partial lists on its way. The tests cover listing, checking
 * and deleting one file, a scan that ends before the first progress step, an empty result, and a
 * denied storage permission that closes the screen. The Choreographer is paused in setUp, so view
 * animations advance only through TestSupport.drawFrames.
 */
package pribeno.solution.com.superspeed.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.permissions.PermissionsActivity;
import pribeno.solution.com.superspeed.ui.big_file.JunkBigFileActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;

/** Big files, from the drawer's Big Files item. */
@RunWith(RobolectricTestRunner.class)
public class BigFileTest {
    /**
     * 1024 * 1024 still fits an int, and multiplying it by a count such as 12 * MB is done in long
     * because MB is long.
     */
    private static final long MB = 1024 * 1024;
    private Application app;
    private Backend backend;
    /**
     * The scan root, where the test writes its files before the screen opens.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        // Frames run as the clock moves, so the screen's endless bobbing animation ends each idle.
        ShadowChoreographer.setPaused(true);
        // A fresh backend replacement for each test, started before it and stopped after it.
        backend = TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsOnlyBigFilesAndCleansTheCheckedOnes() throws Exception {
        // Granted before the screen opens; without it the screen asks for permission instead of
        // scanning, as storageDeniedSaysSoAndCloses shows.
        grantStorage();
        // Each big file lies at the end of a long chain of folders, so the scan reports the list
        // in between, with one big file and then with both.
        File video = write(chain("a", 100), "video.mp4", 12 * MB);
        // The second big file sits at the end of its own chain of 100 folders, root/b0/b1/.../b99.
        File backup = write(chain("b", 100), "backup.zip", 20 * MB);
        // 9 MB is expected to stay off the list.
        File small = write(root, "photo.jpg", 9 * MB);
        // A 2000-byte file, expected to stay off the list.
        File note = write(new File(root, "Documents"), "note.txt", 2000);

        JunkBigFileActivity big = openFromDrawer();
        TextView cleanText = big.findViewById(R.id.tvClean);
        // The clean button shows str_clean only once the scan has ended.
        TestSupport.waitUntil(() -> big.getString(R.string.str_clean).contentEquals(cleanText.getText()));

        ListView list = big.findViewById(R.id.rubbish_List);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(text(row(list, i), R.id.memory_chid_name) + " | " + text(row(list, i), R.id.memory_child_size));
        }
        // Sorted, because the order the scan finds the files in depends on the folder walk.
        rows.sort(null);
        assertEquals("[backup.zip | 20.0 MB, video.mp4 | 12.0 MB]", rows.toString());
        // The header total counts every big file found, not just the first.
        assertEquals("32.0", text(big.getWindow().getDecorView(), R.id.sizeClean));
        // The header shows 12 + 20 = 32 MB as the value "32.0" with the unit "MB" in a separate
        // view.
        assertEquals("MB", text(big.getWindow().getDecorView(), R.id.sizeCleanChar));

        // The user checks the video only, then cleans.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View r = row(list, i);
            if (text(r, R.id.memory_chid_name).equals("video.mp4")) {
                // A click on a row built by getView checks that file in the adapter.
                r.performClick();
            }
        }
        big.findViewById(R.id.rubbish_CleanBtn).performClick();
        // The rows zoom out as the list is drawn; the removal starts when that animation ends.
        for (int frame = 0; frame < 200 && big.findViewById(R.id.cleanMain).getVisibility() != View.VISIBLE; frame++) {
            // One 16 ms frame per pass, for at most 200 passes (about 3.2 s of clock), until
            // cleanMain shows that the zoom-out animation has ended.
            TestSupport.drawFrames(big, 16);
        }
        TestSupport.waitUntil(() -> big.findViewById(R.id.completeView).getVisibility() == View.VISIBLE);
        // Only the checked file is deleted; the unchecked big file and the two small ones stay.
        assertFalse(video.exists());
        assertTrue(backup.exists());
        assertTrue(small.exists());
        assertTrue(note.exists());
        assertEquals("Cleaned just now", text(big.getWindow().getDecorView(), R.id.textComplete));
        // The screen must record the finished clean under KEY_COMPLETE.
        assertTrue(SPUtils.getBoolean(big, "KEY_COMPLETE"));
    }

    @Test
    public void aScanThatEndsBeforeTheFirstProgressStepReachesTheList() throws Exception {
        grantStorage();
        // A single file at the root makes a tree small enough that the scan ends at once.
        write(root, "video.mp4", 12 * MB);
        JunkBigFileActivity big = openFromDrawer();
        // This moves the clock in 1 ms steps, so the scan ends before the screen's first 50 ms
        // progress step.
        TestSupport.scanEndsBeforeTheFirstProgressStep(big);
        // With nothing checked yet, the selection text is empty.
        assertEquals("", text(big.getWindow().getDecorView(), R.id.rubbish_SelectTV));

        // The user checks the video: the headline is measured again for its new text.
        row(big.findViewById(R.id.rubbish_List), 0).performClick();
        // Lets the headline be measured and laid out again after its text changes.
        TestSupport.idle(100);
        for (int id : new int[]{R.id.total_size, R.id.suffix}) {
            TextView headline = big.findViewById(id);
            // The failure message shows the text and its width in px; the view must be at least as
            // wide as its text measured with its own paint.
            assertTrue(headline.getText() + " " + headline.getWidth() + " px",
                    headline.getWidth() >= headline.getPaint().measureText(headline.getText().toString()));
        }
    }

    @Test
    public void noBigFileShowsTheNoDataView() throws Exception {
        grantStorage();
        // The only file is one that does not make the list, so the scan finds nothing.
        write(root, "photo.jpg", 9 * MB);
        JunkBigFileActivity big = openFromDrawer();
        TestSupport.waitUntil(() -> big.findViewById(R.id.viewNoData).getVisibility() == View.VISIBLE);
        // The loading view must be gone once the empty state shows.
        assertEquals(View.GONE, big.findViewById(R.id.viewLoading).getVisibility());
        // With nothing found, there is no clean button to press.
        assertEquals(View.GONE, big.findViewById(R.id.rubbish_CleanBtn).getVisibility());
    }

    @Test
    public void storageDeniedSaysSoAndCloses() throws Exception {
        // No permission is granted, so the screen starts the permission prompt.
        write(root, "video.mp4", 12 * MB);
        JunkBigFileActivity big = openFromDrawer();
        Intent ask = shadowOf(big).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity prompt = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // The prompt's own request supplies the permission names, so the denial answers exactly
        // what it asked for.
        String[] asked = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        // The new array is all zeros, which is PERMISSION_GRANTED, until it is filled with
        // PERMISSION_DENIED.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is delivered with the request code the prompt used, as the system would.
        prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode, asked, denied);

        assertEquals("You need to accept permissions to perform this function!", ShadowToast.getTextOfLatestToast());
        // The screen finishes only after a delay, so the clock must move before the check.
        TestSupport.idle(600);
        assertTrue(big.isFinishing());
        // The list never got an adapter, so no scan result reached it.
        assertNull(((ListView) big.findViewById(R.id.rubbish_List)).getAdapter());
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private JunkBigFileActivity openFromDrawer() {
        MainNewMainActivity home = Robolectric.buildActivity(MainNewMainActivity.class).setup().get();
        // Lets the home screen's startup work run before the drawer is opened.
        TestSupport.idle(100);
        home.findViewById(R.id.menuIcon).performClick();
        // The drawer opens by a view animation, and with frames paused it moves only as frames are
        // drawn.
        TestSupport.drawFrames(home, 1000);
        RecyclerView menu = home.findViewById(R.id.listMenu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.title);
            // Children without a title view are skipped; each child whose title is the big-file
            // string is clicked.
            if (title != null && title.getText().toString().equals(home.getString(R.string.big_file))) {
                menu.getChildAt(i).performClick();
            }
        }
        // Lets the start that the menu click triggers run before the started intent is read.
        TestSupport.idle(400);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(JunkBigFileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(JunkBigFileActivity.class, intent).setup().get();
    }

    /**
     * Only builds the path, root/a0/a1/.../a(depth-1); write creates the folders.
     */
    private File chain(String name, int depth) {
        File dir = root;
        for (int i = 0; i < depth; i++) {
            dir = new File(dir, name + i);
        }
        return dir;
    }

    /** A file of the given size; big ones are sparse, so they cost no disk. */
    private static File write(File dir, String name, long size) throws Exception {
        // mkdirs creates the whole chain, and an existing folder is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // A fresh row view from the adapter, independent of what the ListView has laid out.
        return adapter.getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
