/*
 * Shows the missed lessons for the given subjectGroupBean and reloads them on pull-to-refresh or
 * when a CourseProgressChangedEvent is posted. initView registers the screen with EventBus and
 * onDestroy unregisters it. Each load result replaces the adapter. On both success and error the
 * refresh spinner is stopped and the empty view is updated.
 */
package com.garvabex.parents.module.course.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.R
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.module.course.adapter.MissLessionsAdapter
import com.garvabex.parents.module.course.contract.MissLessionsContract
import com.garvabex.parents.module.course.presenter.MissLessionsPresenter
import com.garvabex.parents.net.bean.event.CourseProgressChangedEvent
import com.garvabex.parents.net.bean.response.LevelUnitBaseItem
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.pattern.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_course_miss_lessions.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MissedLessionsActivity : BaseMvpActivity<MissLessionsContract.Presenter>(), MissLessionsContract.View {
    private var adapter: MissLessionsAdapter? = null
    @JvmField
    var subjectGroupBean: SubjectGroupBean? = null

    override fun initView() {
        // This is paired with the unregister in onDestroy; without that call the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this)
        swipe_layout_miss.setColorSchemeResources(R.color.color_FF8134)
        swipe_layout_miss.setProgressBackgroundColorSchemeResource(android.R.color.white)
        // Swiping calls initData directly, so it sends the same request as the first load.
        swipe_layout_miss.setOnRefreshListener {
            initData()
        }
    }

    override fun initData() {
        mPresenter.getMissLessions(subjectGroupBean)
    }

    /**
     * The event is delivered on the main thread, so initData and the later UI updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CourseProgressChangedEvent) {
        initData()
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // The spinner is stopped in a post, so the change runs after the view's current frame
        // work.
        swipe_layout_miss.post {
            swipe_layout_miss.isRefreshing = false
        }
        // After a failed reload an existing non-empty list stays visible; the empty view appears
        // only when nothing is shown.
        if (adapter == null || adapter!!.itemCount == 0) {
            ll_empty.visible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): MissLessionsPresenter {
        return MissLessionsPresenter()
    }

    /**
     * Returning false here lets the swipe spinner be the loading indicator.
     */
    override fun isDefaultLoading(): Boolean {
        return false
    }

    override fun onGetMissLessions(courContent: List<LevelUnitBaseItem>?) {

        swipe_layout_miss.post {
            swipe_layout_miss.isRefreshing = false
        }
        // A null result is replaced by an empty list, and a new adapter and layout manager are set
        // on every response.
        adapter = MissLessionsAdapter(this@MissedLessionsActivity, if (courContent.isNullOrEmpty()) ArrayList() else courContent)
        rv_miss_lession_list.layoutManager = LinearLayoutManager(this@MissedLessionsActivity, RecyclerView.VERTICAL, false)
        rv_miss_lession_list.adapter = adapter
        // Null and empty are treated the same, so the empty view also covers a null result.
        if (courContent == null || courContent.isEmpty()) {
            ll_empty.visible()
        } else {
            ll_empty.gone()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_course_miss_lessions
    override fun getTitleContent(): String = "待补课"
    fun isShowBottomLine(): Boolean = true
}
