/*
 * Shows the signed-in user's subject groups as tabs over a pager, and shows a login prompt instead
 * when signed out. Loading starts from onResume or onHiddenChanged through loadData, which asks
 * the presenter for subjects. onGetSubjects then rebuilds the flat subject list used by the
 * all-courses page, and builds the pager adapter and custom tab views from the groups. The
 * selected tab index is stored through the PreferenceHelper delegate and restored after each load,
 * while isSetTabPosition keeps the tab selection made during setup from overwriting it. EventBus
 * registration in initView is paired with unregistration in onDestroyView, which also resets the
 * load flag so a recreated view reloads.
 */
package com.garvabex.parents.module.course.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentPagerAdapter

import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.course.adapter.MainCoursePagerAdapter
import com.garvabex.parents.module.course.contract.CourseAllContract
import com.garvabex.parents.module.course.presenter.CourseAllPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ClassModelInfo
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.PayCourseEvent
import com.garvabex.parents.net.bean.response.SpesialSubject
import com.garvabex.parents.net.bean.response.Subject
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.CourseUtil
import com.garvabex.parents.widget.tablayout.TabLayout

import kotlinx.android.synthetic.main.fragment_main_course.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @describe:首页课程列表fragment
 */
class CourseMainFragment : BaseMvpFragment<CourseAllContract.Presenter>(), CourseAllContract.View {

    /**
     * Set only after a full tab build in onGetSubjects; while it is false, onResume and
     * onHiddenChanged call loadData again.
     */
    private var isLoadSuccess = false
    /**
     * Gates writes to lastCourseTabPosition; it is false while tabs are being created, so
     * selections fired during setupWithViewPager do not replace the stored index.
     */
    private var isSetTabPosition = false
    /**
     * Flattened subjects from convertSubjectGroupToSubject, or defaults from genSubjectICommons
     * when that is empty; indexed by the saved tab position for tracking and passed to the
     * all-list route.
     */
    private var subjects: ArrayList<SubjectICommons> = ArrayList()
    /**
     * Groups as the presenter returned them; each one becomes one tab and one pager page.
     */
    private var mSubjectGroups: ArrayList<SubjectGroupBean> = ArrayList()

    companion object {
        fun newInstance(): CourseMainFragment {
            return CourseMainFragment()
        }

        val subjectLists = listOf("Scratch", "ScratchJr", "Python", "C++")
    }

    /**
     * Saved tab index, default 0, read and written through the delegate on every access, so it
     * outlives this fragment instance.
     */
    private var lastCourseTabPosition by PreferenceHelper("last_course_tab_position", 0)

