/*
 * Drives cold starts of the launch activity from the package's launcher intent, through consent,
 * the age question, the notification prompt and the splash, into main. It also checks an offline
 * start and the path that leaves the app. Each launch goes into launched, so that tearDown can
 * pause, stop and destroy it before the process is reset, which ends its timers. nextStarted polls
 * the queue of started activities for up to 3 s, which lets tests wait for navigation that happens
 * on a timer.
 */
package com.garvabex.parents.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.CustomApplication;
import com.garvabex.parents.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start from the launcher, consent and age check, notification prompt, splash ad, then main. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Network state is left to each test, and offlineGoesStraightToMain relies on never going
        // online.
        AppHost.backend();
    }

    /** The launches of this test, destroyed after it so their timers end with it. */
    private final List<ActivityController<LaunchActivity>> launched = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        for (ActivityController<LaunchActivity> launch : launched) launch.pause().stop().destroy();
        AppHost.newProcess();
    }

    private LaunchActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        launched.add(launch);
        // 1200 ms lets the launch show its first dialog before the caller clicks inside it.
        AppHost.run(1200);
        return launch.get();
    }

    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks inside the most recent dialog, so the caller must know which dialog is on top.
        dialog.findViewById(id).performClick();
    }

    /** The next activity the app starts within three seconds, or null. */
    private String nextStarted() throws InterruptedException {
        Intent next = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 30 && next == null; i++) {
            AppHost.run(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        // Returns the class name so callers can compare it with Class.getName(); null means
        // nothing started within 30 polls of 100 ms.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunAgreesThenSkipsTheSplashIntoMain() throws Exception {
        AppHost.online(app);
        // With notifications disabled, the prompt to open them appears after consent.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        LaunchActivity launch = launch();
        // Confirming the declaration and then answering 是 to the age question records agreement.
        click(R.id.tv_confirm);
        AppHost.tap(launch, "是");
        assertTrue(CustomApplication.Companion.getAgreement());
        // notifications are off: the prompt offers to open them or to go on without
        assertNotNull(AppHost.find(AppHost.windows(launch), "去开启"));
        AppHost.tap(launch, "暂不开启");
        TextView skip = launch.findViewById(R.id.tv_step);
        // Once the splash can be skipped, its step text begins with 跳过; the test waits up to 3 s
        // for that.
        for (int i = 0; i < 30 && !skip.getText().toString().startsWith("跳过"); i++) AppHost.run(100);
        assertTrue(skip.getText().toString().startsWith("跳过"));
        skip.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(launch.isFinishing());
    }

    /** Later runs send the agreed version: an older one gets the new declaration (policy 2), whose version is kept. */
    @Test
    public void laterRunsAskAgainOnlyForAnOlderVersion() throws Exception {
        AppHost.online(app);
        LaunchActivity first = launch();
        click(R.id.tv_confirm);
        AppHost.tap(first, "是");
        // The second launch asks again; confirming it stores the new version, so the third launch
        // must show no new dialog.
        launch();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        click(R.id.tv_confirm);
        launch();
        // assertSame shows that no new dialog was created after the second confirm.
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineGoesStraightToMain() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        launched.add(controller);
        LaunchActivity launch = controller.get();
        // Offline, no consent dialog is shown and main starts directly.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void underFourteenWithoutConsentLeaves() throws Exception {
        AppHost.online(app);
        LaunchActivity launch = launch();
        click(R.id.tv_confirm);
        // Answering 否 and then leaving finishes the launch without agreement and starts no other
        // activity.
        AppHost.tap(launch, "否");
        AppHost.tap(launch, "退出APP");
        assertTrue(launch.isFinishing());
        assertFalse(CustomApplication.Companion.getAgreement());
        assertNull(nextStarted());
    }
}
