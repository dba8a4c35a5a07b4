/*
 * Calls ApiService through RetrofitManager.service against the back end that AppHost.backend
 * prepares, blocking on each Observable. One test logs in by phone and code, saves the token with
 * LoginManager, and then writes and reads back a nickname. The other test saves a token the server
 * never issued and subscribes through DataTransformUtil and SubscribeObserver. It then waits for
 * the failure action while the test object is registered on EventBus to receive TokenInvalidEvent.
 */
package com.garvabex.parents.net

import com.garvabex.parents.AppHost
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.extention.xor
import com.garvabex.parents.net.bean.event.TokenInvalidEvent
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ApiService through RetrofitManager reaches the back end, with the login token and the app's envelope. */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {

    /**
     * Set by onTokenInvalid when EventBus delivers the event; it stays null until then.
     */
    private var tokenInvalid: TokenInvalidEvent? = null

    @Before
    fun setUp() {
        AppHost.backend()
    }

    @After
    fun tearDown() {
        AppHost.newProcess()
    }

    /** A phone-and-code login gives a token; later calls carry it, and a nickname written reads back. */
    @Test
    fun loginTokenCarriesLaterCalls() {
        // The phone number goes through the xor extension with 101 before it is sent, yet the
        // returned user holds the plain number.
        val auth = RetrofitManager.service.phoneVerifyAuth(null, PhoneVerifyCodeAuth(0, "13800000000" xor 101, "1234")).blockingFirst()
        assertEquals(0, auth.code())
        val user = auth.data()!!.userInfo
        assertEquals("13800000000", user.phoneNumber)
        // Saving the token lets the later modUseInfo and getUserInfo calls carry it.
        LoginManager.getInstance().saveLoginToken(auth.data()!!.token)

        val body = RequestBody.create(MediaType.parse("application/json"), """{"nickname":"小星妈妈"}""")
        RetrofitManager.service.modUseInfo(user.id, body).blockingFirst()
        assertEquals("小星妈妈", RetrofitManager.service.getUserInfo(user.id).blockingFirst().data()!!.user.nickname)
    }

    /** A failed envelope reaches the caller's failure action with its code; a stale token also logs out. */
    @Test
    fun staleTokenFailsWithItsCodeAndPostsTokenInvalid() {
        LoginManager.getInstance().saveLoginToken("not-issued")
        EventBus.getDefault().register(this)
        var failed: Pair<String, Int>? = null
        // toSubscriber2 takes a success action, left empty here, and a failure action that records
        // the message and code as a Pair.
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.service.getUserInfo(1)),
            { }, { message, code -> failed = message to code })
        // Waits up to 50 rounds for the asynchronous failure; once failed is set, the remaining
        // rounds skip the run.
        for (i in 0 until 50) if (failed == null) AppHost.run(100)
        // Unregistering comes before the asserts, so a failing assert does not leave this object
        // on the shared default bus.
        EventBus.getDefault().unregister(this)
        assertEquals(9450, failed!!.second)
        assertNotNull(tokenInvalid)
    }

    @Subscribe
    fun onTokenInvalid(event: TokenInvalidEvent) {
        tokenInvalid = event
    }
}
