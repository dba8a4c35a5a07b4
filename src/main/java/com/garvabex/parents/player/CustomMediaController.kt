/*
 * Builds an overlay of playback controls on top of a CustomVideoView and keeps it in step with
 * playback. The caller passes in the title bar, player, big play button and parent layout through
 * the chained setters, and then calls build(). build() needs the player and the parent to be set,
 * and it wires every listener. Single taps on the video toggle the overlay, and a Handler message
 * (what 0) hides it again after a delay. Dragging the seek bar pauses playback until the thumb is
 * released, and tags on the buttons carry the pause, mute and orientation toggles from one tap to
 * the next.
 */
package com.garvabex.parents.player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Message
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.utils.TimeFormatHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CustomMediaController(private val activity: Activity) {
    private var controllerView:View?=null

    private var requestOrien: ImageView? = null
    private var titleBar: View? = null
    private var player: CustomVideoView? = null
    private var playControl: ImageView? = null
    private var videoPlayView: View? = null
    private var playerParent: RelativeLayout? = null
    private var voiceSwitch: ImageView? = null
    private var timeProcess: TextView? = null
    private var seekBar: SeekBar? = null
    /**
     * Fed from the player's touch listener; only confirmed single taps are handled, and each one
     * toggles the overlay.
     */
    private val mGesde = GestureDetector(MSimpleGestureDectListener())

    /**
     * Any message hides the overlay; callers post what 0 with a delay and remove it to restart the
     * countdown. release() sets this to null, which is why the senders check it first.
     */
    internal var mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            controllerView!!.visibility = View.GONE
        }
    }

    init {
        // Inflating here means the inner views exist before any setter or build() runs.
        initView()
    }

    private fun initView() {
        // Inflated without a parent; build() gives it layout params and adds it to playerParent.
        controllerView =
                LayoutInflater.from(activity).inflate(R.layout.include_play_control, null, false)
        requestOrien=controllerView!!.findViewById(R.id.request_orien)
        playControl = controllerView!!.findViewById<ImageView>(R.id.stop)
        voiceSwitch = controllerView!!.findViewById<ImageView>(R.id.voice)
        timeProcess = controllerView!!.findViewById<TextView>(R.id.timeProcess)
        seekBar = controllerView!!.findViewById<SeekBar>(R.id.timeline)
    }

    fun setTitleBar(titleBar: View): CustomMediaController {
        this.titleBar = titleBar
        return this
    }

    fun setPlayer(player: CustomVideoView): CustomMediaController {
        this.player = player
        return this
    }

    /**
     * A big play button over the video: shown while paused, hidden while playing; a tap starts
     * playback.
     */
    fun setVideoPlayView(videoPlayView: View): CustomMediaController {
        this.videoPlayView = videoPlayView
        videoPlayView.setOnClickListener { view ->
            player!!.start()
            changePlayState(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        return this
    }

    fun setPlayerParent(playerParent: RelativeLayout): CustomMediaController {
        this.playerParent = playerParent
        return this
    }

    public fun build(): CustomMediaController {
        initListener()
        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Pins the overlay to the bottom edge of the player, so the player must already be set and
        // carry an id inside playerParent.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, player!!.getId())
        controllerView!!.layoutParams = params
        playerParent!!.addView(controllerView)
        // Starts hidden but still laid out; the first single tap on the video makes it visible.
        controllerView!!.visibility = View.INVISIBLE

        return this
    }

    private fun initListener() {
        playControl!!.setOnClickListener(object:View.OnClickListener{
            public override fun onClick(view:View) {
                var playState =(if(playControl!!.tag==null)false else view.tag as Boolean)
                // Pause or resume follows the player's real state, not the tag; the tag is only
                // flipped afterwards.
                if (player!!.isPlaying()) {
                    player!!.pause()
                    playControl!!.setImageResource(R.mipmap.play_small)
                } else {
                    player!!.start()
                    playControl!!.setImageResource(R.mipmap.stop_small)
                }
                playControl!!.setTag(!playState)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        voiceSwitch!!.setOnClickListener(object:View.OnClickListener{
            public override fun onClick(view:View) {
                // The tag holds whether sound is off; with no tag yet, the first tap counts as
                // sound on and mutes.
                val isSilence = (if(voiceSwitch!!.tag==null)false else voiceSwitch!!.tag as Boolean)
                voiceSwitch!!.setImageResource(if (isSilence) R.mipmap.icon_voice_val else R.mipmap.slience)
                voiceSwitch!!.setTag(!isSilence)
                val mAudioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Sets the music stream to 0 on mute and to 5 on unmute, with flags 0 so no system
                // volume UI shows; the volume from before the mute is not kept.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, if (isSilence) 5 else 0, 0)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        requestOrien!!.setOnClickListener(object:View.OnClickListener{
            public override fun onClick(view:View) {
                // With no tag yet the screen counts as portrait, so the first tap asks for
                // landscape; after that the tag follows each request.
                val isLandscape = (if(requestOrien!!.tag ==null)false else requestOrien!!.tag as Boolean)
                activity.setRequestedOrientation(if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                requestOrien!!.setTag(!isLandscape)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        seekBar!!.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener {
            // True only between the start and the end of a drag, so progress set by onPlaying does
            // not trigger a seek.
            private var isTouch = false

            fun isTouch():Boolean {
                return isTouch
            }

            fun setTouch(touch:Boolean) {
                isTouch = touch
            }

            override fun onProgressChanged(seekBar:SeekBar, precent:Int,
                                           fromUser:Boolean) {
                if (isTouch) {
                    // Treats progress as a percentage of the duration: at 40 with a 120000 ms
                    // duration it seeks to 48000 ms.
                    player!!.seekTo(player!!.duration * seekBar.progress / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar:SeekBar) {
                // Cancels the pending hide so the overlay stays up while dragging.
                mHandler!!.removeMessages(0)
                isTouch = true
                player!!.pause()
                playControl!!.setImageResource(R.mipmap.play_small)
            }

            override fun onStopTrackingTouch(seekBar:SeekBar) {
                if (controllerView!!.visibility == View.VISIBLE && mHandler != null) {
                    // Restarts a 4 s hide countdown, longer than the 2 s after a tap, only if the
                    // overlay is showing and release() has not run.
                    mHandler!!.sendEmptyMessageDelayed(0, 4000)
                }
                isTouch = false
                // Playback resumes after any drag, even if it was paused before the drag began.
                player!!.start()
                playControl!!.setImageResource(R.mipmap.stop_small)
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }

        })

        player!!.setOnPlayingListener(object:CustomVideoView.OnPlayingListener {
            public override fun onPlaying() {
                // Called by the player during playback; positions come in ms and are shown as
                // seconds.
                val current = player!!.getCurrentPosition()
                val total = player!!.getDuration()
                timeProcess!!.text = (TimeFormatHelper.formatTime((current / 1000))
                        + "/" + TimeFormatHelper.formatTime(total / 1000))
                // Percentage of playback: 30000 of 120000 ms gives 25; a length not known yet (0) shows none.
                seekBar!!.progress = if (total > 0) current * 100 / total else 0
            }
        })

        player!!.setOnTouchListener(object:View.OnTouchListener{
            public override fun onTouch(view:View, event:MotionEvent):Boolean {
                mGesde.onTouchEvent(event)
                // Consumes every touch so the gesture detector receives the whole event stream.
                return true
            }
        })
    }

    /**
     * Brings the big play button and the small play/pause icon in line with a play state decided
     * by the caller; it does not start or pause the player.
     */
    fun changePlayState(playState:Boolean) {
        videoPlayView?.visibility = if (playState) View.GONE else View.VISIBLE
        if (!playState) {
            playControl!!.setImageResource(R.mipmap.play_small)
        } else {
            playControl!!.setImageResource(R.mipmap.stop_small)
        }
    }

    /**
     * Stops the auto-hide timer and the progress updates; the controller is not used afterwards.
     */
    fun release() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        player?.setOnPlayingListener(null)
    }

    /**
     * Whatever tag says, the player is centred at full height and playerParent fills its
     * LinearLayout parent by weight. tag only picks whether the title bar shows (true shows it)
     * and which full-screen icon is used.
     */
    fun switchOrientation(tag:Boolean) {
        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        player!!.setLayoutParams(params)
        val params2 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        params2.weight = 1.0f
        playerParent!!.setLayoutParams(params2)
        titleBar!!.setVisibility(if (tag) View.VISIBLE else View.GONE)
        requestOrien!!.setImageResource(if (tag) R.mipmap.full_screen else R.mipmap.no_full_screen)
    }

    private inner class MSimpleGestureDectListener:GestureDetector.SimpleOnGestureListener() {
        public override fun onSingleTapConfirmed(e:MotionEvent):Boolean {
            if (controllerView!!.visibility == View.VISIBLE) {
                controllerView!!.visibility = View.INVISIBLE
            } else {
                controllerView!!.visibility = View.VISIBLE
            }
            // A tap that shows the overlay restarts a 2 s hide countdown. The handler hides with
            // GONE, which this check treats like INVISIBLE, so the next tap shows the overlay
            // again.
            if (controllerView!!.visibility == View.VISIBLE && mHandler != null) {
                mHandler!!.removeMessages(0)
                mHandler!!.sendEmptyMessageDelayed(0, 2000)
            }
            return true
        }
    }
}
