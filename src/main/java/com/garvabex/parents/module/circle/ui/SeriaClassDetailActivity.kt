/*
 * Shows one series' lessons in a ListView below a video player. initData loads the lessons for the
 * template passed in the 'templete' extra and prepares one of them with play, which only sets up
 * the player. Playback itself starts in setPlayerStatus, reached through playOrAsk.
 * isNeverStartPlay and isPauseVideo hold the play state: play resets them and setPlayerStatus
 * flips them. The big play button, the stop button and list taps all go through this one switch.
 * The orientation button requests landscape, and back while in landscape returns to portrait
 * first.
 */
package com.garvabex.parents.module.circle.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.databinding.ItemSeriesDetailReadedBinding
import com.garvabex.parents.databinding.ItemSeriesDetailUnreadBinding
import com.garvabex.parents.dialog.StreamHintDialog
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.response.SeriaClassDetailBean
import com.garvabex.parents.net.bean.response.SeriaTempleteBean
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.player.HtMediaPlayer
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.NetworkHelper
import com.garvabex.parents.utils.TimeFormatHelper
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.disposables.Disposable

/**
 * Route /series/detail (extra templete): the lessons of one series. An open lesson plays in the
 * player on top, a locked one shows the lock; a learned lesson's row shows its summary. A tapped
 * lesson starts at once (off Wi-Fi after the mobile-data prompt).
 */
class SeriaClassDetailActivity : BaseStateTitleActivity() {

    /**
     * These views are looked up on first use rather than at construction, when no layout exists
     * yet.
     */
    private val player: HtMediaPlayer by lazy { findViewById<HtMediaPlayer>(R.id.series_video_detail) }
    private val bigPlay: ImageView by lazy { findViewById<ImageView>(R.id.iv_series_video_play) }
    private val stop: ImageView by lazy { findViewById<ImageView>(R.id.stop) }
    private val timeline: SeekBar by lazy { findViewById<SeekBar>(R.id.timeline) }
    private val lock: View by lazy { findViewById<View>(R.id.layout_lock) }

    /**
     * Null until beforeSetContentView reads the extra. While it is null the title is empty and
     * initData closes the screen.
     */
    private var templete: SeriaTempleteBean? = null
    /**
     * initData fills this list, and both the adapter and the item-click listener read it by
     * position. They must see the same list, so the adapter is notified after every refill.
     */
    private val plans = mutableListOf<SeriaClassDetailBean.Plan>()
    private var disposable: Disposable? = null
    /**
     * True until the prepared lesson has been started once. setPlayerStatus uses it to choose
     * between a fresh start and a resume.
     */
    private var isNeverStartPlay = true
    /**
     * True while nothing is playing. playOrAsk shows the mobile-data prompt only when starting
     * from this state.
     */
    private var isPauseVideo = true
    /**
     * Flipped by the voice button. Both channels are set to 0 when muted and to 1 otherwise.
     */
    private var isMute = false

    override fun getTitleContent(): String = templete?.name.orEmpty()

    override fun getLayoutId(): Int = R.layout.activity_series_detail

    override fun beforeSetContentView(savedInstanceState: Bundle?) {
        templete = intent.getSerializableExtra("templete") as SeriaTempleteBean?
    }

