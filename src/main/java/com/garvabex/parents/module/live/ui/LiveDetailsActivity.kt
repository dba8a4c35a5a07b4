/*
 * Runs one live-stream viewing screen: it plays the stream, shows a scrolling chat, takes chat
 * input and can show a course card. initView sets up the chat list and a keyboard listener.
 * initData checks the live id, registers a local broadcast receiver for incoming chat messages,
 * wires the clicks and the player, and then asks the presenter for the details and the chat
 * history. Results come back through the LiveDetailsContract.View overrides. Every message goes
 * through addChatMessage, which drops repeated msgIds. The IM connection follows the lifecycle:
 * onStart requests a token, onIMTokenSuccess connects, and onStop disconnects.
 */
package com.garvabex.parents.module.live.ui

import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.data_track.util.DeviceUtils
import com.garvabex.media.callback.OnVideoPlayerListener
import com.garvabex.media.video.VideoStatus
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper.Companion.click
import com.garvabex.parents.widget.statusbar.StatusBarSetting
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.DialogLiveMore
import com.garvabex.parents.dialog.DialogLiveReport
import com.garvabex.parents.dialog.DialogLiveShare
import com.garvabex.parents.module.live.adapter.LiveChatAdapter
import com.garvabex.parents.module.live.bean.ChatItemBean
import com.garvabex.parents.module.live.bean.ChatListBean
import com.garvabex.parents.module.live.bean.IMTokenBean
import com.garvabex.parents.module.live.bean.LiveDetailsBean
import com.garvabex.parents.module.live.bean.ReportLiveBean
import com.garvabex.parents.module.live.contract.LiveDetailsContract
import com.garvabex.parents.module.live.presenter.LiveDetailsPresenter
import com.garvabex.parents.module.main.ChannelCourseHelper
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.pattern.BaseNoStateActivity
import com.garvabex.parents.receiver.IMMessagesReceiver
import com.garvabex.parents.receiver.TencentCloudIMHelper
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.CourseUtil
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.utils.KeyboardManage
import com.garvabex.parents.utils.SoftKeyboardHelper
import com.garvabex.parents.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_live_details.*
import org.json.JSONObject

/**
 * 直播详情页面
 */
class LiveDetailsActivity : BaseNoStateActivity(), LiveDetailsContract.View {

    /**
     * Created on first access, which is attachView in initView; it is detached in onDestroy, after
     * exitLive has been sent.
     */
    private val mPresenter: LiveDetailsPresenter by lazy {
        createPresenter()
    }

