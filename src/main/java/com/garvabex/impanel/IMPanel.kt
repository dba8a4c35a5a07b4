/*
 * Shows a side-drawer chat between the signed-in student and one teacher: message history,
 * sending, resending and incoming messages. bindTeacher sets everything up in order: it stores the
 * teacher, builds the list adapter, connects RongIM, applies the online state and asks the history
 * presenter for page 1. The two presenters report back through fillMsg, updateMsgSuccess,
 * updateMsgFailed, onGetMsgHistory and onNetError, and each of these changes the adapter or the
 * visible child views. While the drawer is open, a local heartbeat broadcast can switch the panel
 * between its online layout (list plus input) and its offline notice. Most callbacks dereference
 * the adapter with !!, so bindTeacher must run before any message or history callback arrives.
 */
package com.garvabex.impanel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.garvabex.audioplayer.LocalAudioPlayer
import com.garvabex.audioplayer.audio.SoundPlayEventListener
import com.garvabex.data_track.aspect.HTAutoTrackHelper
import com.garvabex.impanel.messagelist.ImageLoader
import com.garvabex.impanel.messagelist.MessageList
import com.garvabex.impanel.messagelist.MsgListAdapter
import com.garvabex.impanel.messagelist.bean.RongIMMessageBean
import com.garvabex.impanel.messagelist.contract.IMMsgHistoryContract
import com.garvabex.impanel.rx.RxTimer
import com.garvabex.impanel.util.Base64Utils
import com.garvabex.impanel.util.RongIMManager
import com.garvabex.impanel.util.RongMessageListenerImpl
import com.garvabex.parents.base.user.UserManager
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.module.ide.contract.IMContract
import com.garvabex.parents.module.ide.presenter.IMMsgHistoryPresenter
import com.garvabex.parents.module.im.presenter.IMPresenter
import com.garvabex.parents.net.bean.request.IMMsgHistoryRequest
import com.garvabex.parents.net.bean.request.LearningInfo
import com.garvabex.parents.net.bean.request.MsgBody
import com.garvabex.parents.net.bean.response.IMMsgHistoryBean
import com.garvabex.parents.net.bean.response.IMMsgHistoryBeanList
import com.garvabex.parents.net.bean.response.OnlineStatusResponse

/**
 * Acts as the view for both the history presenter and the IM presenter, and also as its own click,
 * pull-to-refresh and load-more listener.
 */
