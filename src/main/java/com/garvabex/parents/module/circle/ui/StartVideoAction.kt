/*
 * A no-argument callback on the detail activity. It starts the video player, switches the stop
 * button to its small stop icon and hides the play overlay image.
 */
package com.garvabex.parents.module.circle.ui

import android.widget.ImageView
import com.garvabex.parents.R
import com.garvabex.parents.extention.gone
import com.garvabex.parents.player.HtMediaPlayer

internal class StartVideoAction(private val activity: SeriaClassDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.findViewById<HtMediaPlayer>(R.id.series_video_detail).startVideo()
        activity.findViewById<ImageView>(R.id.stop).setImageResource(R.mipmap.stop_small)
        activity.findViewById<ImageView>(R.id.iv_series_video_play).gone()
    }

}
