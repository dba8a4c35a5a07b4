package com.garvabex.parents.player

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 系统 VideoView 加上播放状态回调：
 * [MediaControllListener] 报告开始、被打断（失去音频焦点）、停止和播放完成；
 * [OnPlayingListener] 在播放中每 500 ms 回调一次，用于刷新进度。
 */
class CustomVideoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    interface MediaControllListener {
        fun onStart()
        fun onPause()
        fun onStop()
        fun onComplete()
    }

    interface OnPlayingListener {
        fun onPlaying()
    }

    private var mediaControllListener: MediaControllListener? = null
    private var onPlayingListener: OnPlayingListener? = null
    private val progressHandler = Handler(Looper.getMainLooper())
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val progressRunnable = object : Runnable {
        override fun run() {
            if (isPlaying) {
                onPlayingListener?.onPlaying()
            }
            progressHandler.postDelayed(this, 500)
        }
    }

    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (isPlaying) {
                mediaControllListener?.onPause()
            }
        }
    }

    init {
        setOnPreparedListener {
            mediaControllListener?.onStart()
        }
        setOnCompletionListener {
            mediaControllListener?.onComplete()
        }
    }

    fun setMediaControllListener(listener: MediaControllListener) {
        mediaControllListener = listener
    }

    fun setOnPlayingListener(listener: OnPlayingListener) {
        onPlayingListener = listener
    }

    override fun start() {
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        super.start()
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    override fun stopPlayback() {
        super.stopPlayback()
        progressHandler.removeCallbacks(progressRunnable)
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(audioFocusListener)
        mediaControllListener?.onStop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressHandler.removeCallbacks(progressRunnable)
    }
}
