/*
 * Shows a static page whose only action opens a WeChat mini program at a fixed path through
 * WXManager. The page loads no data.
 */
package com.garvabex.parents.module.activity.mine

import android.widget.ImageView
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.sdk.WXManager

class OneCentClassActivity : BaseStateTitleActivity() {

    override fun initData() {

    }

    override fun getLayoutId() = R.layout.activity_one_cent

    override fun getTitleContent() = getString(R.string.title_one_cent)

    override fun initView() {
        val ivOpenMiniProgram: ImageView = findViewById(R.id.iv_open_mini_program)
        ivOpenMiniProgram.setOnClickListener {
            WXManager.launchMiniProgram(Constants.ConfigConstant.PATH_GIVE_LESSON_MINI_PROGRAM)
        }
    }
}
