/*
 * Drives the app's version check from the home screen and then from the About screen, against the
 * back end set up through AppHost. setUp first rewrites the installed package's version to an
 * older one and saves a phone login, all before any activity exists. The test then opens
 * MainActivity, dismisses its dialog, and opens AboutUsActivity over it. tearDown destroys both
 * activities and then calls AppHost.newProcess.
 */
package com.garvabex.parents.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.R;
import com.garvabex.parents.base.user.LoginManager;
import com.garvabex.parents.extention.ExtentionKt;
import com.garvabex.parents.net.RetrofitManager;
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth;
import com.garvabex.parents.net.bean.response.PhoneAuthResponse;
import com.garvabex.parents.module.main.ui.MainActivity;
import com.garvabex.parents.module.mine.ui.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's update dialog. A logged-in, installed 0.9.0 is offered 1.0.0 by the home's update check ("later" closes
 * it); About then shows the newer version and offers it again, and "update now" opens the download page.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    private Application app;
    private ActivityController<MainActivity> main;
    private ActivityController<AboutUsActivity> about;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        AppHost.device(app);
        // Robolectric's shadow package manager returns the live PackageInfo for this package.
        // After these two lines the app reads version 0.9.0 with code 90, below the offered 1.0.0.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "0.9.0";
        installed.setLongVersionCode(90);
        // A phone-and-code login, the phone encoded as the login pages send it.
        PhoneAuthResponse auth = RetrofitManager.INSTANCE.service()
                .phoneVerifyAuth(null, new PhoneVerifyCodeAuth(0, ExtentionKt.xor("13800000000", 101), "1234", false, "2", null, null)).blockingFirst().data();
        // Saved before MainActivity is built, so the home's check runs as the logged-in user the
        // scenario needs.
        LoginManager.Companion.getInstance().saveLoginInfo(auth.getToken(), "phone", auth.getUserInfo());
    }

    @After
    public void tearDown() throws Exception {
        // about is still null if the test fails before opening it. main is torn down after about
        // because About was opened over the home.
        if (about != null) about.pause().stop().destroy();
        main.pause().stop().destroy();
        AppHost.newProcess();
    }

    @Test
    public void homeAndAboutOfferTheNewVersion() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Gives the home's update request and its dialog 2000 ms to arrive before the windows are
        // searched.
        AppHost.run(2000);
        assertNotNull(AppHost.find(AppHost.windows(main.get()), "发现新版本 1.0.0"));
        // Tapping "later" must close the dialog; About then shows the newer version on its own.
        AppHost.tap(main.get(), "稍后再说");

        about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        AppHost.run(500);
        assertEquals("有新版 立即体验", ((TextView) about.get().findViewById(R.id.tv_new_version_state)).getText().toString());
        // Clicking the version row offers the same dialog again.
        about.get().findViewById(R.id.lin_version_update).performClick();
        AppHost.tap(about.get(), "立即更新");
        // The download page opens as an ACTION_VIEW intent, which the shadow records instead of
        // starting anything.
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The page is addressed under the same back end base URL the test set up.
        assertEquals(AppHost.backend() + "h5/download", download.getDataString());
        // The dialog has closed after the "update now" tap.
        assertNull(AppHost.find(AppHost.windows(about.get()), "发现新版本 1.0.0"));
    }
}
