/*
 * Plays one ParentClassData video in an HtMediaPlayer with custom overlay controls, and shows its
 * title, author, tags, browse and point counts and a grid of recommended videos. parentClassData
 * must be set before initView, which wires the player callbacks, seek bar, buttons and point
 * toggle, while initVideo fills in the text and prepares the player source. Presenter callbacks
 * feed the recommendation grid (onGetParentRecommendVideo) and the point toggle (onPointComplete).
 * isPauseVideo, isNeverStartPlay and isPausedByLifecycle are shared by the control clicks, seek
 * bar and lifecycle methods. mHandler hides the controls after a 4000 ms delay.
 */
package com.garvabex.parents.module.main.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.CommonUtils
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.extention.formatCount
import com.garvabex.parents.extention.getScreenWidth
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.setUserShapeDrawableNoBorder
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.dialog.StreamHintDialog
import com.garvabex.parents.module.course.contract.ParentClassContract
import com.garvabex.parents.module.course.presenter.ParentClassPresenter
import com.garvabex.parents.module.main.adapter.MainParentClassAdapter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.event.PointEvent
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.PointRequest
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.player.HtMediaPlayer
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.NetworkHelper
import com.garvabex.parents.utils.TimeFormatHelper
import com.garvabex.parents.widget.CustomGridView
import com.garvabex.parents.widget.FlowLayout

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 课堂播放Activity
 */
class ParentClassroomActivity : BaseMvpActivity<ParentClassContract.Presenter>(), ParentClassContract.View {