    override fun initView() {
        findViewById<ListView>(R.id.lv_series_detail).apply {
            adapter = PlanAdapter()
            setOnItemClickListener { _, _, position, _ ->
                val plan = plans[position]
                if (plan.isLock) {
                    ToastUtil.showToast(getString(R.string.hint_series_locked))
                } else {
                    // play resets the state to 'never started, paused', so playOrAsk then starts
                    // the tapped lesson from its beginning.
                    play(plan)
                    playOrAsk()
                }
            }
        }
        bigPlay.setOnClickListener { playOrAsk() }
        stop.setOnClickListener { playOrAsk() }
        findViewById<ImageView>(R.id.voice).setOnClickListener {
            isMute = !isMute
            player.setVolume(if (isMute) 0f else 1f, if (isMute) 0f else 1f)
            (it as ImageView).setImageResource(if (isMute) R.mipmap.slience else R.mipmap.icon_voice_val)
        }
        findViewById<ImageView>(R.id.request_orien).setOnClickListener {
            // Reads the orientation this screen last requested, not the device's, and switches to
            // the other one.
            val landscape = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (it as ImageView).setImageResource(if (landscape) R.mipmap.full_screen else R.mipmap.no_full_screen)
            requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        timeline.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Treats progress as a percent, matching onProgress below: progress 40 on a 300000
                // ms video seeks to 120000 ms.
                player.mediaInterface?.seekTo(player.duration * seekBar.progress / 100)
            }
        })
        player.setVideoCallback(object : HtMediaPlayer.IVideoCallback {
            override fun onProgress(progress: Int, position: Int, duration: Int) {
                // Skipped while duration is 0 to avoid dividing by it. Position 45000 of 180000 ms
                // sets the bar to 25; both times are passed to formatTime in seconds.
                if (duration > 0) {
                    findViewById<TextView>(R.id.timeProcess).text = TimeFormatHelper.formatTime(position / 1000) + "/" + TimeFormatHelper.formatTime(duration / 1000)
                    timeline.progress = position * 100 / duration
                }
            }

            override fun showWifiDialog() {}

            override fun onPlayStart() {}

            override fun onTouch(v: View?, event: MotionEvent): Boolean = false

            override fun clickPosterImage(view: View?) {}

            override fun onComplete() {}
        })
    }

    override fun initData() {
        // Without a template there is nothing to load, so the screen closes.
        val seria = templete ?: return finish()
        disposable = SubscribeObserver.toSubscriber1(
            DataTransformUtil.transformData(RetrofitManager.service.getSerailDetail(seria.subjectId, seria.templateId, true))
        ) {
            // An empty result leaves the current list and player as they were.
            if (it.isEmpty) return@toSubscriber1
            // The list is replaced, not appended to, so a repeated load does not duplicate rows.
            plans.clear()
            plans.addAll(it.get().planList)
            (findViewById<ListView>(R.id.lv_series_detail).adapter as BaseAdapter).notifyDataSetChanged()
            // The first lesson not learned yet is ready to play, else the first one.
            (plans.firstOrNull { plan -> !plan.isLock && !plan.isLearned } ?: plans.firstOrNull())?.let { plan -> play(plan) }
        }
    }

    /**
     * In landscape the player fills the screen, without the title and the lessons.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keyed to the orientation the orientation button requested, not to newConfig.
        val fullScreen = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val container = findViewById<View>(R.id.rl_video_container)
        // 210 dp in portrait, converted to pixels by dp2px.
        container.layoutParams.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else dp2px(210f)
        container.requestLayout()
        findViewById<View>(R.id.titleView).visibility = if (fullScreen) View.GONE else View.VISIBLE
    }

    private fun play(plan: SeriaClassDetailBean.Plan) {
        // Stops whatever is playing before the next lesson is set up. The flags go back to 'never
        // started, paused', so the next setPlayerStatus starts this lesson fresh.
        HtMediaPlayer.releaseAllVideos()
        isNeverStartPlay = true
        isPauseVideo = true
        stop.setImageResource(R.mipmap.play_small)
        // A locked lesson shows the lock overlay and hides the play button. The player is not set
        // up for it, so the released video stays released.
        if (plan.isLock) {
            lock.visible()
            bigPlay.gone()
            return
        }
        lock.gone()
        bigPlay.visible()
        // A null URL or title becomes an empty string, and checkScheme is applied to the URL
        // before setUp.
        player.setUp(plan.videoUrl.orEmpty().checkScheme(), plan.title.orEmpty(), 0)
    }

    /**
     * Off Wi-Fi, playing waits for the user to accept mobile data.
     */
    private fun playOrAsk() {
        // The prompt appears only when starting from paused while off Wi-Fi; pausing never asks.
        // In that case setPlayerStatus is not called here, and SetPlayerStatusAction is handed to
        // the dialog instead.
        if (isPauseVideo && !NetworkHelper.isWifi(this)) StreamHintDialog(this, {}, SetPlayerStatusAction(this)).show() else setPlayerStatus()
    }

    /**
     * Plays a paused lesson (the first time from the start), or pauses a playing one.
     */
    fun setPlayerStatus() {
        // Both flags are set after either start branch, so the next call pauses.
        if (isPauseVideo) {
            if (isNeverStartPlay) {
                StartVideoAction(this).invoke()
            } else {
                // A lesson that was already started resumes where it stopped instead of
                // restarting.
                HtMediaPlayer.goOnPlayOnResume()
                stop.setImageResource(R.mipmap.stop_small)
                bigPlay.gone()
            }
            isNeverStartPlay = false
            isPauseVideo = false
        } else {
            // Pausing shows the big play button again, so tapping it resumes.
            HtMediaPlayer.goOnPlayOnPause()
            stop.setImageResource(R.mipmap.play_small)
            bigPlay.visible()
            isPauseVideo = true
        }
    }

    override fun onBackPressedSupport() {
        // In landscape, back first goes through the orientation button's own click, which keeps
        // its icon in step. Only in portrait does back leave the screen.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            findViewById<ImageView>(R.id.request_orien).performClick()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses when the screen leaves the foreground. The state stays paused, so after returning
        // the user must tap to play.
        if (!isPauseVideo) setPlayerStatus()
    }

    override fun onDestroy() {
        // Cancels the lesson load so its callback cannot touch the views after destroy, then
        // releases the player.
        disposable?.dispose()
        HtMediaPlayer.releaseAllVideos()
        super.onDestroy()
    }

    private inner class PlanAdapter : BaseAdapter() {
        override fun getCount(): Int = plans.size

        override fun getItem(position: Int): Any = plans[position]

        /**
         * Ids are lesson ids, not positions.
         */
        override fun getItemId(position: Int): Long = plans[position].id.toLong()

        override fun getViewTypeCount(): Int = 2

        /**
         * Learned lessons use the read row and all others the unread row. With two types, a
         * recycled convertView always has the layout that bind() below expects.
         */
        override fun getItemViewType(position: Int): Int = if (plans[position].isLearned) 0 else 1

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val plan = plans[position]
            // Numbered from 1: position 0 with the title 'Intro' reads '1. Intro'.
            val title = "${position + 1}. ${plan.title.orEmpty()}"
            if (plan.isLearned) {
                // A recycled convertView is rebound; otherwise a new row is inflated.
                val row = convertView?.let { ItemSeriesDetailReadedBinding.bind(it) } ?: ItemSeriesDetailReadedBinding.inflate(layoutInflater, parent, false)
                row.tvSeriesTitle.text = title
                row.tvSeriesContent.text = plan.content
                return row.root
            }
            val row = convertView?.let { ItemSeriesDetailUnreadBinding.bind(it) } ?: ItemSeriesDetailUnreadBinding.inflate(layoutInflater, parent, false)
            // A locked lesson's numbered title is wrapped in the series_locked_title string.
            row.tvSeriesUnreadTitle.text = if (plan.isLock) getString(R.string.series_locked_title, title) else title
            return row.root
        }
    }
}
