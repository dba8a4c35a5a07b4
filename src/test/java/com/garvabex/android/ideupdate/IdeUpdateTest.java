package com.garvabex.android.ideupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.garvabex.android.ideupdate.ui.UpdateView;
import com.garvabex.parents.AppHost;
import com.garvabex.parents.base.user.UserManager;
import com.garvabex.parents.module.webide.WebIDEActivity;
import com.garvabex.parents.net.bean.response.ChapterInfo;
import com.garvabex.parents.utils.IDEUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The IDE update in the lesson IDE page (/web/test). The server offers IDE 1.1.0 to the installed 1.0.0; on a
 * mobile network the update panel's dialog asks first, and once confirmed the package is downloaded, checked
 * against its md5 and unpacked into the IDE folder, the version is kept and the panel leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class IdeUpdateTest {

    private ActivityController<WebIDEActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        AppHost.newProcess();
    }

    @Test
    public void aMobileNetworkAsksBeforeTheNewIdeIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        samePreferenceFile(app);
        UserManager.Companion.getInstance().setIDEVersion("1.0.0");
        controller = Robolectric.buildActivity(WebIDEActivity.class,
                new Intent().putExtra("chapter", new ChapterInfo(10013, "PROJECT", false, "实战练习", null))).setup();
        AppHost.run(1000);
        assertNotNull(panel(controller.get().getWindow().getDecorView()));
        assertNotNull(AppHost.find(AppHost.windows(controller.get()), "当前为移动网络，继续下载将消耗流量"));
        AppHost.tap(controller.get(), "确定");
        AppHost.run(1000);

        assertNull(panel(controller.get().getWindow().getDecorView()));
        assertEquals("1.1.0", app.getSharedPreferences("pelvibex_project_file", Context.MODE_PRIVATE).getString("ide_version", ""));
        File index = new File(IDEUpdateManager.HT_NEW_IDE_BASE_PATH, IDEUpdateManager.IDE + "/index.html");
        assertTrue(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8).contains("IDE 1.1.0"));
    }

    /**
     * On a device the app's two preference helpers (one writes the IDE version, WebIDEActivity reads it) open the
     * same file; under Robolectric each keeps the file of the test that first used it (a lazy). Both get this one.
     */
    private static void samePreferenceFile(Application app) throws ReflectiveOperationException {
        SharedPreferences file = app.getSharedPreferences("pelvibex_project_file", Context.MODE_PRIVATE);
        for (Class<?> helper : new Class<?>[] {com.garvabex.parents.base.user.PreferenceHelper.class,
                com.garvabex.parents.utils.PreferenceHelper.class}) {
            Field delegate = helper.getDeclaredField("prefs$delegate");
            delegate.setAccessible(true);
            Object lazy = delegate.get(null);
            Field value = lazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(lazy, file);
        }
    }

    private static UpdateView panel(View view) {
        if (view instanceof UpdateView) return (UpdateView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                UpdateView found = panel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
