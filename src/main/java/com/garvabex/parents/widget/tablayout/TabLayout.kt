package com.garvabex.parents.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A scrolling row of tabs. Each tab shows a custom view (or its text); selecting a tab notifies
 * the listeners and, when set up with a ViewPager, moves the pager, and the pager moves the tabs.
 */
class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab?)
        fun onTabUnselected(tab: Tab?)
        fun onTabReselected(tab: Tab?)
    }

    inner class Tab internal constructor() {
        var position: Int = -1
            internal set
        var text: CharSequence? = null
            set(value) {
                field = value
                (view.getChildAt(0) as? TextView)?.takeIf { customView == null }?.text = value
            }
        var customView: View? = null
            private set
        internal val view: LinearLayout = LinearLayout(context).apply {
            addView(TextView(context))
            setOnClickListener { select() }
        }

        fun setCustomView(layoutResId: Int): Tab =
            setCustomView(LayoutInflater.from(context).inflate(layoutResId, view, false))

        fun setCustomView(custom: View?): Tab {
            customView = custom
            view.removeAllViews()
            view.addView(custom ?: TextView(context).apply { text = this@Tab.text })
            return this
        }

        fun select() = selectTab(this)

        val isSelected: Boolean
            get() = selectedTab === this
    }

    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val tabs = mutableListOf<Tab>()
    private val listeners = mutableListOf<OnTabSelectedListener>()
    private var selectedTab: Tab? = null
    private var viewPager: ViewPager? = null
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            getTabAt(position)?.let { if (it !== selectedTab) selectTab(it) }
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    val tabCount: Int
        get() = tabs.size

    val selectedTabPosition: Int
        get() = selectedTab?.position ?: -1

    fun newTab(): Tab = Tab()

    fun addTab(tab: Tab) {
        tab.position = tabs.size
        tabs.add(tab)
        strip.addView(tab.view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (selectedTab == null) selectTab(tab)
    }

    fun removeAllTabs() {
        tabs.clear()
        strip.removeAllViews()
        selectedTab = null
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    fun clearOnTabSelectedListeners() = listeners.clear()

    /** Builds one tab per pager page (titled by the adapter) and keeps tabs and pages in step. */
    fun setupWithViewPager(pager: ViewPager?) {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        removeAllTabs()
        if (pager == null) return
        pager.addOnPageChangeListener(pageListener)
        val adapter = pager.adapter ?: return
        viewPager = null
        for (i in 0 until adapter.count) {
            addTab(newTab().apply { text = adapter.getPageTitle(i) })
        }
        viewPager = pager
        getTabAt(pager.currentItem)?.let { if (it !== selectedTab) selectTab(it) }
    }

    private fun selectTab(tab: Tab) {
        val old = selectedTab
        if (old === tab) {
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        selectedTab = tab
        old?.view?.isSelected = false
        tab.view.isSelected = true
        if (old != null) listeners.toList().forEach { it.onTabUnselected(old) }
        listeners.toList().forEach { it.onTabSelected(tab) }
        viewPager?.let { if (it.currentItem != tab.position) it.currentItem = tab.position }
        post { smoothScrollTo((tab.view.left - (width - tab.view.width) / 2).coerceAtLeast(0), 0) }
    }
}
