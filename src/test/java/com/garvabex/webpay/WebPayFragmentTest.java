/*
 * Drives the /web/pay route under Robolectric. The test logs in, pushes the route from a bare
 * AppCompatActivity with a url parameter, and checks that WebPayActivity is the activity started.
 * It then builds that activity from the captured Intent and waits until the WebView of its first
 * fragment has loaded a URL. AppHost.newProcess runs after every test.
 */
package com.garvabex.webpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.module.web.WebPayActivity;
import com.garvabex.parents.router.RouterEnter;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web payment page (/web/pay); the class lookup of the billing stand-in answers that the user has no class (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class WebPayFragmentTest {

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void payPageLoadsForTheUserWithNoClass() throws Exception {
        // The page already has a query (course=1), and the final assertion expects exactly this
        // string followed by "&userId=10001".
        String page = AppHost.backend() + "h5/pay?course=1";
        AppSession.login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", page);
        new RouterEnter(host).build("/web/pay", () -> kotlin.Unit.INSTANCE).push(params);
        // Robolectric records startActivity instead of launching, so the Intent is taken from the
        // shadow application and the activity is built from it by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPayActivity.class.getName(), started.getComponent().getClassName());
        WebPayActivity activity = Robolectric.buildActivity(WebPayActivity.class, started).setup().get();
        // This takes for granted that the first fragment is the WebPayFragment; any other fragment
        // makes the cast throw ClassCastException.
        WebPayFragment pay = (WebPayFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Calls AppHost.run(100) while nothing has loaded, at most 30 times, and stops at the
        // first non-null URL. If it is still null after that, assertEquals fails.
        for (int i = 0; i < 30 && shadowOf(pay.webView).getLastLoadedUrl() == null; i++) AppHost.run(100);
        assertEquals(page + "&userId=10001", shadowOf(pay.webView).getLastLoadedUrl());
    }
}
