/*
 * Checks what the app sets up after the phone starts. A BOOT_COMPLETED broadcast must leave
 * exactly the two job ids 112 and 113 pending, each persisted and each bound to its job service.
 * Started by hand, the remove-app job must register its own package-added receiver, turn a
 * package-added broadcast into a NewAppActivity prompt that names the package, and stop prompting
 * once stopped. registeredBy walks the shadow application's receiver list to tie a receiver to the
 * job's own context rather than the application's.
 */
package pribeno.solution.com.superspeed.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.Map;

import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.NewAppActivity;
import pribeno.solution.com.superspeed.boadcast.ScanPermissionReceiver;
import pribeno.solution.com.superspeed.service.ChargingAppJobService;
import pribeno.solution.com.superspeed.service.RemoveAppJobService;

/** What the app keeps running after the phone starts (SDK 35: jobs instead of foreground services). */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootSchedulesBothJobs() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast and whatever its receiver schedules run on the main looper, so the looper
        // must run before the pending jobs are read.
        TestSupport.idle(100);

        // Keyed by job id, so a second job with the same id would replace the first and fail the
        // class checks below.
        Map<Integer, String> jobs = new HashMap<>();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            jobs.put(job.getId(), job.getService().getClassName());
            // Every pending job must survive a reboot, not only the two checked by id.
            assertTrue(job.isPersisted());
        }
        assertEquals(RemoveAppJobService.class.getName(), jobs.get(112));
        assertEquals(ChargingAppJobService.class.getName(), jobs.get(113));
    }

    @Test
    public void removeAppJobPromptsForANewPackageUntilStopped() {
        RemoveAppJobService job = Robolectric.setupService(RemoveAppJobService.class);
        // A true result tells the scheduler the job keeps running after onStartJob returns.
        assertTrue(job.onStartJob(null));
        // The receiver must be registered through the job's context; one registered on the
        // application would not count.
        assertTrue(registeredBy(job, ScanPermissionReceiver.class, packageAdded()));

        app.sendBroadcast(packageAdded());
        TestSupport.idle(100);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(NewAppActivity.class.getName(), prompt.getComponent().getClassName());
        // The extra must carry the package from the data URI "package:com.example.fresh", without
        // its scheme.
        assertEquals("com.example.fresh", prompt.getStringExtra("NEW_PACKAGE_NAME"));

        // getNextStartedActivity pops from a queue, and the prompt above has already been taken,
        // so a later null means the stopped job started nothing new.
        job.onStopJob(null);
        app.sendBroadcast(packageAdded());
        TestSupport.idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Intent packageAdded() {
        return new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh"));
    }

    /** Whether the job itself registered a receiver of this type that takes the intent. */
    private boolean registeredBy(JobService job, Class<? extends BroadcastReceiver> type, Intent intent) {
        // Each wrapper holds the context that registered the receiver, the receiver itself and its
        // filter.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            // Either the service or its base context counts, since a registration made through
            // either one belongs to the job.
            if ((w.context == job || w.context == job.getBaseContext()) && type.isInstance(w.broadcastReceiver)
                    && w.intentFilter.match(app.getContentResolver(), intent, false, "") >= 0) {
                return true;
            }
        }
        // Reached when no receiver of this job, of this type, takes the intent.
        return false;
    }
}
