/*
 * Runs a two-step flow inside one frame by swapping between two fragments, each created lazily and
 * then reused. currentPage records which fragment is shown. The title-bar left button and the
 * system back key both use it: on the second step they return to the first step, and on the first
 * step they close the screen.
 */
package com.garvabex.parents.module.account.ui.activity

import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.module.account.ui.fragment.ModLoginAccountFirst
import com.garvabex.parents.module.account.ui.fragment.ModLoginAccountSecond
import com.garvabex.parents.utils.FraAttachActManager

class ModLoginAccountActivity : BaseStateTitleActivity() {

    private val modFragmentFirst by lazy { ModLoginAccountFirst() }
    private val modFragmentSecond by lazy { ModLoginAccountSecond() }

    /**
     * 0 means the first fragment is shown and 1 means the second; changeFragment is the only place
     * that updates it.
     */
    private var currentPage = 0

    override fun getLayoutId(): Int {
        return R.layout.content_frame
    }

    override fun getTitleContent(): String {
        return resources.getString(R.string.title_mod_bind_phone)
    }

    override fun initData() {
    }

    override fun initView() {
        changeFragment(currentPage)
        setLeftBtnClickAction {
            if (currentPage == 1) {
                changeFragment(0)
            } else {
                finish()
            }
        }

    }


    /**
     * Any page other than 0 counts as the second step; for example, changeFragment(2) shows
     * modFragmentSecond and sets currentPage to 1.
     */
    fun changeFragment(page: Int) {
        if (page == 0) {
            FraAttachActManager.showFragmentToActivity(
                supportFragmentManager,
                modFragmentFirst,
                R.id.frame_content
            )
        } else {
            FraAttachActManager.showFragmentToActivity(
                supportFragmentManager,
                modFragmentSecond,
                R.id.frame_content
            )
        }
        currentPage = if (page == 0) 0 else 1
    }

    /**
     * Mirrors the left-button handler so that the hardware back key also steps back to the first
     * fragment instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (currentPage == 1) {
            changeFragment(0)
        } else {
            super.onBackPressed()
        }
    }
}