    /**
     * 0 is the fallback when the intent has no "liveId" extra, and any value of 0 or less makes
     * initData close the screen.
     */
    @JvmField
    var liveId = 0
    /**
     * Filled from the details' shareImage and handed to the share dialog; it stays empty until the
     * details load.
     */
    private var shareUrl = ""
    /**
     * Null or empty while no course is linked; taps on the course card are ignored until it is
     * set.
     */
    private var linkCourseUrl: String? = null
    /**
     * Empty means the details have not loaded yet; the retry button uses this to choose between
     * fetching again and replaying.
     */
    private var liveUrl = ""
    /**
     * Set when the keyboard opens and cleared by hideEdit, so onKeyboardClosed collapses the edit
     * bar only once per opening.
     */
    private var isShowKeyboard = false
    /**
     * Holds the msgId of each message taken into the chat list, so the same message arriving twice
     * is shown once.
     */
    private var msgSet: MutableSet<Int>? = null
    private var chatData: MutableList<ChatItemBean>? = null
    private var chatAdapter: LiveChatAdapter? = null
    private var keyboardManage: KeyboardManage? = null
    /**
     * Stays null if initData leaves early, so onDestroy then reports no live_time.
     */
    private var enterTime: Long? = null
    private var messagesReceiver: IMMessagesReceiver? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_live_details
    }

    fun createPresenter(): LiveDetailsPresenter {
        return LiveDetailsPresenter()
    }

    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun initView() {
        // The content draws behind the system bars, so the keyboard offset is applied by hand in
        // the listener below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarSetting.setStatusBarMode(this, false)
        mPresenter.attachView(this)
        DeviceUtils.hideNavBar(this)
        // The loading view stays shown until the player reports onLoadingEnd, onPrepared,
        // onCompletion or onError.
        view_loading.visibility = View.VISIBLE

        msgSet = LinkedHashSet()
        chatData = ArrayList()

        // stackFromEnd keeps a short chat pinned to the bottom, next to the input bar.
        rv_chat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            stackFromEnd = true
        }
        // The adapter gets chatData itself, so every change to chatData must be followed by a
        // notify call.
        chatAdapter = LiveChatAdapter(this, chatData!!)
        rv_chat.addItemDecoration(
            SpaceItemDecoration(
                DensityHelper.dp2px(1.5f).toInt(),
                0
            )
        )
        rv_chat.adapter = chatAdapter

        val r = Rect()
        view_edit.getWindowVisibleDisplayFrame(r)

        keyboardManage = KeyboardManage(window).apply {
            attached(object : KeyboardManage.KeyboardStateListener {
                override fun onKeyboardOpened(keyboardHeight: Int) {
                    isShowKeyboard = true
                    val rect = Rect()
                    view_edit.getWindowVisibleDisplayFrame(rect)

                    // Example: keyboardHeight 800 and rect.top 60 give an edit bar offset of -740,
                    // while the whole layout moves up by half the height, -400.
                    view_edit.translationY = -keyboardHeight.toFloat() + rect.top
                    rootLayout.translationY = -keyboardHeight * 0.5f
                }

                override fun onKeyboardClosed() {
                    view_edit.translationY = 0f
                    rootLayout.translationY = 0f
                    if (isShowKeyboard) {
                        hideEdit()
                    }
                }
            })
        }
    }

    override fun initData() {
        // A missing extra leaves liveId at its current value, 0 on first launch, which fails the
        // check below.
        liveId = intent.getIntExtra("liveId", liveId)
        if (liveId <= 0) {
            ToastUtil.showToast("直播ID不能为空")
            finish()
            return
        }

        StatisticsUtil.track("jzd_live_show", JSONObject().apply {
            put("live_id", liveId)
        })

        enterTime = System.currentTimeMillis()

        // Registers only once, even if initData runs again. Only this app's own broadcasts reach it.
        if (messagesReceiver == null) {
            // The content is parsed with Gson and passed to addChatMessage, so the same duplicate
            // check applies to broadcast messages.
            messagesReceiver = IMMessagesReceiver { content, command, msg ->
                val message = Gson().fromJson(content, ChatItemBean::class.java)
                addChatMessage(message)
            }
            val intentFilter = IntentFilter("HT_RECEIVE_MESSAGE")
            LocalBroadcastManager.getInstance(this).registerReceiver(messagesReceiver!!, intentFilter)
        }

        // This only initialises the helper; connect happens later in onIMTokenSuccess, after
        // onStart has requested a token.
        TencentCloudIMHelper.getInstance().init(this)

        click(rootLayout) {
            SoftKeyboardHelper.hideSoftKeyboardOnAct(this)
            DeviceUtils.hideNavBar(this)
        }

        click(view_goods) {
            // With no linked course, the tap does nothing.
            if (TextUtils.isEmpty(linkCourseUrl)) {
                return@click
            }
            val url = CourseUtil.getLinkCourse(this, linkCourseUrl)
            RouterEnter(this).build("/web/details").push(
                hashMapOf(
                    "commonParams" to WebCommonParam(url, false, false)
                )
            )
        }

        click(btn_retry) {
            view_error.visibility = View.GONE
            // An empty liveUrl means the details never loaded, so both requests are repeated;
            // otherwise playback of the known url restarts.
            if (TextUtils.isEmpty(liveUrl)) {
                mPresenter.getLiveDetails(liveId)
                mPresenter.getChatHistory(liveId)
            } else {
                video_player.stop()
                video_player.playVideo(liveUrl)
            }
        }

        click(iv_close) {
            SoftKeyboardHelper.hideSoftKeyboard(this, listOf(et_input))
            finish()
        }

        click(iv_more) {
            // The more dialog opens the report dialog, and the chosen type goes to reportLive;
            // success shows a toast in onReportSuccess.
            DialogLiveMore(this) {
                DialogLiveReport(this) { reportType -> mPresenter.reportLive(reportType, liveId) }.show()
            }.show()
        }

        click(btn_share) {
            // The same params object is sent with both the click event and the share-success
            // event.
            val params = JSONObject().apply {
                put("live_id", liveId)
            }
            StatisticsUtil.track("jzd_live_share_click", params)
            DialogLiveShare(this, shareUrl) {
                StatisticsUtil.track("jzd_live_share_success", params)
            }.show()
        }

        click(tv_input) {
            // Guests get the login dialog, with ChannelCourseHelper.isFromLiveDetailsLogin set
            // first, and the edit bar stays closed.
            if (!LoginManager.getInstance().isLogin()) {
                ChannelCourseHelper.isFromLiveDetailsLogin = true
                RouterEnter(this).build("/app/login_dialog").push(null)
                return@click
            }
            DeviceUtils.hideNavBar(this)
            view_input.visibility = View.GONE
            view_edit.visibility = View.VISIBLE
            // The draft kept in tv_input is copied into the editor, and the cursor is placed at
            // its end.
            et_input.setText(tv_input.text.toString())
            et_input.setSelection(et_input.text?.length ?: 0)
            et_input.requestFocus()
            SoftKeyboardHelper.showSoftKeyboard(this, listOf(et_input))
        }

        click(btn_send) {
            if (!LoginManager.getInstance().isLogin()) {
                ChannelCourseHelper.isFromLiveDetailsLogin = true
                RouterEnter(this).build("/app/login_dialog").push(null)
                return@click
            }
            // Nothing is added to the chat here; onSendSuccess adds the message once the presenter
            // returns its msgId.
            mPresenter.sendChatMessage(liveId, et_input.text.toString())
            SoftKeyboardHelper.hideSoftKeyboard(this, listOf(et_input))
        }

        et_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Warns when an edit would reach 50 characters, e.g. typing at start 49 with after
                // 1 gives 50; it also fires on the edit that reaches exactly 50.
                if (start + after >= 50) {
                    ToastUtil.showToast("最多只能输入50个字")
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Cuts longer input to 50 characters, e.g. a 60-character paste loses characters
                // 50 to 59. The delete calls afterTextChanged again, and that second pass finds
                // length 50 and deletes nothing.
                if ((s?.length ?: 0) > 50) {
                    s?.delete(50, s.length)
                }
                // The send button shows only when the text has at least one non-blank character.
                btn_send.visibility = if ((s?.toString()?.trim()?.length ?: 0) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })

        // The player decodes in hardware, starts as soon as it is ready, and uses no quality
        // switching and no cache.
        video_player.enableHardwareDecoder(true)
        video_player.setPlayWhenReady(true)
        video_player.setBusinessName("parents_live")
        video_player.enableChangeQuality(false)
        video_player.enableCacheMode(false)
        video_player.addVideoPlayerListener(object : OnVideoPlayerListener {
            override fun onStateChanged(status: VideoStatus) {
                // Any state other than an error hides the error and retry view.
                if (status != VideoStatus.STATE_ERROR) {
                    view_error.visibility = View.GONE
                }
            }

            override fun onLoadingStart() {
                view_loading.visibility = View.VISIBLE
            }

            override fun onLoadingEnd() {
                view_loading.visibility = View.GONE
            }

            override fun onPrepared(maxTime: Float) {
                view_loading.visibility = View.GONE
            }

            override fun onCompletion() {
                // The end of the stream shows the same error and retry view as a playback error.
                view_error.visibility = View.VISIBLE
                view_loading.visibility = View.GONE
            }

            override fun onSeekStart(currentTime: Float) {
            }

            override fun onSeekComplete(currentTime: Float) {
            }

            override fun onProgressChanged(currentTime: Float, maxTime: Float) {

            }

            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {

            }

            override fun onError(code: Int, innerMsg: String?) {
                view_error.visibility = View.VISIBLE
                view_loading.visibility = View.GONE
            }

        })

        // First load; the retry button repeats these two calls if liveUrl is still empty.
        mPresenter.getLiveDetails(liveId)
        mPresenter.getChatHistory(liveId)
    }

    private fun addChatMessage(item: ChatItemBean) {
        if (chatAdapter == null || chatData == null) return
        // A repeated msgId, whether from history, a broadcast or the local echo, is ignored.
        if (msgSet?.contains(item.msgId) == true) return
        msgSet?.add(item.msgId)
        rv_chat.visibility = View.VISIBLE
        // The position and count are read before the insert, so they tell whether the user was at
        // the bottom beforehand.
        val llm = (rv_chat.layoutManager as? LinearLayoutManager)
        val lastVisiblePosition = llm?.findLastVisibleItemPosition() ?: -1
        val itemNumber = rv_chat.adapter?.itemCount ?: 0
        chatData?.add(item)
        chatData?.let {
            // The list is capped: when it reaches 501 items, the oldest 300 are removed, leaving
            // 201; the list is then fully redrawn and not scrolled.
            if (it.size > 500) {
                it.subList(0, 300).clear()
                chatAdapter?.notifyDataSetChanged()
                return
            }
        }
        chatAdapter?.notifyItemInserted(chatData!!.size - 1)
        if (chatData!!.size > 1) {
            //刷新上一条
            chatAdapter?.notifyItemChanged(chatData!!.size - 2)
        }
        // Scrolls only if the last item was visible before the insert. Example: with 10 items and
        // lastVisible 9 it scrolls to 10; if the user had scrolled up to 5, the view stays put.
        if (lastVisiblePosition >= itemNumber - 1 && itemNumber > 0) {
            rv_chat.smoothScrollToPosition(chatAdapter!!.itemCount - 1)
        }
    }

    private fun hideEdit() {
        isShowKeyboard = false
        // The unsent text goes back to the collapsed input view, so the draft survives closing the
        // keyboard.
        tv_input.text = et_input.text
        view_input.visibility = View.VISIBLE
        view_edit.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        video_player.play()
        // A token is requested on every start, because onStop disconnects the IM connection each
        // time.
        mPresenter.getLiveIMToken()
    }

    override fun onResume() {
        super.onResume()
        SoftKeyboardHelper.hideSoftKeyboardOnAct(this)
        DeviceUtils.hideNavBar(this)
    }

    override fun onStop() {
        super.onStop()
        video_player.pause()
        TencentCloudIMHelper.getInstance().disconnect()
    }

    override fun onDestroy() {
        messagesReceiver?.run {
            LocalBroadcastManager.getInstance(this@LiveDetailsActivity).unregisterReceiver(this)
            messagesReceiver = null
        }

        // Reports the viewing time in whole seconds, e.g. 95,400 ms gives 95.
        StatisticsUtil.track("jzd_live_end", JSONObject().apply {
            put("live_id", liveId)
            enterTime?.let {
                put("live_time", (System.currentTimeMillis() - it) / 1000)
            }
        })

        // exitLive is sent before detachView, while the presenter still has its view.
        mPresenter.exitLive(liveId)
        super.onDestroy()
        mPresenter.detachView()

        TencentCloudIMHelper.getInstance().unInit()

        video_player.onDestroy()

        keyboardManage?.detached()
    }


    override fun onNetReConnected(isReconnect: Boolean) {
    }

    override fun onNetUnConnected() {
    }

    override fun onGetLiveDetailsSuccess(data: LiveDetailsBean) {
        // The IM room id is set from the details, and liveUrl is stored so the retry button can
        // replay it.
        TencentCloudIMHelper.getInstance().setRoomId(data.imGroupId)
        liveUrl = data.liveUrl
        video_player.playVideo(data.liveUrl)
        tv_live_title.text = data.title
        tv_live_notice.text = data.announcement
        tv_viewer_count.text = String.format("当前%d人观看", data.viewNum)
        shareUrl = data.shareImage
        linkCourseUrl = data.courseUrl
        if (data.courseUrl != null) {
            // The first two characters, "¥ ", are set at 12sp and the amount at 16sp; a null price
            // shows "¥ 0.00".
            val priceStr = "¥ ${data.coursePrice ?: "0.00"}"
            val priceSpannable = SpannableString(priceStr)
            priceSpannable.setSpan(AbsoluteSizeSpan(12, true), 0, 2, SPAN_EXCLUSIVE_EXCLUSIVE)
            priceSpannable.setSpan(
                AbsoluteSizeSpan(16, true),
                2,
                priceSpannable.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_goods_price.text = priceSpannable
            HtGlide.loadImage(this, iv_goods_cover, data.courseImage ?: "")
            tv_goods_title.text = data.courseTitle

            // The course card appears 2000 ms after the details load.
            view_goods.postDelayed({
                view_goods?.visibility = View.VISIBLE
            }, 2000)
        }
        HtGlide.loadCircleImage(this, iv_avatar, data.titleImage ?: "")
    }

    override fun onGetLiveChatHistorySuccess(data: ChatListBean) {
        // History replaces the chat list; msgSet is refilled with the history ids only when the
        // history has comments.
        chatData?.clear()
        if ((data.commentList?.size ?: 0) > 0) {
            rv_chat.visibility = View.VISIBLE
            msgSet?.clear()
            msgSet?.addAll(data.commentList!!.map { it.msgId })
            chatData?.addAll(data.commentList!!)
        }
        chatAdapter?.notifyDataSetChanged()
    }

    override fun onReportSuccess() {
        ToastUtil.showToast("举报成功")
    }

    override fun onSendSuccess(data: ReportLiveBean) {
        // The text is read from et_input before it is cleared below. The server's msgId makes any
        // later copy of this message with the same id a duplicate.
        addChatMessage(
            ChatItemBean(
                data.msgId, 0, UserManager.getInstance().userId,
                UserManager.getInstance().userInfo.showName, et_input.text.toString()
            )
        )
        et_input.setText("")
        hideEdit()
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // Type 1 shows the error and retry view and type 2 a toast. Type 3 shows a fixed message
        // for code 1004 or erMsg otherwise, then clears the draft and closes the edit bar. Other
        // types do nothing.
        when (netType) {
            1 -> {
                view_error.visibility = View.VISIBLE
            }

            2 -> {
                ToastUtil.showToast(erMsg)
            }

            3 -> {
                if (errCode == 1004) {
                    ToastUtil.showToast("网络异常，请稍后重试")
                } else {
                    ToastUtil.showToast(erMsg)
                }
                et_input.setText("")
                hideEdit()
            }
        }
    }

    override fun onIMTokenSuccess(data: IMTokenBean) {
        // This connects the IM helper with the identifier and signature from the token, so chat
        // messages can arrive again after onStart.
        TencentCloudIMHelper.getInstance().connect(data.userIdentifier, data.userSig)
    }

}