    /**
     * Set on each tab's custom view, whose tag holds the index assigned in onGetSubjects; tracking
     * reads lastCourseTabPosition after select() has been called.
     */
    private val mTabOnClickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        course_tab.getTabAt(position)?.select()
        // The saved index can exceed the subject count, for example 3 saved with only 2 subjects,
        // so the handler returns without tracking.
        if (lastCourseTabPosition >= subjects.size) {
            return@OnClickListener
        }
        subjects[lastCourseTabPosition].let {
            // dataType 1 is read as a Subject and tracked by id only; any other value is cast to
            // SpesialSubject and also sends courseCategoryId, so the cast relies on dataType
            // matching the element's type.
            if (it.dataType == 1) {
                StatisticsUtil.track(
                    EventParamEnum.LEARNING_COURSELIST_SUBJECTTAB_CLICK, ClassModelInfo(
                        (it as Subject).id.toString()
                    )
                )
            } else {
                StatisticsUtil.track(
                    EventParamEnum.LEARNING_COURSELIST_SUBJECTTAB_CLICK, ClassModelInfo(
                        (it as SpesialSubject).id.toString(), it.courseCategoryId.toString()
                    )
                )
            }
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_main_course

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        // Select and reselect both restyle the tab and save its position; unselect only restyles
        // it.
        course_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
                if (isSetTabPosition) {
                    lastCourseTabPosition = tab?.position ?: 0
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
                if (isSetTabPosition) {
                    lastCourseTabPosition = tab?.position ?: 0
                }
            }

        })

        // 所有课程
        DealDoubleClickHelper.click(v_all_course) {
            // Navigation is skipped until subjects hold data, for example before the first
            // response arrives.
            if (subjects == null || subjects.size <= 0) {
                return@click
            }
            RouterEnter(requireActivity())
                .build("/course/all_list")
                .push(hashMapOf("subjects" to subjects, "subjectGroupBeans" to mSubjectGroups))
            // getOrNull returns null for an out-of-range saved index, so tracking is skipped
            // rather than failing.
            subjects.getOrNull(lastCourseTabPosition)?.let {
                if (it.dataType == 1) {
                    StatisticsUtil.track(
                        EventParamEnum.LEARNING_COURSELIST_ALL_CLICK, ClassModelInfo(
                            (it as Subject).id.toString()
                        )
                    )
                } else {
                    StatisticsUtil.track(
                        EventParamEnum.LEARNING_COURSELIST_ALL_CLICK, ClassModelInfo(
                            (it as SpesialSubject).id.toString(), it.courseCategoryId.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Selected tabs get dark text at dp_23, others light text at dp_17; getDimension yields
     * pixels, hence COMPLEX_UNIT_PX. Tabs lacking a custom view or tv_tab pass through the
     * null-safe calls unchanged.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelect: Boolean) {
        tab?.let {
            val tv_tab = it.customView?.findViewById<TextView>(R.id.tv_tab)
            if (isSelect) {
                tv_tab?.isSelected = true
                tv_tab?.setTextColor(Color.parseColor("#333333"))
                tv_tab?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp_23))
            } else {
                tv_tab?.isSelected = false
                tv_tab?.setTextColor(Color.parseColor("#CCCCCC"))
                tv_tab?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp_17))
            }
        }
    }

    /**
     * Reloads when the fragment is shown again and the last load did not finish building tabs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !isLoadSuccess)
            loadData()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadSuccess)
            loadData()
    }

    /**
     * Signed in: hide the prompt and request subjects, answered in onGetSubjects or onNetError.
     * Signed out: show the prompt and bind the login button; isLoadSuccess stays false, so each
     * resume repeats this.
     */
    private fun loadData() {
        if (LoginManager.getInstance().isLogin()) {
            //登录了
            lin_un_login.gone()
            mPresenter.getSubjects()
            LogUtils.e("登录了---")
        } else {
            //没登录
            lin_un_login.visible()
            DealDoubleClickHelper.click(btn_login) {
                RouterEnter(activity).build("/app/login_dialog").push(null)
            }
        }
    }

    override fun onGetSubjects(subjectGroups: List<SubjectGroupBean>?) {
        LogUtils.e("登录了-数据回来 $subjects")
        subjects.clear()
        mSubjectGroups.clear()
        // The cast needs a non-null ArrayList from the presenter; the list cleared above is
        // dropped, not reused.
        mSubjectGroups = subjectGroups as ArrayList<SubjectGroupBean>

        val data = CourseUtil.convertSubjectGroupToSubject(mSubjectGroups) as ArrayList<SubjectICommons>
        if (data.isEmpty()) {
            subjects.addAll(CourseUtil.genSubjectICommons())
        } else {
            data.forEach {
                subjects.add(it)
            }
        }

        val tabSubjects = mSubjectGroups
        // With no groups it returns before building tabs, leaving isLoadSuccess false so the next
        // resume retries.
        if (tabSubjects.isNullOrEmpty()) {
            return
        }

        isSetTabPosition = false
        val adapter = MainCoursePagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabSubjects)
        vp_course_main.adapter = adapter
        // The limit equals the group count, so every page is kept alive once created.
        vp_course_main.offscreenPageLimit = tabSubjects.size
        course_tab.setupWithViewPager(vp_course_main)

        for (i in 0 until tabSubjects.size) {
            val tabAt = course_tab.getTabAt(i)
            tabAt?.setCustomView(R.layout.view_course_tab)

            // The first tab gets the selected style here, since its custom view is only attached
            // in this loop.
            if (i == 0) {
                updateTabView(tabAt, true)
            }

            // The non-null cast throws if view_course_tab has no tv_tab.
            val tv_tab = tabAt?.customView?.findViewById<View>(R.id.tv_tab) as TextView
            tv_tab.text = tabSubjects[i].bigSubjectName
            tabAt?.customView?.setTag(i)
            tabAt?.customView?.setOnClickListener(mTabOnClickListener)
        }

        LogUtils.e("pos get $lastCourseTabPosition")
        // Restores the saved page, for example 2 with four groups shows the third tab; saving is
        // enabled only afterwards.
        vp_course_main.setCurrentItem(lastCourseTabPosition, true)
        isSetTabPosition = true
        isLoadSuccess = true

    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        ToastUtil.showToast("数据加载失败，请稍后重试~")
    }

    override fun createPresenter(): CourseAllPresenter = CourseAllPresenter()

    /**
     * State 1 jumps to the first page and hides the prompt; any other state shows it and binds the
     * login button. loadData runs in both cases and, when signed in, fetches subjects again.
     */
    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        if (loginStateEvent.loginState == 1) {
            vp_course_main.setCurrentItem(0, false)

            //登录了
            lin_un_login.gone()
        } else {
            Log.d("LoginOut===", "true")
            lin_un_login.visible()
            DealDoubleClickHelper.click(btn_login) {
                RouterEnter(activity).build("/app/login_dialog").push(null)
            }
        }
        loadData()
    }

    @Subscribe
    fun onEvent(event: PayCourseEvent) {
        // Only state 1 hides the prompt; other states leave it as it is.
        if (event.state == 1) {
            lin_un_login.gone()
        }
    }

    /**
     * Resetting isLoadSuccess makes a rebuilt view load its tabs again on the next resume.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        course_tab.clearOnTabSelectedListeners()
        isLoadSuccess = false
        super.onDestroyView()
    }

}
