/*
 * Robolectric tests that drive the main screen's navigation drawer, the pages its rows start, and
 * the back-button route out of the app. Before each test the stub backend is started, an ads
 * config is stored, MainNewMainActivity is built through setup(), and the test waits until a
 * HomeFragment fills the content frame. The helpers share the activity field: openDrawer clicks
 * the menu icon, rows collects the on-screen list rows by title, tapRow clicks one, and drawerOpen
 * asks the drawer's DrawerLayout parent. Teardown destroys the activity unless a test already did,
 * then stops the backend.
 */
package pribeno.solution.com.superspeed.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.api.response.AdsModel;
import pribeno.solution.com.superspeed.api.response.AdsResponse;
import pribeno.solution.com.superspeed.api.response.ConfigModel;
import pribeno.solution.com.superspeed.api.response.KeyModel;
import pribeno.solution.com.superspeed.ui.big_file.JunkBigFileActivity;
import pribeno.solution.com.superspeed.ui.home.ExitAppDialogFragment;
import pribeno.solution.com.superspeed.ui.home.HomeFragment;
import pribeno.solution.com.superspeed.ui.policy.PrivacyPolicyMainActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;

/** The main screen's drawer menu, its outside actions, the policy page and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * The Robolectric application: SPUtils writes and the shadow lookups all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    /**
     * The controller is kept so that teardown and the early-leave test can drive pause, stop and
     * destroy themselves.
     */
    private ActivityController<MainNewMainActivity> main;
    private MainNewMainActivity activity;

    @Before
    public void openMain() throws Exception {
        // The backend starts first so that requests made while the activity is set up reach the
        // stub.
        backend = TestSupport.startBackend();
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE); // granted at install
        // An ads config stored by an earlier run: only its second entry has a native unit.
        AdsResponse stored = new AdsResponse();
        // The stored config sets closeAppShowPopup to 1; every other ConfigModel field keeps its
        // default.
        stored.config = new ConfigModel();
        stored.config.closeAppShowPopup = 1;
        AdsModel facebook = new AdsModel();
        facebook.type = "facebook";
        facebook.key = new KeyModel();
        facebook.key.thumbai = "test-facebook-native";
        // The first entry is an empty AdsModel, so any lookup of a native key has to pass over it
        // to reach the second entry.
        stored.ads = Arrays.asList(new AdsModel(), facebook);
        // The config is stored under the class-name key that StartTest.storedPopupKey reads back,
        // and it must be written before the activity is built so that start-up finds it.
        SPUtils.put(app, AdsResponse.class.getName(), stored);
        // The extra KEY_IN_APP_OPEN=true is the one StartTest asserts the splash screen puts on
        // the intent that opens this screen.
        Intent intent = new Intent(app, MainNewMainActivity.class).putExtra("KEY_IN_APP_OPEN", true);
        // setup() runs create, start, resume and makes the activity visible, so the views are
        // ready when it returns.
        main = Robolectric.buildActivity(MainNewMainActivity.class, intent).setup();
        activity = main.get();
        // The home fragment can be added after setup returns, so the test polls for it instead of
        // checking once.
        TestSupport.waitUntil(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HomeFragment);
    }

    @After
    public void closeMain() {
        // The early-leave test destroys the activity itself, and this check skips the lifecycle
        // calls in that case.
        if (!activity.isDestroyed()) {
            main.pause().stop().destroy();
        }
        backend.stop();
    }

    /** The drawer rows on screen by title, after scrolling the list to the given row. */
    private Map<String, View> rows(int scrollTo) {
        // A RecyclerView only holds views for rows on screen, so each call sees only the part of
        // the menu that is visible at the given scroll position.
        RecyclerView list = activity.findViewById(R.id.listMenu);
        list.scrollToPosition(scrollTo);
        // Drawn frames let layout run, so the scroll has taken effect before the children are
        // read.
        TestSupport.drawFrames(activity, 100);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Children that have no title view are left out.
            if (title != null) {
                // The LinkedHashMap keeps screen order; a repeated title keeps its first position
                // but maps to the last row with that title.
                rows.put(title.getText().toString(), list.getChildAt(i));
            }
        }
        return rows;
    }

    private void openDrawer() {
        activity.findViewById(R.id.menuIcon).performClick();
        // One second of frames lets the drawer's open animation finish before any row is read.
        TestSupport.drawFrames(activity, 1000);
    }

    private void tapRow(String title) {
        View row = rows(0).get(title);
        // If the row is not among the top rows, the list is scrolled to position 10; a title found
        // in neither place leaves row null and the click throws, which fails the test.
        row = row != null ? row : rows(10).get(title);
        row.performClick();
        TestSupport.drawFrames(activity, 1000);
    }

    private boolean drawerOpen() {
        View drawer = activity.findViewById(R.id.navigation_drawer);
        // isDrawerOpen takes the drawer child itself, so the drawer view's parent is cast to
        // DrawerLayout.
        return ((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer);
    }

    private ExitAppDialogFragment exitDialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isAdded skips a dismissed dialog fragment that may still be listed; the method
            // returns null when no exit dialog is shown.
            if (f instanceof ExitAppDialogFragment && f.isAdded()) {
                return (ExitAppDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void menuIconOpensDrawerAndAnItemOpensItsScreenForResult() {
        openDrawer();
        assertTrue(drawerOpen());
        // The titles from both scroll positions are merged, because only the rows on screen exist
        // as views at any one time.
        Set<String> titles = new HashSet<>(rows(0).keySet());
        titles.addAll(rows(10).keySet());
        for (String item : new String[] {"Big Files", "Junk Files", "Phone Boost", "Battery Saver", "CPU Cooler",
                "Rate App", "Share App", "More Apps", "Privacy Policy"}) {
            assertTrue(item + " in " + titles, titles.contains(item));
        }
        tapRow("Big Files");
        // Tapping a row closes the drawer before its page opens.
        assertFalse(drawerOpen());
        // The page is started for a result on the activity, so it is read from the activity's
        // shadow together with its request code.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JunkBigFileActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(MainNewMainActivity.REQUEST_CODE, opened.requestCode);
        assertTrue(opened.intent.getBooleanExtra("KEY_IN_APP_OPEN", false));
    }

    @Test
    public void leavingWithin300msOfTappingAnItemOpensNothing() {
        openDrawer();
        // No frames are drawn after the click, so whatever the row has scheduled is still pending
        // when the activity is destroyed at once.
        rows(0).get("Big Files").performClick();
        main.pause().stop().destroy();
        // Idling 400 ms runs past the 300 ms window in the test's name, and nothing may be started
        // after it.
        TestSupport.idle(400);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void rateShareAndMoreAppsStartTheStorePageAChooserAndTheMoreAppsLink() {
        AdsResponse stored = new AdsResponse();
        stored.linkShare = "https://share.example/phone-cleaner";
        stored.linkMoreApps = "https://apps.example/more";
        // This replaces the config stored during setup; only the two links are set on it.
        SPUtils.put(app, AdsResponse.class.getName(), stored);

        openDrawer();
        tapRow("Rate App");
        // Rate App is expected to send a VIEW intent for the store details URI of this app's own
        // package.
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        // The drawer is reopened before each tap, because every tap closes it.
        openDrawer();
        tapRow("Share App");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the stored share link is its
        // text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://share.example/phone-cleaner", send.getStringExtra(Intent.EXTRA_TEXT));

        openDrawer();
        tapRow("More Apps");
        assertEquals("https://apps.example/more", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyPolicyLoadsThePolicyPageAndBackClosesIt() {
        openDrawer();
        tapRow("Privacy Policy");
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyMainActivity.class.getName(), policy.getComponent().getClassName());
        // The recorded intent is built into its own activity, because Robolectric does not launch
        // started activities.
        PrivacyPolicyMainActivity page = Robolectric.buildActivity(PrivacyPolicyMainActivity.class, policy).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("http://policy.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        // The page's back button must finish the page.
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndClosesAnOpenDrawerFirst() throws Exception {
        openDrawer();
        // The first back press with the drawer open only closes the drawer and shows no exit
        // dialog.
        activity.onBackPressed();
        TestSupport.drawFrames(activity, 1000);
        assertFalse(drawerOpen());
        assertNull(exitDialog());

        // The main screen's start-up work preloads the exit dialog's native ad.
        TestSupport.waitUntil(() -> AdsUtils.getInstance().getAdsNativeViewExit() != null
                && AdsUtils.getInstance().getAdsNativeViewExit().getContext() == activity
                && AdsUtils.getInstance().getAdsNativeViewExit().getVisibility() == View.VISIBLE);
        // The wait above requires the preloaded native view to be visible and bound to this
        // activity; with the drawer closed, back now adds ExitAppDialogFragment.
        activity.onBackPressed();
        TestSupport.idle(100);
        ExitAppDialogFragment dialog = exitDialog();
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        TextView adHeadline = dialog.getView().findViewById(R.id.adsHeadline);
        // The headline is the text of the test native ad, and isShown checks that it and all its
        // ancestors are visible.
        assertEquals("Audience Network native ad", adHeadline.getText().toString());
        assertTrue(adHeadline.isShown());
        // Cancel dismisses the dialog and leaves the activity running.
        dialog.getView().findViewById(R.id.cancel).performClick();
        TestSupport.idle(100);
        assertNull(exitDialog());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        TestSupport.idle(100);
        // A fresh back press shows the dialog again; exit finishes the activity, and teardown then
        // destroys it.
        exitDialog().getView().findViewById(R.id.exit).performClick();
        TestSupport.idle(100);
        assertTrue(activity.isFinishing());
    }
}
