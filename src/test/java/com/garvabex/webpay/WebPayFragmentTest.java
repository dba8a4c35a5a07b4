package com.garvabex.webpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.garvabex.parents.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: the web payment page; the class lookup of the billing stand-in answers that the user has no class (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class WebPayFragmentTest {

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void payPageLoadsForTheUserWithNoClass() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebPayFragment pay = WebPayFragment.newInstance("https://plans.parentapp.example/pay?course=1", "10001", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pay).commitNow();
        for (int i = 0; i < 30 && shadowOf(pay.webView).getLastLoadedUrl() == null; i++) AppHost.run(100);
        assertEquals("https://plans.parentapp.example/pay?course=1&userId=10001", shadowOf(pay.webView).getLastLoadedUrl());
    }
}
