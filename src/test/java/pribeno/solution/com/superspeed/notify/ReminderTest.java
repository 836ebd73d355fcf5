/*
 * Tests the reminder job. The backend serves a notify config with two entries, and the home
 * screen's start-up stores them in MyAlarmDataBase and arms alarms whose intents carry a "flag"
 * extra. Firing the alarm of a stored entry posts its notification, which opens the memory
 * cleaner, and arms the alarm again. Firing the alarm flagged "1111" starts two services and posts
 * nothing. setUp moves the default time zone so that local time is around noon, and tearDown
 * restores it.
 */
package pribeno.solution.com.superspeed.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.alarm2.Model.AlarmModel;
import pribeno.solution.com.superspeed.alarm2.MyAlarmDataBase;
import pribeno.solution.com.superspeed.alarm2.MyAlarmReceiver;
import pribeno.solution.com.superspeed.service.ChargingAppService;
import pribeno.solution.com.superspeed.service.RemoveAppService;

/** The reminder job: config from the backend, stored and armed alarms, the notification a fired one posts. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Backend backend;
    private Application app;
    /**
     * Shadow of the system AlarmManager, shared by both tests and the armed helper.
     */
    private ShadowAlarmManager alarms;
    /**
     * The time zone in force before the test, restored in tearDown.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        backend.setNotifyConfig("{\"list\":["
                + "{\"type\":\"phone_booster\",\"title\":\"Boost it\",\"message\":\"Memory is full\",\"offset_time_show_notify\":30},"
                + "{\"type\":\"junk_file\",\"title\":\"Clean it\",\"message\":\"Junk piles up\",\"offset_time_show_notify\":90}]}");
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-t2");
        alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // Reminders are held back from 1:00 to 5:59; run at noon local time whatever the hour here.
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // At UTC hour 9 this sets "GMT+3" and at hour 20 "GMT-8", giving local noon either way.
        // The range runs from GMT+12 down to GMT-11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
    }

    @After
    public void tearDown() {
        backend.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void mainScreenStoresAndArmsRemindersAndFiredOnePostsItsNotification() throws Exception {
        // Before and after bracket the start-up, so the stored times must fall within this window
        // shifted by each offset.
        long before = Calendar.getInstance().getTimeInMillis();
        Robolectric.buildActivity(MainNewMainActivity.class).setup();
        TestSupport.idle(3600);
        TestSupport.waitUntil(() -> armed("2") != null);
        long after = Calendar.getInstance().getTimeInMillis();

        List<AlarmModel> stored = new MyAlarmDataBase(app).getAllAlarms();
        assertEquals(2, stored.size());
        // Rows are stored in the order of the config list.
        AlarmModel boost = stored.get(0);
        assertEquals("phone_booster", boost.getTitle());
        assertEquals("junk_file", stored.get(1).getTitle());
        // The first time is now + offset minutes.
        assertTrue(boost.getTime(), times(before, after, 30).contains(boost.getTime()));
        assertTrue(times(before, after, 90).contains(stored.get(1).getTime()));

        ScheduledAlarm alarm = armed(String.valueOf(boost.getID()));
        assertEquals(MyAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(alarm);
        TestSupport.idle(100);

        // The notification is posted under the stored row's ID.
        Notification n = notifications().getNotification(boost.getID());
        assertNotNull(n);
        // Inflates the notification's RemoteViews into a real view so its texts can be read.
        View view = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("Boost it", ((TextView) view.findViewById(R.id.notification_item_title)).getText().toString());
        assertEquals("Memory is full", ((TextView) view.findViewById(R.id.notification_item_message)).getText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MemoryCleanMainActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull("re-armed", armed(String.valueOf(boost.getID())));
    }

    @Test
    public void serviceAlarmStartsServicesWithoutNotification() throws Exception {
        Robolectric.buildActivity(MainNewMainActivity.class).setup();
        TestSupport.idle(3600);
        TestSupport.waitUntil(() -> armed("2") != null);
        // Empties the started-services queue, so only services started by the fired alarm are
        // collected below.
        while (shadowOf(app).getNextStartedService() != null) {
            // drop what the main screen started itself
        }

        alarms.fireAlarm(armed("1111"));
        TestSupport.idle(100);

        Set<String> started = new HashSet<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.contains(RemoveAppService.class.getName()));
        assertTrue(started.contains(ChargingAppService.class.getName()));
        assertEquals(0, notifications().size());
    }

    /** The armed alarm whose intent carries this flag, or null. */
    private ScheduledAlarm armed(String flag) {
        // Iterates over a copy of the scheduled alarms, skips any without a pending intent, and
        // returns the first whose saved intent carries the flag.
        for (ScheduledAlarm a : new ArrayList<>(alarms.getScheduledAlarms())) {
            if (a.operation != null && flag.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("flag"))) {
                return a;
            }
        }
        return null;
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    }

    /** Each clock time, to the second, from before to after shifted by the offset in minutes. */
    private static Set<String> times(long before, long after, int minutes) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        Set<String> set = new HashSet<>();
        for (long t = before - 1000; t <= after + 1000; t += 500) {
            set.add(f.format(t + minutes * 60000L));
        }
        return set;
    }
}
