/*
 * Calls ClassIdHelper.requestClassId with user id "42" and a plan URL, then checks that the
 * callback's Data has user id 42 and class id 0. A CountDownLatch makes the test wait for the
 * callback, and an AtomicReference carries its Data back to the test thread.
 */
package com.garvabex.webpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay pages' class lookup answers no class (unpaid), on a worker thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassIdHelperTest {

    @Test
    public void payLookupAnswersNoClass() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Data> answer = new AtomicReference<>();
        ClassIdHelper.requestClassId("42", "https://plans.example/p", new CallBack() {
            @Override
            public void onClassIdResult(Data data) {
                answer.set(data);
                done.countDown();
            }
        });
        // The boolean from await is ignored, so if no callback comes within 5 seconds, it is the
        // assertNotNull below that fails.
        done.await(5, TimeUnit.SECONDS);
        assertNotNull(answer.get());
        assertEquals(42, answer.get().getUserId());
        assertEquals(0, answer.get().getClassId());
    }
}