    /**
     * Each view is looked up on first access, so none may be read before the layout is set, and
     * each is null if its id is missing from the layout.
     */
    private val rootNavigationView: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.root_layout) }
    private val myGridView: CustomGridView? by lazy { findViewById<CustomGridView>(R.id.cgv_recomend) }
    private val rlVideoSurfaceView: RelativeLayout? by lazy { findViewById<RelativeLayout>(R.id.rl_video_container) }
    private val stop: ImageView? by lazy { findViewById<ImageView>(R.id.stop) }
    private val voice: ImageView? by lazy { findViewById<ImageView>(R.id.voice) }
    private val requestOrientation: ImageView? by lazy { findViewById<ImageView>(R.id.request_orien) }
    private val timeline: SeekBar? by lazy { findViewById<SeekBar>(R.id.timeline) }
    private val timeProcess: TextView? by lazy { findViewById<TextView>(R.id.timeProcess) }
    private val videoControllerLayout: View? by lazy { findViewById<View>(R.id.video_play_control) }
    private val videoIconLayout: ImageView? by lazy { findViewById<ImageView>(R.id.iv_video_play) }
    private val userIcon: ImageView? by lazy { findViewById<ImageView>(R.id.iv_user_head) }
    private val hongLiang: TextView? by lazy { findViewById<TextView>(R.id.tv_star_count) }
    private val titleView: View? by lazy { findViewById<View>(R.id.titleView) }
    private val videoDetail: HtMediaPlayer? by lazy { findViewById<HtMediaPlayer>(R.id.mp_video_detail) }
    private val cgvRecomendTitle: TextView? by lazy { findViewById<TextView>(R.id.cgv_recomend_title) }
    private val tvVideoName: TextView? by lazy { findViewById<TextView>(R.id.tv_video_name) }
    private val tvViewerCount: TextView? by lazy { findViewById<TextView>(R.id.tv_viewer_count) }
    private val tvUserName: TextView? by lazy { findViewById<TextView>(R.id.tv_user_name) }
    private val tvVideoDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_video_desc) }
    private val vTagContainer: FlowLayout? by lazy { findViewById<FlowLayout>(R.id.video_desc_tag) }
    private var mLabelBtnBg: GradientDrawable? = null

    /**
     * Set only by the orientation button; the layout change itself happens in
     * onConfigurationChanged, which reads requestedOrientation instead.
     */
    private var isFullScreen = false
    private var isMute = false
    private var isShowController = false
    @JvmField
    var parentClassData: ParentClassData? = null
    /**
     * Read from the root layout's params rather than measured; it is used as the video height in
     * landscape.
     */
    private var screenHeight = 0
    /**
     * A 16:9 height from the screen width, using integer division: a 1080 px width gives 1080 * 9
     * / 16 = 607.
     */
    private var smallHeight = 0

    /**
     * Stays true until the first setPlayerStatus call, which uses it to choose startVideo over
     * goOnPlayOnResume.
     */
    private var isNeverStartPlay = true
    /**
     * Starts as true because nothing plays until the user taps play.
     */
    private var isPauseVideo = true
    /**
     * Marks a pause made by onPause, so onResume undoes only that pause and never a pause the user
     * made.
     */
    private var isPausedByLifecycle = false

    private var bitmapDisposable: Disposable? = null

    /**
     * Hides the control bar and the big play icon on any message. Only what = 0 is posted, with a
     * 4000 ms delay, and removeMessages(0) cancels a pending hide.
     */
    internal var mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            videoControllerLayout?.gone()
            videoIconLayout?.gone()
            isShowController = false
        }
    }

    override fun getTitleContent(): String {
        return resources.getString(R.string.parent_class_title)
    }

    override fun initView() {
        if (parentClassData == null) {
            ToastUtil.showToast(getString(R.string.hint_net_loading_fails))
            finish()
        } else {
            // 获取推荐列表
            if (LoginManager.instance.isLogin()) {
                // Recommendations are requested only when the item did not come from "home". A
                // logged-in user's id is sent; otherwise null is sent.
                if (parentClassData!!.from != "home") {
                    mPresenter.getParentRecommendVideo(parentClassData!!.from, parentClassData!!.id, UserManager.instance.getUserId())
                }
            } else {
                if (parentClassData!!.from != "home") {
                    mPresenter.getParentRecommendVideo(parentClassData!!.from, parentClassData!!.id, null)
                }
            }
            // One rounded light-gray drawable with a 3 dp radius, shared as the background of
            // every tag view from initTagData.
            mLabelBtnBg = CustomApplication.context?.setUserShapeDrawableNoBorder(CustomApplication.context.dp2px(3f).toFloat(), Color.parseColor("#FFF6F6F6"))
            screenHeight = rootNavigationView?.layoutParams!!.height
            smallHeight = this.getScreenWidth() * 9 / 16
            // Portrait starts at the 16:9 height; fullScreen switches between this height and
            // screenHeight.
            val layoutParams = rlVideoSurfaceView!!.layoutParams
            layoutParams.height = smallHeight
            rlVideoSurfaceView!!.layoutParams = layoutParams
            // Loads a poster frame from the video path. A null frame arrives as an error and is
            // only logged. The disposable is kept so onDestroy can cancel it.
            bitmapDisposable = getBitmapObservable(parentClassData?.videoPath?.checkScheme()).subscribe({
                if (it != null) {
                    videoDetail?.posterImageView?.setImageBitmap(it)
                }
            }, {
                LogUtils.e("Bitmap is null")
            })
            // Shows the paused state at first: the small play icon and the big center play icon,
            // which also toggles playback.
            stop?.setImageResource(R.mipmap.play_small)
            videoIconLayout?.visible()
            videoIconLayout?.setOnClickListener {
                setPlayerStatus()
            }
            videoDetail?.setVideoCallback(object : HtMediaPlayer.IVideoCallback {
                override fun onProgress(progress: Int, position: Int, duration: Int) {
                    // The duration > 0 check avoids dividing by zero. Example: position 30000 ms
                    // and duration 120000 ms show 30 s / 120 s and set the bar to 30000 * 100 /
                    // 120000 = 25.
                    if (duration > 0) {
                        timeProcess?.setText(TimeFormatHelper.formatTime(position / 1000) + "/" + TimeFormatHelper.formatTime(duration / 1000))
                        timeline?.setProgress(position * 100 / duration)
                    }
                }

                override fun onComplete() {
                    StatisticsUtil.track(EventParamEnum.FAMILY_PARENTSCOURSE_PLAY_COMPLETE.eventName,JSONObject().put("video_id", parentClassData?.id))

                }

                override fun clickPosterImage(v: View?) {
                    changeControllerState()
                }

                // Only ACTION_UP is consumed, so one tap toggles the controls once, and other
                // events pass on.
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        changeControllerState()
                        return true
                    }
                    return false
                }

                // Resets the icons to the paused look without changing isPauseVideo. The dialog's
                // second callback calls setPlayerStatus, which acts on whatever isPauseVideo holds
                // then.
                override fun showWifiDialog() {
                    stop?.setImageResource(R.mipmap.play_small)
                    videoIconLayout?.visible()
                    StreamHintDialog(this@ParentClassroomActivity, {}, { setPlayerStatus() }).show()
                }

                override fun onPlayStart() {
                    // Keeps the shared flag in step when playback actually begins, so onPause and
                    // the seek bar treat the video as playing.
                    isPauseVideo = false
                    StatisticsUtil.track(EventParamEnum.FAMILY_PARENTSCOURSE_PLAY_START.eventName,JSONObject().put("video_id", parentClassData?.id))
                }


            })

            timeline?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // True only while the user drags, so the setProgress calls from onProgress do not
                // cause seeks.
                var isTouch = false
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Cancels a pending auto-hide and pauses the player for the drag, without
                    // changing isPauseVideo.
                    mHandler!!.removeMessages(0)
                    isTouch = true
                    if (videoDetail?.mediaInterface != null) {
                        videoDetail?.mediaInterface?.pause()
                    }
                    stop?.setImageResource(R.mipmap.play_small)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Re-arms the 4 s auto-hide only if the controls are still visible. Playback
                    // resumes only if the user had not paused it.
                    if (videoControllerLayout?.visibility == View.VISIBLE && mHandler != null) {
                        mHandler!!.sendEmptyMessageDelayed(0, 4000)
                    }
                    isTouch = false
                    if (!isPauseVideo && videoDetail?.mediaInterface != null) {
                        videoDetail?.mediaInterface?.start()
                    }
                    if (!isPauseVideo) stop?.setImageResource(R.mipmap.stop_small)
                }

                override fun onProgressChanged(seekBar: SeekBar, precent: Int, b: Boolean) {
                    if (isTouch && videoDetail?.mediaInterface != null) {
                        val duration = videoDetail!!.duration
                        // Seek target in ms is duration * progress / 100. Example: duration 120000
                        // and progress 25 give 3000000 / 100 = 30000.
                        val time = duration * seekBar.progress
                        val mediaPlayer = videoDetail?.mediaInterface
                        mediaPlayer?.seekTo(time / 100)
                    }
                }

            })
            stop?.setOnClickListener {
                // Starting from a paused state off Wi-Fi opens StreamHintDialog. Its second
                // callback calls setPlayerStatus, which starts the player on confirmation.
                if (isPauseVideo && !NetworkHelper.isWifi(this@ParentClassroomActivity)) {//当前是否wifi
                    StreamHintDialog(this@ParentClassroomActivity, {}, { setPlayerStatus() }).show()
                } else {
                    setPlayerStatus()
                }
            }


            voice?.setOnClickListener {
                setPlayerVolume()
            }
            requestOrientation?.setOnClickListener {
                // The icon is chosen from the state before the flip, so it shows the icon for the
                // state being entered. The layout change follows in onConfigurationChanged.
                this.requestOrientation?.setImageResource(if (isFullScreen) R.mipmap.full_screen else R.mipmap.no_full_screen)
                if (isFullScreen) {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    isFullScreen = false
                } else {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    isFullScreen = true
                }
            }

            // Toggles the point on this item. The new status sent is 1 when the stored status
            // reads 0, and 0 otherwise. A guest sees LoginDialog first, and the same request is
            // sent only after the login succeeds.
            DealDoubleClickHelper.click(hongLiang!!) {
                if (!LoginManager.instance.isLogin()) {
                    LoginDialog(this)
                            .setLoginCallback(object : LoginDialog.ILoginCallback {
                                override fun onLoginSuccess() {
                                    parentClassData!!.apply {
                                        mPresenter.onPoint(from, PointRequest(id, if (VideoListActivity.getPointStatus(id, pointStatus) == 0) 1 else 0, "video"))
                                    }
                                }
                            }).show()
                    return@click
                }
                parentClassData!!.apply {
                    mPresenter.onPoint(from, PointRequest(id, if (VideoListActivity.getPointStatus(parentClassData!!.id,parentClassData!!.pointStatus) == 0) 1 else 0, "video"))
                }
            }
        }


    }

    /**
     * The pending hide is removed first, so an old message cannot hide controls that were just
     * shown. Showing schedules a new hide after 4 s. Only the control bar is toggled here, not the
     * big play icon.
     */
    private fun changeControllerState() {
        mHandler?.removeMessages(0)
        if (isShowController) {
            videoControllerLayout?.gone()
            isShowController = false
        } else {
            videoControllerLayout?.visible()
            isShowController = true
            mHandler?.sendEmptyMessageDelayed(0, 4000);
        }
    }

    /**
     * Runs after the server confirms a point toggle and flips the local state from the stored
     * status. Status 1 switches to the gray star, decrements the count and sets pointStatus to 0.
     * Any other value switches to the orange star and increments it. Example: realPoint 10 with
     * status 1 becomes 9.
     */
    private fun setPointState() {
        var count = parentClassData!!.realPoint
        if (VideoListActivity.getPointStatus(parentClassData!!.id,parentClassData!!.pointStatus) == 1) {
            // 已经赞了
            val d = ContextCompat.getDrawable(this@ParentClassroomActivity, R.mipmap.icon_parent_classroom_star_normal)
            hongLiang?.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
            hongLiang?.compoundDrawablePadding = dp2px(2f)
            hongLiang?.setTextColor(Color.parseColor("#ff999999"))
            count -= 1
            parentClassData!!.pointStatus = 0 // 未点赞
            VideoListActivity.saveRealPointCount(parentClassData!!.id,parentClassData!!.realPoint,-1)
            VideoListActivity.savePointStatus(parentClassData!!.id,1)
        } else {

            val d = ContextCompat.getDrawable(this@ParentClassroomActivity, R.mipmap.icon_parent_classroom_star_press)
            hongLiang?.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
            hongLiang?.compoundDrawablePadding = dp2px(2f)
            hongLiang?.setTextColor(Color.parseColor("#ffff8134"))
            count += 1
            parentClassData!!.pointStatus = 1 // 已点赞
            VideoListActivity.saveRealPointCount(parentClassData!!.id,parentClassData!!.realPoint,1)
            VideoListActivity.savePointStatus(parentClassData!!.id,0)
        }
        // The label shows the count stored by VideoListActivity, while realPoint on the item takes
        // the local count in the next step.
        hongLiang?.text = VideoListActivity.getRealPointCount(parentClassData!!.id)!!.formatCount()
        parentClassData?.realPoint = count
        // Posted after pointStatus and realPoint are updated, so subscribers receive the new
        // state.
        EventBus.getDefault().post(PointEvent("ParentClass", parentClassData!!.id, VideoListActivity.getPointStatus(parentClassData!!.id,parentClassData!!.pointStatus), parentClassData!!.realPoint))
        StatisticsUtil.track(EventParamEnum.FAMILY_PARENTSCOURSE_VIDEO_LIKE_CLICK.eventName, JSONObject().put("course_id", parentClassData!!.id).put("point_status",VideoListActivity.getPointStatus(parentClassData!!.id,parentClassData!!.pointStatus)))

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Full screen follows the orientation this activity requested, not newConfig.orientation.
        fullScreen(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    /**
     * 全屏模式的切换
     */
    private fun fullScreen(enable: Boolean) {
        if (enable) {
            //切换到横屏模式
            //设置全屏
            val layoutParams = rlVideoSurfaceView!!.layoutParams
            // Landscape uses the root layout height from initView and hides the title bar.
            layoutParams.height = screenHeight
            rlVideoSurfaceView!!.layoutParams = layoutParams
            titleView?.visibility = View.GONE
            val attrs = window.attributes
            // FLAG_FULLSCREEN is ORed into the window attributes and written back.
            // FLAG_LAYOUT_NO_LIMITS is then added so the window may extend past the screen
            // decorations.
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attrs
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            //切换到竖屏模式
            val layoutParams = rlVideoSurfaceView!!.layoutParams
            layoutParams.height = smallHeight
            rlVideoSurfaceView!!.layoutParams = layoutParams
            titleView?.visibility = View.VISIBLE
            val attrs = window.attributes
            // Clears only the FLAG_FULLSCREEN bit with an inverted mask, so the other window flags
            // stay as they were.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attrs
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        }
    }

    override fun initData() {
        initVideo()
    }

    /**
     * 填充视频信息并准备播放器
     */
    private fun initVideo() {
        // Does nothing when parentClassData is null; initView finishes the activity in that case.
        parentClassData?.let {
            initTagData(it.courseType)
            tvVideoName?.setText(it.videoName)//视频名称
            tvUserName?.setText(it.nickName)//用户名称
            tvVideoDesc?.setText(it.courseDesc)//视频描述
            var browseCount = VideoListActivity.getBrowseCount(parentClassData!!.id)
            // Prefers the count stored by VideoListActivity when it is above 0, and falls back to
            // realBrowse from the item. getBrowseCount must not return null because of the !!.
            val currentBrowseCount = if (browseCount!! > 0) VideoListActivity.getBrowseCount(parentClassData!!.id)!! else it.realBrowse
            tvViewerCount?.text = String.format("%s人浏览", currentBrowseCount.formatCount())

            // Same rule as the browse count: a stored point count above 0 wins; otherwise
            // realPoint from the item is shown.
            val currentPointCount = if (VideoListActivity.getRealPointCount(parentClassData!!.id)!! > 0) VideoListActivity.getRealPointCount(parentClassData!!.id)!!.formatCount() else it.realPoint.formatCount()
            hongLiang?.text = "$currentPointCount"
            // 设置点赞状态
            if (VideoListActivity.getPointStatus(parentClassData!!.id,parentClassData!!.pointStatus) == 0) {
                val d = ContextCompat.getDrawable(this@ParentClassroomActivity, R.mipmap.icon_parent_classroom_star_normal)
                hongLiang?.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
                hongLiang?.setTextColor(Color.parseColor("#ff999999"))
            } else {
                val d = ContextCompat.getDrawable(this@ParentClassroomActivity, R.mipmap.icon_parent_classroom_star_press)
                hongLiang?.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
                hongLiang?.setTextColor(Color.parseColor("#ffff8134"))
            }

            userIcon?.let { it1 -> HtGlide.loadCircleImage(this, it1, it.headPortrait.checkScheme(), R.mipmap.default_head) }
            // Only sets the video source. Playback starts later, through setPlayerStatus.
            videoDetail?.setUp(it.videoPath.checkScheme(), "","0".toInt())
            // Reports the view to the server, then stores the item's realBrowse under its id for
            // the next screen that reads it.
            mPresenter.onBrowse(it.from, BrowseRequest(it.id, "video"))
            VideoListActivity.saveBrowseCount(it.id,parentClassData!!.realBrowse)
        }


    }

    private fun initTagData(tags: String?) {
        // 设置标签
        vTagContainer?.removeAllViews()
        // Tags are split on "&", and each piece becomes one TextView. Example: "a&b" gives two
        // tags, and "a&&b" gives three, one of them empty. The container is cleared first, so
        // repeat calls do not duplicate tags.
        if (!tags.isNullOrEmpty()) {
            val tagStrArray = tags.split("&")
            tagStrArray.forEach { t ->
                val tagView = LayoutInflater.from(CustomApplication.context).inflate(R.layout.view_parent_classroom_tag, vTagContainer, false) as TextView
                tagView.text = t
                tagView.background = mLabelBtnBg
                vTagContainer?.addView(tagView)
            }
        }
    }

    /**
     * Toggles between playing and paused. The first play calls startVideo, and later plays resume.
     * isNeverStartPlay is cleared on both paths, so the first call, even a pause, ends the
     * start-from-scratch path.
     */
    private fun setPlayerStatus() {
        if (isPauseVideo) {
            //设置为播放的状态
            if (isNeverStartPlay) {
                videoDetail?.startVideo()
            } else {
                HtMediaPlayer.goOnPlayOnResume()
            }
            stop?.setImageResource(R.mipmap.stop_small)
            videoIconLayout?.gone()
            isPauseVideo = false
        } else {
            //设置为暂停的状态
            HtMediaPlayer.goOnPlayOnPause()
            stop?.setImageResource(R.mipmap.play_small)
            videoIconLayout?.visible()
            isPauseVideo = true
        }
        isNeverStartPlay = false
    }

    /**
     * 设置播放的音量
     */
    private fun setPlayerVolume() {
        //主要是设置音量的大小
        if (isMute) {
            //设置为声音播放
            videoDetail?.setVolume(1f, 1f)
            voice?.setImageResource(R.mipmap.icon_voice_val)
            isMute = false
        } else {
            //设置为静音
            videoDetail?.setVolume(0f, 0f)
            voice?.setImageResource(R.mipmap.slience)
            isMute = true
        }
    }


    override fun onWifiTo4G() {
        super.onWifiTo4G()
    }

    override fun onNetUnConnected() {
        super.onNetUnConnected()
        // Releases every player when the network drops. The local play flags and icons are not
        // reset here.
        HtMediaPlayer.releaseAllVideos()
    }

    override fun onBackPressedSupport() {
        //返回需要的设置操作
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressedSupport()
        }

    }

    override fun onResume() {
        super.onResume()
        // Auto-resume happens only once playback has been started. Only a pause made in onPause
        // is undone here, so a video the user paused stays paused.
        if (!isNeverStartPlay) {
            if (isPauseVideo && isPausedByLifecycle) {
                isPausedByLifecycle = false
                stop?.setImageResource(R.mipmap.stop_small)
                videoIconLayout?.gone()
                HtMediaPlayer.goOnPlayOnResume()
                isPauseVideo = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a playing video and marks the pause as made by the lifecycle, so onResume
        // can undo it.
        if (!isPauseVideo) {
            HtMediaPlayer.goOnPlayOnPause()
            isPauseVideo = true
            isPausedByLifecycle = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes all handler messages and cancels the poster load, so neither runs after destroy,
        // then releases the players.
        mHandler?.removeCallbacksAndMessages(null)
        bitmapDisposable?.dispose()
        HtMediaPlayer.releaseAllVideos()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play_detail
    }

    override fun createPresenter(): ParentClassContract.Presenter = ParentClassPresenter()

    override fun onGetParentRecommendVideo(data: MutableList<ParentClassData>?) {
        // The title is shown even when data is null, in which case the grid stays empty.
        cgvRecomendTitle?.visibility = View.VISIBLE
        data?.let { it2 ->
            MainParentClassAdapter(this, it2).let {
                myGridView?.adapter = it
                // A tapped card opens the same classroom route with that item as parentClassData
                // and records the click with pageName "detailpage".
                myGridView?.setOnItemClickListener { parent, view, position, id ->
                    RouterEnter(this).build("/course/video_parent_classroom")
                            .push(hashMapOf("parentClassData" to it2[position]))
                    StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_PARENTSCOURSE_VIDEOCARD_CLICK.eventName,JSONObject().put("video_id", it2[position].id).put("pageName","detailpage"))
                }

            }
        }

    }

    /**
     * Updates the point UI only after the server confirms, through setPointState.
     */
    override fun onPointComplete() {
        // 执行点赞完成，设置点赞状态
        // 判断一下点赞状态
        setPointState()
    }

    private fun getBitmapObservable(videoPath: String?): Observable<Bitmap> {
        // Emits one bitmap and completes, or errors when CommonUtils returns null, which sends
        // initView's subscriber to its logging branch. The stream is composed with
        // RxTransform.executor2main().
        return Observable.create<Bitmap> { t: ObservableEmitter<Bitmap> ->
            val bitmap = CommonUtils.getVideoCoverImg(videoPath, 1000 * 1000L)
            if (bitmap != null) {
                t.onNext(bitmap)
                t.onComplete()
            } else {
                t.onError(IllegalArgumentException("bitmap is null"))
            }
        }.compose(RxTransform.executor2main())
    }

    /**
     * The browse report's result is not used on this screen.
     */
    override fun onBrowseComplete() {
    }

    /**
     * Network errors from the presenter are ignored here, so a failed point request leaves the
     * point UI unchanged.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
    }

}
