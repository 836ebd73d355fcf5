/*
 * Runs the CPU cooler end to end on PhoneBoostTest's ActivityManager shadow, which supplies each
 * process's memory and records every package it is told to stop. The first test puts two apps in
 * the running list, presses the home screen's antivirus button, and follows the cooler screen,
 * which finishes itself and hands off to the kill screen. The kill screen must stop both packages,
 * stop its fan, show the completion view with three cards, and store KEY_COMPLETE. The second test
 * makes the io scheduler synchronous and checks that pressing back while the fan spins keeps the
 * result from appearing.
 */
package pribeno.solution.com.superspeed.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pribeno.solution.com.superspeed.TestSupport.waitUntil;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.TestSupport;
import pribeno.solution.com.superspeed.ui.cpu.CPUCoolerMainActivity;
import pribeno.solution.com.superspeed.ui.cpu.CPUKillActivity;
import pribeno.solution.com.superspeed.ui.cpu.CPUKillMainActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.widget.RotatingFanView;

/** CPU cooler from the home screen's antivirus button (the ActivityManager shadow and app helpers are PhoneBoostTest's). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneBoostTest.ShadowDeviceActivityManager.class)
public class CpuCoolerTest {
    /**
     * A fresh backend replacement for each test, started before it and stopped after it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // startBackend also sets the backend.url property, so this must run before any screen
        // opens and makes a request.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next test can start its own backend.
        backend.stop();
    }

    @Test
    public void coolsTheRunningAppsFromTheHomeScreen() throws Exception {
        // setRunning clears KILLED, so only the kills made in this test are counted; install
        // registers each package and its memory by pid.
        PhoneBoostTest.setRunning(Arrays.asList(
                PhoneBoostTest.install("com.example.game", "Game", 4001, 2048),
                PhoneBoostTest.install("com.example.video", "Video", 4002, 512)));

        // clickOnHome presses the button only once the home screen has stored the ads config, and
        // it returns the intent the press started.
        Intent intent = PhoneBoostTest.clickOnHome(R.id.antivirus);
        assertEquals(CPUCoolerMainActivity.class.getName(), intent.getComponent().getClassName());
        CPUCoolerMainActivity cooler = Robolectric.buildActivity(CPUCoolerMainActivity.class, intent).setup().get();
        // The cooler finishes itself once it has started the kill screen; waitUntil moves the
        // looper in 50 ms steps and gives up after 20 s of real time.
        waitUntil(cooler::isFinishing);

        // The kill screen's intent is read from the cooler, which started it, not from the home
        // screen.
        Intent killIntent = shadowOf(cooler).getNextStartedActivity();
        assertEquals(CPUKillMainActivity.class.getName(), killIntent.getComponent().getClassName());
        CPUKillMainActivity kill = Robolectric.buildActivity(CPUKillMainActivity.class, killIntent).setup().get();
        RecyclerView more = kill.findViewById(R.id.recyclerView);
        // The cards appear only at the end of the kill, so an attached adapter with laid-out
        // children marks that the kill is done.
        waitUntil(() -> more.getAdapter() != null && more.getChildCount() > 0);

        // Compared as sets, so the order of the kills and any repeated kill of one package do not
        // matter.
        assertEquals(new HashSet<>(Arrays.asList("com.example.game", "com.example.video")),
                new HashSet<>(PhoneBoostTest.KILLED));
        assertTrue(((RotatingFanView) kill.findViewById(R.id.fan)).stop());
        assertEquals(View.VISIBLE, kill.findViewById(R.id.completeView).getVisibility());
        // Card titles are read from the laid-out children in screen order, so the expected order
        // below is checked as well.
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < more.getChildCount(); i++) {
            cards.add(((TextView) more.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Junk file", "Phone Boost", "Battery Saver"), cards);
        // The screen must record the finished run under KEY_COMPLETE.
        assertTrue(SPUtils.getBoolean(kill, "KEY_COMPLETE"));
    }

    @Test
    public void backWhileTheFanSpinsEndsTheFanLoopSoNoResultFollows() {
        // The kill runs at once, so all that follows it is on the main looper's clock.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            CPUKillActivity kill = Robolectric.buildActivity(CPUKillActivity.class).setup().get();
            // One second on the main looper's clock puts the screen inside the fan's spin, before
            // any result is due.
            TestSupport.idle(1000);
            kill.findViewById(R.id.back).performClick();
            // Left running, the fan would wind down and show the result within about 6 s.
            TestSupport.idle(10000);
            // The snow view is still showing 10 s later, so no result has taken its place.
            assertEquals(View.VISIBLE, kill.findViewById(R.id.snowView).getVisibility());
        } finally {
            // Done in finally so the trampoline handler cannot leak into later tests in the same
            // JVM when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
