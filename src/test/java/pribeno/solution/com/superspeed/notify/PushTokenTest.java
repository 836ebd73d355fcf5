/*
 * Tests each way a push token reaches the backend: MessagingService.onNewToken, the home screen's
 * start-up and the application's callApiSendToken hook. The backend records registrations per
 * ANDROID_ID, which setUp fixes to DEVICE. In these tests a successful registration leaves the
 * token in KEY_TOKEN with "17" appended. A token stored that way is not sent again, and a failed
 * request leaves KEY_TOKEN as it was.
 */
package pribeno.solution.com.superspeed.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import io.realm.Realm;
import jack.com.servicekeep.model.InfoDevice;
import pribeno.solution.com.superspeed.MyApplication;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.firebase.MessagingService;
import pribeno.solution.com.superspeed.utils.SPUtils;

/** The push-token job: each way a token reaches the backend, and what ends in KEY_TOKEN. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private static final String DEVICE = "device-t2";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newTokenIsRegisteredWithDeviceAndCountryOnceAndStoredWithMark() throws Exception {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onNewToken("tok-a");
        // After a successful send the stored value is the token plus "17".
        TestSupport.waitUntil(() -> "tok-a17".equals(token()));
        Map<String, String> sent = backend.registrations().get(DEVICE);
        assertEquals("tok-a", sent.get("token_id"));
        // The country sent must equal the country in the first InfoDevice row in Realm, and that
        // value must not be empty.
        String country = Realm.getDefaultInstance().where(InfoDevice.class).findFirst().country;
        assertFalse(country.isEmpty());
        assertEquals(country, sent.get("country"));

        backend.registrations().clear();
        // The same token again must not be registered a second time.
        service.onNewToken("tok-a");
        settle();
        assertTrue(backend.registrations().isEmpty());
    }

    @Test
    public void failedRegistrationLeavesStoredTokenUnchanged() throws Exception {
        SPUtils.saveString(app, "KEY_TOKEN", "old17");
        // With the backend stopped the request fails, so the earlier value must stay.
        backend.stop();
        Robolectric.setupService(MessagingService.class).onNewToken("tok-b");
        settle();
        assertEquals("old17", token());
    }

    /** A stored, unregistered token with "17" inside goes out whole, once. */
    @Test
    public void mainScreenRegistersTokenContaining17WholeAndNotAgainOnNextLaunch() throws Exception {
        // Here "17" sits inside the token rather than at its end, so the token is sent as "ab17cd"
        // and then stored as "ab17cd17".
        SPUtils.saveString(app, "KEY_TOKEN", "ab17cd");
        openMainScreen();
        TestSupport.waitUntil(() -> "ab17cd17".equals(token()));
        assertEquals("ab17cd", backend.registrations().get(DEVICE).get("token_id"));

        backend.registrations().clear();
        // A second launch finds the marked token and sends nothing.
        openMainScreen();
        settle();
        assertNull(backend.registrations().get(DEVICE));
        assertEquals("ab17cd17", token());
    }

    /** The application hook sends the stored token whole, then keeps the new one. */
    @Test
    public void applicationHookRegistersStoredTokenWholeAndStoresNewToken() throws Exception {
        SPUtils.saveString(app, "KEY_TOKEN", "ab17cd17");
        // The hook the base library calls on a token change (no base library here).
        Method hook = MyApplication.class.getDeclaredMethod("callApiSendToken", String.class);
        hook.setAccessible(true);
        hook.invoke(app, "new-tok");
        TestSupport.waitUntil(() -> "new-tok17".equals(token()));
        // The stored "ab17cd17" reaches the backend as "ab17cd", without its trailing "17", while
        // "new-tok" is stored as "new-tok17".
        assertEquals("ab17cd", backend.registrations().get(DEVICE).get("token_id"));
    }

    private String token() {
        return SPUtils.getString(app, "KEY_TOKEN");
    }

    private static void openMainScreen() {
        Robolectric.buildActivity(MainNewMainActivity.class).setup();
        // Enough idle time for the home screen's delayed start-up.
        TestSupport.idle(3600);
    }

    /** Gives a request the app might send time to reach the backend and come back. */
    private static void settle() throws InterruptedException {
        // Real sleeps let network threads run and idles run the main looper, about 1 s of each in
        // all. Negative checks need this because there is nothing to wait for.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            TestSupport.idle(100);
        }
    }
}
