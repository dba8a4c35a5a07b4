/*
 * Feeds a ViewPager one CourseTabFragment per SubjectGroupBean in mTabs, with bigSubjectName as
 * each tab title. The behavior flag is passed unchanged to FragmentPagerAdapter.
 */
package com.garvabex.parents.module.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garvabex.parents.module.course.ui.CourseTabFragment
import com.garvabex.parents.net.bean.response.SubjectGroupBean

class MainCoursePagerAdapter(fm: FragmentManager, behavior: Int, var mTabs: List<SubjectGroupBean>) : FragmentPagerAdapter(fm, behavior) {

    /**
     * FragmentPagerAdapter calls this only when it has no stored fragment for the position, so
     * each page's fragment is built once.
     */
    override fun getItem(position: Int): Fragment {
        return CourseTabFragment.newInstance(mTabs[position])
    }

    override fun getCount(): Int = mTabs.size

    override fun getPageTitle(position: Int): CharSequence? {
        val subjectICommon = mTabs[position]
        var sizeArray = mTabs.size
        return if (position < sizeArray) {
            subjectICommon.bigSubjectName
        } else {
            ""
        }
    }


}
