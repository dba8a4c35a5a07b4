package com.garvabex.parents.module.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garvabex.parents.module.course.ui.CourseTabFragment
import com.garvabex.parents.net.bean.response.SpesialSubject
import com.garvabex.parents.net.bean.response.Subject
import com.garvabex.parents.net.bean.response.SubjectICommons

class MainCoursePagerAdapter(fm: FragmentManager, behavior: Int, var mTabs: List<SubjectICommons>) : FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        // Each page gets a new CourseTabFragment built from that tab's data.
        return CourseTabFragment.newInstance(mTabs[position])
    }

    override fun getCount(): Int = mTabs.size

    override fun getPageTitle(position: Int): CharSequence? {
        val subjectICommon = mTabs[position]
        var sizeArray = mTabs.size
        return if (position < sizeArray) {
            // dataType 1 is treated as Subject and any other value as SpesialSubject. A bean of
            // the wrong class throws ClassCastException.
            if (subjectICommon.dataType==1) (subjectICommon as Subject).shortName else (subjectICommon as SpesialSubject).showName
        } else {
            ""
        }
    }


}
