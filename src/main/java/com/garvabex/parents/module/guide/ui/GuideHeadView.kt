/*
 * Inflates view_guide_head into a FrameLayout and sets ic_head's image from a boy or girl set,
 * using the checked variants when asked to.
 */
package com.garvabex.parents.module.guide.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.garvabex.parents.R
import kotlinx.android.synthetic.main.view_guide_head.view.*

class GuideHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_guide_head, this)
    }

    // Holds the last checkstate passed to check.
    var mChecked = false

    // boy picks between the boy and girl resources, and mChecked picks the checked or plain
    // variant within that set.
    fun check(checkstate: Boolean, boy: Boolean) {
        mChecked = checkstate
        if (boy) {
            ic_head.setImageResource(if(mChecked) R.mipmap.ic_boy_checked else R.mipmap.ic_boy)
            ic_head.setImageResource(if(mChecked) R.mipmap.ic_boy_tip_checked else R.mipmap.ic_boy_tip)
        } else {
            ic_head.setImageResource(if(mChecked) R.mipmap.ic_girl_checked else R.mipmap.ic_girl)
            ic_head.setImageResource(if(mChecked) R.mipmap.ic_girl_tip_checked else R.mipmap.ic_girl_tip)
        }
    }
}
