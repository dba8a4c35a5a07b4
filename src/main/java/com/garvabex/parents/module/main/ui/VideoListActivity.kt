/*
 * Shows a vertical list of videos one full-screen page at a time, plays the page the snap helper
 * settles on, and lets the user like each video. initData may first ask about mobile data.
 * initVideo then wires the snap helper, adapter, layout manager and listeners, and starts the page
 * at scrollPosition; page 0 is started instead by the adapter when it binds that item. Each newly
 * settled page resets the old holder, plays the new one, raises its view count in the companion
 * maps and reports the view to the presenter. Likes update both the item bean and the companion
 * maps and are broadcast as a PointEvent, and onDestroy disposes poster loads and releases all
 * players.
 */
package com.garvabex.parents.module.main.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseRecAdapter
import com.garvabex.parents.base.BaseRecViewHolder
import com.garvabex.parents.base.CommonUtils
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.formatCount
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.StreamHintDialog
import com.garvabex.parents.module.course.contract.VideoListContract
import com.garvabex.parents.module.course.presenter.VideoListPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.event.PointEvent
import com.garvabex.parents.net.bean.response.GetCourseBean
import com.garvabex.parents.net.bean.response.MonthStarData
import com.garvabex.parents.pattern.BaseMvpActivityNoTitle
import com.garvabex.parents.player.HtMediaPlayer
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.NetworkHelper
import com.garvabex.parents.widget.statusbar.StatusBarSetting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class VideoListActivity : BaseMvpActivityNoTitle<VideoListContract.Presenter>(), VideoListContract.View{
    /**
     * Holds every poster-frame subscription started in onHolder so onDestroy can dispose them
     * together.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Poster frames keyed by the scheme-checked video path; filled by getBitmapObservable and
     * emptied in onDestroy.
     */
    private val bitmapHashMap:HashMap<String, Bitmap> by lazy {
        hashMapOf<String, Bitmap>()
    }
    /**
     * Adapter position of the page to start on, read in initVideo and exposed as a plain Java
     * field; urlList below is the data to show, and a null or empty list makes initVideo show a
     * toast and finish.
     */
    @JvmField
    var scrollPosition:Int = 0
    @JvmField
    var urlList: ArrayList<MonthStarData>? = null

    /**
     * snapHelper and layoutManager are set in initVideo before addListener runs, and the scroll
     * callback dereferences both with !!.
     */
    private var snapHelper: PagerSnapHelper? = null
    private var videoAdapter: ListVideoAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /** 当前正在播放的item的position  */
    private var currentPosition = 0
    /**
     * True once playback is paused through changePlayerState(true), and false again after
     * autoPlayVideo or changePlayerState(false).
     */
    private var isVideoPause = false
    /**
     * Marks that onPause, not the user, paused the video, so onResume knows it may resume it.
     */
    private var isPausedByLifecycle = false
    /**
     * Holder of the page now playing; it stays null until the first video starts, which onHolder
     * checks so page 0 auto-plays only once.
     */
    private var currentViewHolder: VideoViewHolder? = null
    private lateinit var bitmapDisposable: Disposable
    /**
     * Last RecyclerView scroll state, written by the scroll listener and read when a child
     * detaches.
     */
    internal var scrollState: Int = 0



    /**
     * Caches keyed by video id that live in the companion object and outlive this activity, so a
     * like or view made here still shows when the same video is bound again, even in a new
     * instance.
     */
    companion object {
        var pointStatusMap = mutableMapOf<Int, Int>()//视频是否点赞map
        var browseMap = mutableMapOf<Int, Int>()//播放浏览量map
        var realPointMap = mutableMapOf<Int, Int>()//真实点赞量map

        /**
         * Returns the stored like state when one exists, else the caller's value; for an unseen id
         * with curStatus 1 it returns 1.
         */
        fun getPointStatus(id: Int, curStatus: Int): Int {//视频是否点赞map
            return if (pointStatusMap.containsKey(id)) {//如果有存放中有该条视频的显示状态值
                pointStatusMap[id]!!
            } else {
                curStatus
            }
        }

        /**
         * Flips the stored like state; with no entry it stores the opposite of curStatus, so
         * savePointStatus(7, 0) stores 1 and a second call stores 0.
         */
        fun savePointStatus(id: Int, curStatus: Int) {
            if (pointStatusMap.containsKey(id)) {//如果有存放中有该条视频的显示状态值
                if (pointStatusMap[id] == 0) {
                    pointStatusMap[id] = 1
                } else {
                    pointStatusMap[id] = 0
                }
            } else {//如果有存放中没有该条视频的显示状态值
                if (curStatus == 0) {
                    pointStatusMap[id] = 1
                } else {
                    pointStatusMap[id] = 0
                }
            }
        }

        /**
         * A missing id yields 0, which callers treat as no local count and fall back to the bean's
         * realBrowse.
         */
        fun getBrowseCount(id: Int): Int? {//播放浏览量map
            return if (browseMap.containsKey(id)) {//如果有存放中有该条视频的浏览量
                browseMap[id]
            } else {
                0
            }
        }

        /**
         * The first view stores realBrowse + 1 and each later view adds one; with realBrowse 10
         * the map holds 11, then 12.
         */
        fun saveBrowseCount(id: Int, realBrowse: Int) {
            if (browseMap.containsKey(id)) {//如果有存放中有该条视频的浏览量
                browseMap[id] = browseMap[id]!! + 1
            } else {//如果有存放中没有该条视频的浏览量
                browseMap[id] = realBrowse + 1
            }
        }

        /**
         * As with browse counts, 0 means no local value and callers fall back to the bean.
         */
        fun getRealPointCount(id: Int): Int? {//真实点赞量map
            return if (realPointMap.containsKey(id)) {//如果有存放中有该条视频的点赞量
                realPointMap[id]
            } else {
                0
            }
        }

        /**
         * pointState is +1 or -1 from onHolderSetPointState; the first change starts from
         * realPoint, so realPoint 5 with +1 stores 6, and a later -1 stores 5.
         */
        fun saveRealPointCount(id: Int, realPoint: Int, pointState: Int) {
            if (realPointMap.containsKey(id)) {//如果有存放中有该条视频的点赞量
                realPointMap[id] = realPointMap[id]!! + pointState
            } else {//如果有存放中没有该条视频的点赞量
                realPointMap[id] = realPoint + pointState
            }
        }

    }


    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String){

    }

    override fun onNetReConnected(isReconnect: Boolean){
    }

    private fun addListener() {
        findViewById<ImageView>(R.id.iv_back_video).setOnClickListener {
            finish()
        }
        //设置滚动状态的监听
        findViewById<RecyclerView>(R.id.rv_video_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // On IDLE the PagerSnapHelper has settled on one page; playback moves only when that
            // page differs from currentPosition, so a drag that returns to the same page keeps the
            // video going.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 如果拖动停止
                    val snapView = snapHelper!!.findSnapView(layoutManager)!!
                    /** 当前播放的位置  */
                    val position = recyclerView.getChildAdapterPosition(snapView)
                    if (currentPosition != position) {
                        // Stops whatever is playing before the new holder starts.
                        HtMediaPlayer.releaseAllVideos()
                        val viewHolder = recyclerView.getChildViewHolder(snapView)
                        if (viewHolder is VideoViewHolder) {
                            if (null != currentViewHolder) {
                                currentViewHolder!!.reset()//播放流程，重置
                            }
                            currentViewHolder = viewHolder!! //holder赋值当前viewHolder
                            currentViewHolder!!.videoProgress.progress = 0 //播放进度为0
                            autoPlayVideo(currentViewHolder!!.mp_video) //播放视频
                            // Counts the view locally before reporting it, so the page shows the
                            // raised number when it is next bound.
                            saveBrowseCount(urlList!![position]!!.id!!, urlList!![position]!!.realBrowse!!)
                            mPresenter!!.onBrowse(urlList!![position]!!.id!!) //接口调用
                        }
                    }
                    // Updated even when the snapped view is not a VideoViewHolder, so the next
                    // settle compares against this page.
                    currentPosition = position //赋值position
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })
        findViewById<RecyclerView>(R.id.rv_video_list).addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                // Releases players when a page detaches while the list is idle; while a scroll is
                // running, the settle handler above does the release instead.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    HtMediaPlayer.releaseAllVideos()
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {

            }
        })
    }

    /**
     * Starting a video clears isVideoPause, so a later onPause will pause it and mark the
     * lifecycle pause.
     */
    private fun autoPlayVideo(player: HtMediaPlayer?) {
        player?.startVideoAfterPreloading()
        isVideoPause = false
    }

    /**
     * 存在自动播放视频的ViewHolder的页面，从本页面跳转到其他页面，需在本页面onPause()中调用
     */
    override fun onPause() {
        super.onPause()
        if (!isVideoPause && currentViewHolder != null) { //未手动点击“暂停播放”
            // changePlayerState(true) also sets isVideoPause, which is why onResume checks both
            // flags.
            currentViewHolder!!.changePlayerState(true)
            isPausedByLifecycle = true
        }
    }

    /**
     * 存在自动播放视频的ViewHolder页面，第二次进入的时候，需在本页面onResume()中调用
     */
    override fun onResume() {
        super.onResume()
        // Only a pause made in onPause is undone here, so a video the user paused stays paused.
        if (isVideoPause && isPausedByLifecycle && currentViewHolder != null) {
            isPausedByLifecycle = false
            currentViewHolder!!.changePlayerState(false)
        }
    }

    override fun onNetUnConnected() {
        // Drops all playback when the network is lost.
        HtMediaPlayer.releaseAllVideos()
    }

    override fun on4GToWifi() {
        super.on4GToWifi()
    }

    override fun onWifiTo4G() {
        super.onWifiTo4G()
    }

    override fun getLayoutId(): Int{
        return R.layout.activity_video_list
    }

    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun initView() {
        //修改状态栏的颜色和文字颜色
        StatusBarSetting.setTransparentStatusBar(this)
        StatusBarSetting.setStatusBarMode(this,false)
    }

    override fun initData() {
        // On a non-Wi-Fi connection the dialog decides: its positive button closes the page and
        // its cancel button starts the videos.
        if (!NetworkHelper.isWifi(this)) {
            //流量提示
            StreamHintDialog(this,
                    positiveClickCallBack = {
                        finish()
                    },
                    cancelClickCallBack = {
                        initVideo()
                    }).show()
        } else {//wifi
            initVideo()
        }
    }

    private fun initVideo() {
        // An empty or missing list ends the page before any view is wired.
        if (urlList.isNullOrEmpty()) {
            ToastUtil.showToast(getString(R.string.hint_net_loading_fails))
            finish()
            return
        }
        // The snap helper and layout manager must exist before addListener and
        // selectItemByPosition, which both call findSnapView with them.
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_video_list))
        videoAdapter = ListVideoAdapter(urlList!!)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_video_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_video_list).adapter = videoAdapter

        //监听事件
        addListener()
        //播放指定位置的视频
        selectItemByPosition(scrollPosition)
        // Asks the presenter for the course banner; the answer arrives in onGetCourseDescComplete.
        mPresenter!!.onGetCourseDesc()
    }

    override fun onBrowseComplete() {
        LogUtils.e("@@onBrowseComplete")
    }

    override fun onGetCourseDescComplete(bean: GetCourseBean) {
        LogUtils.e("@@onGetCourseDescComplete")
        // The banner is shown only when title, detail and url are all non-empty; otherwise
        // ll_course_info keeps its layout visibility and no statistic is sent.
        if (!TextUtils.isEmpty(bean.title)
                && !TextUtils.isEmpty(bean.detail)
                && !TextUtils.isEmpty(bean.url)) {
            findViewById<LinearLayout>(R.id.ll_course_info).visible()
            findViewById<TextView>(R.id.tv_course_title).text = bean.title
            findViewById<TextView>(R.id.tv_get_course).text = bean.detail
            DealDoubleClickHelper.click(findViewById<TextView>(R.id.tv_get_course)) {
            }

            StatisticsUtil.track(EventParamEnum.FAMILY_STUDENTVIDEO_ACTIVITYBAR_ENTRANCEEXIST)
        }


    }

    override fun createPresenter(): VideoListContract.Presenter{
        return VideoListPresenter()
    }



    /**
     * 默认选中指定位置，自动播放视频
     */
    private fun selectItemByPosition(position: Int) {
        if (position == 0) { //位置0的情况已经在Adapter的onHolder()中默认为自动播第一个视频
            return
        }
        findViewById<RecyclerView>(R.id.rv_video_list).scrollToPosition(position) //RecyclerView跳到指定位置
        // Posting waits until the jump has been laid out, so findSnapView can see the target page.
        findViewById<RecyclerView>(R.id.rv_video_list).post {
            //snapHelper.findSnapView(layoutManager)找到获取SnapHelper捕捉到的View
            val view = snapHelper?.findSnapView(layoutManager)

            if (view != null && findViewById<RecyclerView>(R.id.rv_video_list) != null) {
                val index1 = findViewById<RecyclerView>(R.id.rv_video_list).getChildAdapterPosition(view)
                val viewHolder = findViewById<RecyclerView>(R.id.rv_video_list).getChildViewHolder(view)
                // Same start steps as the scroll handler; currentPosition is set afterwards so a
                // later settle on this page does not restart it.
                if (!urlList.isNullOrEmpty() && viewHolder is VideoViewHolder) {
                    currentViewHolder?.reset()
                    currentViewHolder = viewHolder
                    currentViewHolder!!.videoProgress.progress = 0
                    autoPlayVideo(currentViewHolder!!.mp_video)
                    saveBrowseCount(urlList!![index1]!!.id!!, urlList!![index1]!!.realBrowse!!)
                    mPresenter?.onBrowse(urlList!![index1]!!.id!!)
                }
                currentPosition = index1
            }
        }
    }

    /**
     * Binds each MonthStarData to a full-height VideoViewHolder; the companion maps take priority
     * over bean values whenever they hold a positive count.
     */
    inner class ListVideoAdapter(list: List<MonthStarData>) : BaseRecAdapter<MonthStarData, VideoViewHolder>(list) {

        override fun onCreateHolder(): VideoViewHolder {
            LogUtils.e("!!onCreateHolder")
            return VideoViewHolder(this.getViewByRes(R.layout.item_video_list))
        }

        override fun onHolder(holder: VideoViewHolder, bean: MonthStarData, position: Int) {
            // Each item fills the list's height, so the PagerSnapHelper pages one video at a time.
            holder.itemView.layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT

            holder.mp_video.setVideoCallback(object : HtMediaPlayer.IVideoCallback {
                override fun onProgress(percent: Int, position: Int, duration: Int) {
                }

                override fun showWifiDialog() {
                }

                override fun onPlayStart() {
                }

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    return false
                }

                override fun clickPosterImage(view: View?) {

                }

                // Each time a video finishes it counts as another view, both locally and through
                // the presenter.
                override fun onComplete() {
                    saveBrowseCount(bean.id!!, bean.realBrowse!!)
                    mPresenter!!.onBrowse(bean.id!!) //接口调用
                }

            })

            // Holders are recycled, so the pause icon from a previous item is hidden before
            // rebinding.
            holder.reset()

            LogUtils.e("点赞了s--- " + bean.pointStatus + "  " + bean.id)
            holder.mp_video.setUp(bean.videoPath.checkScheme(), "", 0)
            holder.childName.text = bean.nickName
            holder.videoTitle.text = bean.videoName

            // Example: realBrowse 10 with no local entry shows 10; after one settle the map holds
            // 11 and 11 is shown.
            if (getBrowseCount(bean.id!!)!! > 0) {
                holder.browseNum.text = getBrowseCount(bean.id!!)!!.formatCount()
            } else {
                holder.browseNum.text = bean.realBrowse.formatCount()
            }

            // The stored like state wins over bean.pointStatus, so a like made earlier stays
            // visible after rebinding.
            holder.starView.setImageResource(if (getPointStatus(bean.id!!, bean.pointStatus!!) == 1) R.mipmap.icon_star_press else R.mipmap.icon_star_normal)

            if (getRealPointCount(bean.id!!)!! > 0) {
                holder.starNum.text = getRealPointCount(bean.id!!)!!.formatCount()
            } else {
                holder.starNum.text = bean.realPoint.formatCount()
            }

            holder.loadHead(bean.headPortrait)

            //防止快速点击
            DealDoubleClickHelper.click(holder.starView) {
                onHolderSetPointState(bean, holder)
            }


            // This runs only while no holder is current yet, so rebinding item 0 after scrolling
            // back leaves playback and the view count to the scroll handler.
            if (position == 0 && currentViewHolder == null) {
                currentViewHolder = holder
                autoPlayVideo(currentViewHolder!!.mp_video)
                saveBrowseCount(urlList!![0]!!.id!!, urlList!![0]!!.realBrowse!!)
                mPresenter.onBrowse(urlList!![0]!!.id!!) //接口调用
            }

            // 这里只是简单的写个逻辑，如果现实开发中，需要考虑好缓存等，bitmap不能源源不断的创建
            if (bitmapHashMap.containsKey(bean.videoPath.checkScheme())) {
                holder.mp_video.posterImageView?.setImageBitmap(bitmapHashMap[bean.videoPath.checkScheme()])
                LogUtils.e("Bitmap从缓存map中获取")
            } else {
                LogUtils.e("Bitmap从网络中获取")
                // A failed extraction only logs, and the poster stays as it was; each subscription
                // goes into compositeDisposable so onDestroy can cancel loads still running.
                bitmapDisposable = holder.getBitmapObservable(bean.videoPath.checkScheme()).subscribe(Consumer<Bitmap?> {
                    it?.let {
                        holder.mp_video.posterImageView?.setImageBitmap(it)
                    }
                }, Consumer<Throwable> {
                    LogUtils.e("Bitmap is null")
                })
                compositeDisposable.addAll(bitmapDisposable)
            }
        }

        /**
         * Toggles the like for one item and keeps the map state, the bean's pointStatus and
         * realPoint, and the star views in step.
         */
        private fun onHolderSetPointState(data: MonthStarData, holder: VideoViewHolder){
            savePointStatus(data.id!!, data.pointStatus!!)
            // The bean is flipped after the map; example: pointStatus 0, realPoint 5 and no
            // entries give map state 1, bean pointStatus 1, and 6 in both the map and the bean.
            data.pointStatus = if (data.pointStatus == 0) 1 else 0

            if (getPointStatus(data.id!!, data.pointStatus!!) == 1) {
                saveRealPointCount(data.id!!, data.realPoint!!, 1)
                data.realPoint = data.realPoint!! + 1
            } else {
                saveRealPointCount(data.id!!, data.realPoint!!, -1)
                data.realPoint = data.realPoint!! - 1
            }

            // Falls back to the bean's realPoint when the local count is 0.
            if (getRealPointCount(data.id!!)!! > 0) {
                holder.starNum.text = getRealPointCount(data.id!!)!!.formatCount()
            } else {
                holder.starNum.text = data.realPoint.formatCount()
            }

            holder.starView.setImageResource(if (getPointStatus(data.id!!, data.pointStatus!!) == 1) R.mipmap.icon_star_press else R.mipmap.icon_star_normal)
            // Posts the new like state and count for this id to EventBus subscribers.
            EventBus.getDefault().post(PointEvent("MonthStar", data.id!!, getPointStatus(data.id!!, data.pointStatus!!), data.realPoint!!))
            //神策点赞
            StatisticsUtil.track(EventParamEnum.FAMILY_STUDENTVIDEO_LIKE_CLICK.eventName, JSONObject().put("video_id", data.id!!)
                    .put("point_status", getPointStatus(data.id!!, data.pointStatus!!)))
            LogUtils.e("点赞了--- " + data.pointStatus + "  " + data.id)
        }
    }

    /**
     * Holds the views of one page; its pause and resume go through HtMediaPlayer's static methods
     * and write the activity's isVideoPause.
     */
    inner class VideoViewHolder(rootView: View) : BaseRecViewHolder(rootView) {
        var mp_video: HtMediaPlayer = rootView.findViewById(R.id.mp_video)
        var videoProgress: ProgressBar = rootView.findViewById(R.id.video_progress_bar)
        var head: ImageView = rootView.findViewById(R.id.iv_head)
        var starView: ImageView = rootView.findViewById(R.id.iv_star)
        var stateView: ImageView = rootView.findViewById(R.id.iv_play_state)
        var starNum: TextView = rootView.findViewById(R.id.tv_star_num)
        var childName: TextView = rootView.findViewById(R.id.tv_child_name)
        var videoTitle: TextView = rootView.findViewById(R.id.tv_video_title)
        var browseNum: TextView = rootView.findViewById(R.id.tv_browse_num)

        fun loadHead(headUrl: String) {
            // Passes default_head as the error image for the circular avatar.
            HtGlide.loadCircleWithBorderImage(this@VideoListActivity, head, headUrl.checkScheme(), errorRes = R.mipmap.default_head)

        }

        /**
         * Pausing shows the play-state icon and resuming hides it; both act through
         * HtMediaPlayer's static calls rather than this holder's mp_video.
         */
        fun changePlayerState(isPause: Boolean) {
            if (isPause) {//暂停
                HtMediaPlayer.goOnPlayOnPause()
                stateView.visible()
            } else {//继续播放
                HtMediaPlayer.goOnPlayOnResume()
                stateView.gone()
            }
            isVideoPause = isPause
        }

        /**
         * Emits one frame of the video at params, or fails with IllegalArgumentException when none
         * can be read; doOnNext stores the frame in bitmapHashMap unless params is empty.
         */
        fun getBitmapObservable(params: String): Observable<Bitmap> {
            return Observable.create<Bitmap> { e ->
                val bitmap: Bitmap? = CommonUtils.getVideoCoverImg(params, 1000000)
                bitmap?.let {
                    e.onNext(bitmap)
                    e.onComplete()
                } ?: run {
                    e.onError(IllegalArgumentException("bitmap is null"))
                }
            }.compose(RxTransform.executor2main())
                    .doOnNext {
                        if (params.isNotEmpty()) {
                            bitmapHashMap[params] = it
                        }
                    }
        }

        /**
         * Only hides the play-state icon; it does not touch the player.
         */
        fun reset() {
            stateView.gone()
        }

    }

    /**
     * 播放视频时点击了视频正在播放的按钮，弹框，点击确定关闭弹框，开始播放
     */
    private fun changeHolderPlayState(holder: VideoViewHolder){
        if (isVideoPause) {//之前已处于暂停状态
            if (!NetworkHelper.isWifi(this)) {
                //流量提示
                StreamHintDialog(this,
                        positiveClickCallBack = {
                            finish()
                        },
                        cancelClickCallBack = {
                            //继续播放
                            holder.changePlayerState(false)
                        }).show()
            } else {//WIFI直接继续播放
                holder.changePlayerState(false)
            }
        } else {//之前已处于继续播放状态
            //暂停播放
            holder.changePlayerState(true)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels poster loads still running, then drops cached frames and releases all players.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        bitmapHashMap.clear()
        HtMediaPlayer.releaseAllVideos()
    }
}
