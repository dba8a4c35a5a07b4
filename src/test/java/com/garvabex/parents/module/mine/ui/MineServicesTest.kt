/*
 * Covers four Mine screens with a logged-in user: WeChat binding, the message centre, scholarship
 * and the recommendation form. open builds each screen from a plain intent, records its controller
 * for tearDown and waits; list returns a ListView's adapter, so counts and items can be read
 * without scrolling. Values come from the back end through the screens, except for the message
 * row, which feeds a hand-made MessageBean straight into MessageAdapter.
 */
package com.garvabex.parents.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.garvabex.parents.AppHost
import com.garvabex.parents.AppSession
import com.garvabex.parents.R
import com.garvabex.parents.module.mine.adapter.MessageAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.UnBindWeiChatRequest
import com.garvabex.parents.net.bean.response.MessageBean
import com.garvabex.parents.net.bean.response.WeiAccountData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Binding WeChat, the message centre, the scholarship tabs and the recommendation. */
@RunWith(RobolectricTestRunner::class)
class MineServicesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val built = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AppHost.backend()
        AppHost.online(app)
        AppHost.task(app)
        MineSession.consent()
        AppSession.login()
    }

    @After
    fun tearDown() {
        built.forEach { it.pause().stop().destroy() }
        AppHost.newProcess()
    }

    private fun <T : Activity> open(type: Class<T>): T {
        val controller = Robolectric.buildActivity(type, Intent(app, type)).setup()
        built.add(controller)
        AppHost.run(800)
        return controller.get()
    }

    /**
     * Returns the ListAdapter, whose count and items reflect the data even for rows that were
     * never laid out.
     */
    private fun list(activity: Activity, id: Int) = activity.findViewById<ListView>(id).adapter

    @Test
    fun bindingWeChatListsTheAccount() {
        // Unbinding first makes the list start empty, whatever an earlier test bound.
        RetrofitManager.service.unBindWeiChat(UnBindWeiChatRequest()).blockingFirst()
        val bind = open(BindWeiAccountActivity::class.java)
        assertEquals("最多可绑定3个微信号", MineSession.text(bind, R.id.hint_max_number))
        assertEquals(0, list(bind, R.id.lv_we_account).count)
        // Tapping 添加 binds one account; the list then holds one row named 微信用户.
        AppHost.tap(bind, "添加")
        AppHost.run(800)
        assertEquals("绑定成功", MineSession.toast())
        assertEquals(1, list(bind, R.id.lv_we_account).count)
        assertEquals("微信用户", (list(bind, R.id.lv_we_account).getItem(0) as WeiAccountData).wxname)
    }

    @Test
    fun theMessageCentreListsTheMessages() {
        val centre = open(MessageActivity::class.java)
        val messages = list(centre, R.id.lv_message)
        assertEquals(2, messages.count)
        assertEquals("上课提醒", (messages.getItem(0) as MessageBean).title)
        // A message whose app link is malformed is listed without its detail link.
        val malformed = (messages.getItem(0) as MessageBean).copy(jumpType = 2, androidUrl = "htp://course/calendar?day=1 2")
        // getView with a null convertView inflates a fresh row, so the check runs without the
        // ListView laying it out.
        val row = MessageAdapter(centre, mutableListOf(malformed)).getView(0, null, centre.findViewById(R.id.lv_message))
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_message_detail).visibility)
    }

    @Test
    fun scholarshipShowsItsTotalsInYuanAndSwitchesTabs() {
        val scholarship = open(ScholarShipActivity::class.java)
        // The totals are shown in yuan as whole numbers: 50 left, 50 in all and 0 used.
        assertEquals("50", MineSession.text(scholarship, R.id.tv_surplus_money))
        assertEquals("50", MineSession.text(scholarship, R.id.tv_total_money))
        assertEquals("0", MineSession.text(scholarship, R.id.tv_use_money))
        scholarship.findViewById<View>(R.id.tv_valid).performClick()
        // Tapping tv_valid selects the page at index 2 of the pager.
        assertEquals(2, scholarship.findViewById<ViewPager>(R.id.vp_scholar_ship).currentItem)
    }

    @Test
    fun aRecommendationNeedsAScoreAndIsSent() {
        val recommend = open(RecommendActivity::class.java)
        // A commit with nothing chosen only shows the selection hint as a toast.
        AppHost.tap(recommend, recommend.getString(R.string.btn_commit_recommend))
        assertEquals(recommend.getString(R.string.hint_recommend_select), MineSession.toast())
        val scores = recommend.findViewById<ListView>(R.id.lv_recommend)
        // Clicking position 0 chooses the first score; a null view and id 0 are enough for the
        // list's item listener.
        scores.performItemClick(null, 0, 0)
        AppHost.tap(recommend, recommend.getString(R.string.btn_commit_recommend))
        AppHost.run(800)
        assertEquals(recommend.getString(R.string.toast_recommend_success), MineSession.toast())
        assertTrue(recommend.isFinishing)
    }
}