class IMPanel @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, OnRefreshListener,
    OnLoadMoreListener, IMMsgHistoryContract.View, IMContract.View {

    // Set in onAttachedToWindow only when the direct parent is a DrawerLayout; the close handle
    // and detach cleanup use it, and it stays null otherwise.
    var drawerLayout: DrawerLayout? = null

    // Last status applied by updateOnLinestatus. It is passed to every send call, and the
    // heartbeat receiver compares against it so the views are rebuilt only when the status really
    // changes.
    private var isOnline = false


    /**
     * 这个属性的作用是： 如果是走重发逻辑，那么久不需要将这个消息在重复的add 到adapter 中
     * **/
    var isReSended = false

    /**
     * 是否初始化过（初始化过移动指针的位置）
     * */
    private var mInitedScrollPosition = false

    // Created in initMsgMoudle, so it is null until bindTeacher runs.
    private var mMsgListAdapter: MsgListAdapter? = null

    // Stays null until setLearingInfo is called; it is attached to every sent and resent message.
    private var mLearningInfo: LearningInfo? = null

    val TAG = "IMPanel"

    // Page that the next pull-to-refresh requests. It moves forward only when a response holds a
    // full page of 15, so the first full load makes the next refresh ask for page 2.
    private var mCurPage = 1

    // Integer.MIN_VALUE means no teacher is bound yet; every send and resend path returns early
    // while it holds.
    var teacherId = Integer.MIN_VALUE

    // Avatar URL used for the teacher's messages; stays empty when bindTeacher gets null, and then
    // no avatar is loaded for them.
    var teacherHead = ""

    // Hides the history-failure label after two seconds; cancelled in onDetachedFromWindow.
    val mTimer = RxTimer()

    // Given to IMInput in bindTeacher. Each send passes false as the last argument, the same
    // position where status-view resends pass true.
    var msgSendListener: IMMsgSendListener = object : IMMsgSendListener {
        override fun onTxtMsgSend(text: String) {
            if(teacherId==Integer.MIN_VALUE){
                return
            }
            imPresenter?.let {
                it.sendTextMsg(text, teacherId, mLearningInfo, isOnline,false)
            }
        }

        override fun onAudioMsgSend(audioUri: Uri, duration: Long) {
            if(teacherId==Integer.MIN_VALUE){
                return
            }
            imPresenter?.let {
                it.sendAudioMsg(getContext().applicationContext, audioUri, teacherId, duration, mLearningInfo, isOnline,false)
            }
        }

        override fun onImgMsgSend(filePath: String) {
            if(teacherId==Integer.MIN_VALUE){
                return
            }
            imPresenter?.let {
                it.sendImgMsg(getContext().applicationContext, Uri.parse(filePath), teacherId, mLearningInfo, isOnline,false)
            }
        }
    }


    // Hides the history list while the voice button is held and shows it again 500 ms after
    // release or cancel. It is attached only while the drawer is open.
    var onVoiceBtnTouchListener = View.OnTouchListener { _, event ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility = View.INVISIBLE
            }
            MotionEvent.ACTION_UP -> {
                postDelayed(object : Runnable {
                    override fun run() {
                        findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility = View.VISIBLE
                    }

                }, 500)
            }

            MotionEvent.ACTION_CANCEL -> {
                postDelayed(object : Runnable {
                    override fun run() {
                        findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility = View.VISIBLE
                    }

                }, 500)
            }
        }
        // Returning false leaves the touch unconsumed, so the voice button still handles the event
        // itself.
        false
    }

    private var mIMMsgHistoryPresenter: IMMsgHistoryPresenter? = null

    private var imPresenter: IMPresenter? = null

    // The presenters are created and attached before inflation. Only the refresh listener is set
    // on the swipe layout, so onLoadMore is never wired here.
    init {
        isClickable = true
        mIMMsgHistoryPresenter = IMMsgHistoryPresenter()
        mIMMsgHistoryPresenter!!.attachView(this)
        imPresenter = IMPresenter()
        imPresenter!!.attachView(this)
        inflate(context, R.layout.im_panel_view, this)
        findViewById<ImageView>(R.id.panelHander)?.setOnClickListener(this)
        findViewById<IMOffline>(R.id.imOffline)?.btnGotit?.setOnClickListener(this)
        findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout)?.setOnRefreshListener(this)
    }

    // The adapter change is posted to the view's message queue, so it runs on the UI thread even
    // when a message arrives from RongIM's listener.
    override fun fillMsg(imMsgHistoryBean: IMMsgHistoryBean?) {
        post(object : Runnable {
            override fun run() {
                 // Decides whether a message is appended as a new row or only updates the state of
                 // the row it resends. isReSended is set by the status-view click and cleared in
                 // updateMsgSuccess and updateMsgFailed.
                 if(!isReSended){
                     mMsgListAdapter!!.addDataToEnd(imMsgHistoryBean)
                 }else{
                     mMsgListAdapter!!.setSendState(imMsgHistoryBean)
                 }

            }
        })
        // When the first message arrives while the empty placeholder is showing, the placeholder
        // is swapped for the list.
        if (findViewById<IMEmpty>(R.id.imEmpty).visibility == View.VISIBLE) {
            findViewById<IMEmpty>(R.id.imEmpty).visibility = View.GONE
            findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility = View.VISIBLE
        }
    }

    fun setLearingInfo(classId: Int, courseId: Int, levelId: Int, unitId: Int, unitSequence: Int, chapterId: Int, itemId: Int) {
        mLearningInfo = LearningInfo(classId, courseId, levelId, unitId, unitSequence, chapterId, itemId)
    }

    val learingInfo: LearningInfo?
        get() = mLearningInfo


    // Marks the bean as sent (0) and refreshes its row; the failure path below uses -1 instead.
    // Both end the resend mode by clearing isReSended.
    override fun updateMsgSuccess(imMsgHistoryBean: IMMsgHistoryBean?) {
        post(object : Runnable {
            override fun run() {
                imMsgHistoryBean?.sendState = 0
                mMsgListAdapter!!.setSendState(imMsgHistoryBean)
                isReSended = false
            }
        })
    }

    override fun updateMsgFailed(imMsgHistoryBean: IMMsgHistoryBean?) {
        post(object : Runnable {
            override fun run() {
                imMsgHistoryBean?.sendState = -1
                mMsgListAdapter!!.setSendState(imMsgHistoryBean)
                isReSended = false
            }
        })
    }


    // Pauses the offline clip first and then plays it from the audio player's raw resources; the
    // optional listener receives playback events.
    fun playOfflineSound(listener: SoundPlayEventListener? = null) {
        pauseOffLineSound()
        LocalAudioPlayer.getInstance(context).playRaw(com.garvabex.audioplayer.R.raw.teacher_offline, listener)
    }

    fun pauseOffLineSound() {
        LocalAudioPlayer.getInstance(context).pause(R.raw.teacher_offline)
    }


    // Sizes the panel to 73.9% of the screen width and the full height, using integer math: on a
    // 1080-pixel-wide screen, 1080 * 739 / 1000 = 798 px.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val dm = resources.displayMetrics
        layoutParams.width = dm.widthPixels * 739 / 1000
        layoutParams.height = dm.heightPixels
        // Drawer events, and with them the heartbeat receiver, are hooked up only when the parent
        // is a DrawerLayout.
        if(parent != null && parent is DrawerLayout){
            drawerLayout =  parent as DrawerLayout
            drawerLayout!!.addDrawerListener(drawerListener)
        }

    }

    // Undoes what attach, the drawer and initMsgMoudle set up: the broadcast receiver, the timer,
    // the RongIM listener and both presenters. imPresenter is nulled, so later sends skip their
    // ?.let blocks.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The drawer listener is removed only when the panel was attached under a DrawerLayout.
        drawerLayout?.removeDrawerListener(drawerListener)
        LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(receiver)
        mTimer.cancel()
        RongIMManager.removeReceiver(rongIMReceiver)
        if (mIMMsgHistoryPresenter!=null){
            mIMMsgHistoryPresenter!!.detachView()
        }

        if(imPresenter!=null){
            imPresenter!!.detachView()
            imPresenter = null
        }
    }

    /**
     * 更新离在线状态
     * */
    fun updateOnLinestatus(isOnline: Boolean) {
        if (isOnline) {
            if (mMsgListAdapter != null && mMsgListAdapter!!.itemCount <= 0) {
                findViewById<IMEmpty>(R.id.imEmpty).visibility = View.VISIBLE
            } else {
                findViewById<IMEmpty>(R.id.imEmpty).visibility = View.GONE
            }
            findViewById<IMOffline>(R.id.imOffline).visibility = View.GONE
            findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility = View.VISIBLE
            findViewById<IMInput>(R.id.imInput).visibility = View.VISIBLE
        } else {
            findViewById<IMEmpty>(R.id.imEmpty).visibility = View.GONE
            findViewById<IMOffline>(R.id.imOffline).visibility = View.VISIBLE
            findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility = View.GONE
            findViewById<IMInput>(R.id.imInput).visibility = View.GONE
        }
        findViewById<IMTitle>(R.id.imTitle).updateOnLinestatus(isOnline)
        this.isOnline = isOnline
    }

    // initMsgMoudle runs before updateOnLinestatus so the empty-placeholder check can read the new
    // adapter's count. The first history request is page 1 of 15 between "student:<userId>" and
    // "teacher:<teacherId>".
    fun bindTeacher(teacherId: Int, teacherName: String?, avatarUrl: String?, isOnline: Boolean, imCaptureListener: IMCaptureListener) {
        this.teacherId = teacherId
        this.teacherHead = avatarUrl ?: ""
        // A null or blank URL leaves the title's head image as it is.
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl.trim())) {
            Glide.with(context).load(avatarUrl).into(findViewById<IMTitle>(R.id.imTitle).teacherHead)
        }
        findViewById<IMTitle>(R.id.imTitle).teacherName.text = teacherName
        findViewById<IMInput>(R.id.imInput).setImCaptureListener(imCaptureListener)
        findViewById<IMInput>(R.id.imInput).setImMsgSendListener(msgSendListener)
        // Connects RongIM the first time a panel is bound (later calls do nothing), so received
        // messages reach the receiver that initMsgMoudle adds.
        RongIMManager.init(context)
        initMsgMoudle()
        updateOnLinestatus(isOnline)
        mIMMsgHistoryPresenter!!.getIMMsgHistoryList(IMMsgHistoryRequest("student:"+ UserManager.instance.userId,1,15, arrayOf("teacher:$teacherId")))
    }


    // The handle closes the drawer after 100 ms or, without a drawer, removes the panel from its
    // parent. "Got it" reveals the chat views without changing isOnline.
    override fun onClick(v: View) {
        if (v.id == R.id.panelHander) {
            if (drawerLayout != null) {
                drawerLayout!!.postDelayed(object : Runnable {
                    override fun run() {
                        drawerLayout!!.closeDrawer(this@IMPanel)
                    }
                }, 100)
            } else if(parent!=null && parent is ViewGroup){
                val parent = parent as ViewGroup
                parent.removeView(this)
            }
        } else if (v.id == R.id.btnGotit) {
            findViewById<IMOffline>(R.id.imOffline).visibility = View.GONE
            findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility = View.VISIBLE
            if (mMsgListAdapter != null && mMsgListAdapter!!.itemCount <= 0) {
                findViewById<IMEmpty>(R.id.imEmpty).visibility = View.VISIBLE
            } else {
                findViewById<IMEmpty>(R.id.imEmpty).visibility = View.GONE
            }
            findViewById<IMInput>(R.id.imInput).visibility = View.VISIBLE
            LearningAssistBPUtil.teacherOffline()
            // Scrolls once to the last row, and only when the list holds exactly one full first
            // page: with 15 rows it jumps to index 14. mInitedScrollPosition stops it from
            // repeating; the drawer-open path shares the same flag.
            if(findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility == View.VISIBLE && !mInitedScrollPosition
                    && mMsgListAdapter!!.itemCount == 15){
                mMsgListAdapter?.layoutManager?.scrollToPosition(mMsgListAdapter!!.itemCount - 1)
                mInitedScrollPosition = true
            }
        }
        HTAutoTrackHelper.trackViewOnClick(v);
    }

    // Pull-down asks for the older page at mCurPage, in pages of 15, using the same conversation
    // ids as bindTeacher.
    override fun onRefresh() {
        mIMMsgHistoryPresenter!!.getIMMsgHistoryList(IMMsgHistoryRequest("student:"+ UserManager.instance.userId,mCurPage,15, arrayOf("teacher:$teacherId")))
    }

    override fun onLoadMore() {

    }


    // Builds the avatar loader and the adapter, wires row and status clicks, and registers the
    // RongIM listener that onDetachedFromWindow removes.
    fun initMsgMoudle() {
        val imageLoader: ImageLoader = object : ImageLoader {
            // Rows sent by the student show the user's own avatar; other rows show teacherHead. If
            // the chosen URL is empty, no image is loaded, and the default teacher icon is passed
            // to HtGlide.
            override fun loadAvatarImage(avatarImageView: ImageView?, isSender: Boolean) {
                var headUrl: String? = null;
                if (isSender) {
                    //消息是发给老师的，取当前用户的头像
                    headUrl = UserManager.instance.userInfo.avatar
                } else {
                    //不是发个老师的就是老师发声小朋友的，取老师头像
                    if (!TextUtils.isEmpty(teacherHead)) {
                        headUrl = teacherHead
                    }
                }
                if (!TextUtils.isEmpty(headUrl)) {
                    HtGlide.loadCircleImage(context, avatarImageView!!, headUrl!!, R.mipmap.ic_teacher_default)
                }
            }

            override fun loadImage(imageView: ImageView, url: String) {
            }
        }

        val holdersConfig = MsgListAdapter.HoldersConfig()
        // The adapter gets the student's conversation id, the teacher id and the user id.
        mMsgListAdapter = MsgListAdapter("student:" + UserManager.instance.userId, holdersConfig, imageLoader, context,teacherId, UserManager.instance.userId)
        // The adapter is attached only if the layout contains the MessageList.
        if (findViewById<MessageList>(R.id.swipe_target) != null) {
            findViewById<MessageList>(R.id.swipe_target).setAdapter(mMsgListAdapter)
        }
        mMsgListAdapter!!.setOnMsgClickListener(object : MsgListAdapter.OnMsgClickListener {
            // Only image messages with a non-empty URL open the preview and report the click.
            override fun onMessageClick(bean: MsgBody?) {
                bean!!.let {
                    val imgMsg = it.imgMsg
                    if (it.contentType == "IMG" && imgMsg != null) {
                        //判断一下URL是否为空
                        val imgUrl = imgMsg.url
                        if (!TextUtils.isEmpty(imgUrl)) {
                            ImagePreViewActviity.launch(context, imgUrl)
                            LearningAssistBPUtil.pictureOpenClick(imgUrl)
                        }
                    }
                }

            }
        })

        // Resends a failed message by its content type, with the resend flag true. isReSended is
        // set first so that fillMsg updates the existing row instead of adding a new one.
        mMsgListAdapter!!.setMsgStatusViewClickListener(object : MsgListAdapter.OnMsgStatusViewClickListener {
            override fun onStatusViewClick(message: MsgBody?) {
                    //这里重复发送
                    isReSended = true
                    if(message!!.contentType.equals("TXT")){
                        if(teacherId==Integer.MIN_VALUE){
                            return
                        }
                        imPresenter?.let {
                            it.sendTextMsg(message.txtMsg!!.text.toString(), teacherId, mLearningInfo, isOnline,true)
                        }
                    }else  if(message.contentType.equals("IMG")){
                        if(teacherId==Integer.MIN_VALUE){
                            return
                        }
                        imPresenter?.let {
                            it.sendImgMsg(context.applicationContext, Uri.parse(message.imgMsg?.url), teacherId, mLearningInfo, isOnline,true)
                        }
                    }else  if(message.contentType.equals("AUDIO")){
                        if(teacherId==Integer.MIN_VALUE){
                            return
                        }
                        // Stays 0 when the message has no audio length; otherwise the stored
                        // string is parsed, so "12" becomes 12.
                        var audio_len:Long = 0
                        var audioLen = message.extra?.audioLen
                        if(!TextUtils.isEmpty(audioLen)){
                            audio_len = message.extra?.audioLen?.toLong()?:0
                        }

                        imPresenter?.let {
                            it.sendAudioMsg(context.applicationContext, Uri.parse(message.audioMsg?.url), teacherId,audio_len, mLearningInfo, isOnline,true)
                        }
                    }

            }
        })
        RongIMManager.addReceiver(rongIMReceiver)
    }

    // Older messages are prepended, and the page counter moves forward only on a full page: with
    // 15 items the next refresh asks for mCurPage + 1, while with 9 it asks for the same page
    // again. Online status is applied again so the empty placeholder matches the new count.
    override fun onGetMsgHistory(imMsgHistoryBeanList: IMMsgHistoryBeanList?) {
        if(imMsgHistoryBeanList!=null && imMsgHistoryBeanList.msgList.size==15){
            mCurPage++
        }
        findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).isRefreshing = false
        imMsgHistoryBeanList?.let {
            mMsgListAdapter!!.addDataToStart(imMsgHistoryBeanList.msgList)
            if(isOnline){
                updateOnLinestatus(isOnline)
            }
        }
    }

    // Stops the refresh spinner and shows the failure label for 2000 ms.
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).isRefreshing = false
        val loadHistoryFailView = findViewById<TextView>(R.id.loadHistoryFailView)
        loadHistoryFailView.visibility = View.VISIBLE
        mTimer.timer(2000,object :RxTimer.RxAction{
            override fun action(it: Long) {
                findViewById<TextView>(R.id.loadHistoryFailView).visibility = View.GONE
            }

        })
    }

    // On open, attaches the voice-button listener, starts listening for "HitHeartAction" and does
    // the one-time scroll. On close, it undoes these, resets the input, sends "ACTION_RSET" and
    // pauses the offline clip when the teacher is offline.
    private val drawerListener =  object : DrawerListenerWrapper() {
        override fun onDrawerOpened(drawerView: View) {
            findViewById<IMInput>(R.id.imInput).setOnVoiceBtnTouchListener(onVoiceBtnTouchListener)
            LocalBroadcastManager.getInstance(context.applicationContext).registerReceiver(receiver, IntentFilter("HitHeartAction"))
            if(findViewById<SwipeToLoadLayout>(R.id.mImSwipeLoadLayout).visibility == View.VISIBLE && !mInitedScrollPosition
                    && mMsgListAdapter!!.itemCount == 15){
                mMsgListAdapter?.layoutManager?.scrollToPosition(mMsgListAdapter!!.itemCount - 1)
                mInitedScrollPosition = true
            }
            HTAutoTrackHelper.trackDrawerOpened(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(receiver)

            findViewById<IMInput>(R.id.imInput).setOnVoiceBtnTouchListener(null)

            findViewById<IMInput>(R.id.imInput)?.let {
                it.reset()
            }
            val intent1 = Intent("ACTION_RSET")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent1)
            LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(receiver)
            LearningAssistBPUtil.teacherClose()
            if (!isOnline) {
                pauseOffLineSound()
            }
            HTAutoTrackHelper.trackDrawerClosed(drawerView)
        }
    }

    // Reads the heartbeat's OnlineStatusResponse from the "extra" key; the teacher counts as
    // online only when the first entry's imStatus.status is 1. For example, a status of 0 while
    // isOnline is true switches the panel to its offline layout.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            with(intent) {
                if (action == "HitHeartAction") {
                    getSerializableExtra("extra")?.let {
                        if (it is OnlineStatusResponse) {
                            val isOn = it.statusInfo[0].imStatus.status == 1
                            if (isOn != isOnline) {
                                updateOnLinestatus(isOn)
                            }
                        }
                    }
                }
            }
        }
    }

    // Decodes the Base64 sender and body, parses the body as a MsgBody with Gson and wraps it in
    // an IMMsgHistoryBean for fillMsg. The message's content type then picks which receive event
    // is reported.
    var rongIMReceiver = object : RongMessageListenerImpl() {
        override fun onImMsgReceived(rongIMMessageBean: RongIMMessageBean) {
            var from = Base64Utils.decodeToString(rongIMMessageBean.sender)
            var msgBody = Gson().fromJson<MsgBody>(Base64Utils.decodeToString(rongIMMessageBean.msgBody), MsgBody::class.java)
            var jiebao = IMMsgHistoryBean(null, from, "", 0, msgBody, rongIMMessageBean.msgTime,0)
            fillMsg(jiebao)
            if(TextUtils.equals(msgBody.contentType,"TXT")){
                LearningAssistBPUtil.msgReceive("word")
            }else if(TextUtils.equals(msgBody.contentType,"IMG")){
                LearningAssistBPUtil.msgReceive("picture")
            }else if(TextUtils.equals(msgBody.contentType,"AUDIO")){
                LearningAssistBPUtil.msgReceive("record")
            }
        }
    }

}
