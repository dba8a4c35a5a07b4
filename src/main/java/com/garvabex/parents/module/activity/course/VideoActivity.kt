/*
 * Plays one video whose path and title arrive as intent extras, and keeps a custom controller, the
 * window flags and the activity lifecycle in step with the player. Playback starts from initData.
 * On WiFi it starts at once. On other networks it waits for the user to confirm in a hint dialog,
 * and declining closes the screen. Until initVideo runs, mediaController is null, so every
 * listener and configuration callback reaches it through a null-tolerant call. Rotation to
 * landscape switches the controller layout and makes the window fullscreen, and Back in landscape
 * first returns to portrait.
 */
package com.garvabex.parents.module.activity.course

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.view.WindowManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.dialog.StreamHintDialog
import com.garvabex.parents.extention.checkHttps
import com.garvabex.parents.utils.NetworkHelper
import com.garvabex.parents.widget.video.CustomMediaController
import com.garvabex.parents.widget.video.CustomVideoView
import kotlinx.android.synthetic.main.activity_video_play.*
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 视频播放界面
 */
class VideoActivity : BaseStateTitleActivity(), CancelAdapt {
    /**
     * Lazy, so the extra is only read and passed through checkHttps when initVideo first sets the
     * path.
     */
    private val videoPath: String by lazy { intent.getStringExtra(videoPathKey).checkHttps() }
    private val videoTitle: String? by lazy { intent.getStringExtra(videoTitleKey) }
    private var mediaController: CustomMediaController? = null

    companion object {
        const val videoPathKey = "videoPathKey"
        const val videoTitleKey = "videoTitle"
    }

    private var currentPosition = -1
    override fun getTitleContent(): String {
        // An absent or empty title extra falls back to the generic label.
        return if (videoTitle.isNullOrEmpty()) "视频" else videoTitle!!
    }

    override fun initView() {
        //添加监听
        video_view.setMediaControllListener(object : CustomVideoView.MediaControllListener {
            override fun onStart() {
                //播放视频时）
                setViewState(2)
                mediaController?.changePlayState(true)
            }

            override fun onPause() {
                //点击暂停时
                video_view.pause()
                mediaController?.changePlayState(false)
            }

            override fun onStop() {
                //播放暂停时（onPause时）
                mediaController?.changePlayState(false)
            }

            override fun onComplete() {
                //播放完成时
                video_view.seekTo(0)
                video_view.pause()
                mediaController?.changePlayState(false)
            }
        })
    }

    override fun initData() {
        // 非 WiFi 网络下先提示流量消耗
        if (NetworkHelper.isWifi(this)) {
            initVideo()
        } else {
            // The first callback, on decline, finishes the activity. The second builds and starts
            // the player, so nothing is loaded until the user agrees.
            StreamHintDialog(this, { finish() }, { initVideo() }).show()
        }
    }

    /**
     * 初始化播放器
     */
    private fun initVideo() {
        // The controller is assigned before start(), so the listener's changePlayState calls have
        // a target once playback begins.
        mediaController = CustomMediaController(this).setTitleBar(titleView).setPlayerParent(player_parent).setPlayer(video_view).build()
        video_view.setVideoPath(videoPath)
        video_view.start()
    }

    override fun onPause() {
        super.onPause()
        video_view.pause()
    }

    override fun onResume() {
        super.onResume()
        video_view.resume()
    }

    override fun onDestroy() {
        // Playback is stopped before the base class tears the activity down.
        video_view.stopPlayback()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This reads requestedOrientation, not newConfig. With LANDSCAPE requested,
        // switchOrientation gets false and fullScreen gets true, and any other request gives the
        // reverse.
        mediaController?.switchOrientation(requestedOrientation != SCREEN_ORIENTATION_LANDSCAPE)
        fullScreen(requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun onBackPressed() {
        // In landscape, Back only rotates to portrait. A second Back then leaves the screen.
        if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            return
        }
        super.onBackPressed()
    }

    private fun fullScreen(enable: Boolean) {
        if (enable) {
            val lp = window.attributes
            // Setting ORs the flag in and clearing ANDs with its inverse, so any other window
            // flags stay as they were.
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            val attr = window.attributes
            attr.flags = attr.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
            window.attributes = attr
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun isDefaultLoading(): Boolean {
        return true
    }
}
