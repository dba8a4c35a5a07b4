/*
 * Plays one video with a custom controller and asks before using mobile data. initData plays at
 * once on Wi-Fi. Otherwise it shows StreamHintDialog, whose first callback closes the activity and
 * whose second runs initVideo, which builds the controller and starts playback. onResume and
 * onWifiTo4G repeat that dialog when not on Wi-Fi. They use isPagePause to tell a return from the
 * background, and isStartedVideo to choose between resuming and a fresh initVideo. Landscape
 * orientation toggles the fullscreen window flags, and a back press in landscape returns to
 * portrait first.
 */
package com.garvabex.parents.module.main.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.WindowManager
import com.garvabex.parents.R
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.dialog.StreamHintDialog
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.player.CustomMediaController
import com.garvabex.parents.player.CustomVideoView
import com.garvabex.parents.utils.NetworkHelper
import kotlinx.android.synthetic.main.activity_base_state.titleView
import kotlinx.android.synthetic.main.activity_video_play.*

class VideoActivity : BaseStateTitleActivity() {

    // @JvmField exposes these as plain public fields without accessors, so outside code can assign
    // them directly.
    @JvmField
    var videoPath = ""
    @JvmField
    var videoTitle = ""
    @JvmField
    var videoPosition = 0

    // Stays null until initVideo runs. Every use goes through ?., so controller updates do nothing
    // before the first initVideo.
    private var mediaController: CustomMediaController? = null
    // Set in onPause and cleared at the end of onResume. onResume therefore rechecks the network
    // only after a real pause, and onWifiTo4G ignores switches while the page is in the
    // background.
    private var isPagePause = false
    // Becomes true on the player's first onStart callback. Until then, the dialog's continue paths
    // call initVideo instead of resume.
    private var isStartedVideo = false

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun getTitleContent(): String {
        return if (videoTitle.isNullOrEmpty()) "视频详情" else videoTitle
    }

    override fun initView() {
        // The progress indicator stays visible until the player's onStart callback, or onWifiTo4G,
        // hides it.
        setProgressState(true)
        //设置player监听
        video_view.setMediaControllListener(object : CustomVideoView.MediaControllListener {
            override fun onStart() {
                isStartedVideo = true
                setProgressState(false)
                mediaController?.changePlayState(true)
            }

            override fun onPause() {
                video_view.pause()
                mediaController?.changePlayState(false)

            }

            override fun onStop() {
                mediaController?.changePlayState(false)
            }

            override fun onComplete() {
                // Rewinding before pausing leaves the next play starting from the beginning.
                video_view.seekTo(0)
                video_view.pause()
                mediaController?.changePlayState(false)
            }

        })
    }

    override fun initData() {
        if (!NetworkHelper.isWifi(this@VideoActivity)) {
            StreamHintDialog(this@VideoActivity,
                {
                    finish()
                },
                {
                    initVideo()
                }
            ).show()
        } else {
            initVideo()
        }
    }

    // Each call builds a new controller wired to the title bar, play icon, player parent and video
    // view. The path is normalised by checkScheme before start.
    private fun initVideo() {

        mediaController = CustomMediaController(this@VideoActivity)
            .setTitleBar(titleView)
            .setVideoPlayView(iv_play)
            .setPlayerParent(player_parent)
            .setPlayer(video_view)
            .build()

        video_view.setVideoPath(videoPath.checkScheme())
        video_view.start()
    }

    override fun onPause() {
        super.onPause()
        isPagePause = true
        video_view.pause()
    }

    override fun onResume() {
        super.onResume()
        // Example: back from the background on Wi-Fi, playback restarts with start(). On mobile
        // data it stays paused until the dialog's second callback either resumes it or, if it
        // never started, runs initVideo.
        if (isPagePause) {
            if (!NetworkHelper.isWifi(this@VideoActivity)) {
                video_view.pause()
                mediaController?.changePlayState(false)

                StreamHintDialog(
                    this@VideoActivity,
                    {
                        finish()
                    },
                    {
                        if (isStartedVideo) {
                            video_view.resume()
                            mediaController?.changePlayState(true)
                        } else {
                            initVideo()
                        }
                    }
                ).show()
            } else {
                video_view.start()
                mediaController?.changePlayState(true)
            }
        }
        isPagePause = false

    }

    override fun onWifiTo4G() {
        super.onWifiTo4G()
        // While paused, the switch is skipped because onResume runs the same Wi-Fi check when the
        // page returns.
        if (isPagePause) {
            return
        }
        setProgressState(false)
        video_view.pause()
        mediaController?.changePlayState(false)
        StreamHintDialog(
            this@VideoActivity,
            {
                finish()
            },
            {
                if (isStartedVideo) {
                    video_view.resume()
                    mediaController?.changePlayState(true)
                } else {
                    initVideo()
                }
            }
        ).show()
    }

    override fun onDestroy() {
        // The player is stopped and the controller released before the base class tears down the
        // activity.
        video_view.stopPlayback()
        mediaController?.release()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The flag is true for every orientation except landscape; for example, portrait passes
        // true and landscape passes false.
        mediaController?.switchOrientation(requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        //调用全屏设置
        when (requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ->  //视频全屏 隐藏状态栏
                fullScreen(true)

            else -> {
                //退出全屏
                fullScreen(false)
            }
        }
    }


    override fun onBackPressedSupport() {
        // In landscape, back only rotates to portrait; back presses in any other orientation reach
        // the base handler.
        when (requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> super.onBackPressedSupport()
        }
    }

    private fun fullScreen(enable: Boolean) {
        if (enable) {
            val lp = window.attributes
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = lp
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            val attr = window.attributes
            // ANDing with the inverted flag removes only FLAG_FULLSCREEN and keeps every other
            // window flag.
            attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attr
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
}
