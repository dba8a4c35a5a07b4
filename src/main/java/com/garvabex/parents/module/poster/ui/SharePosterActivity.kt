/*
 * Shows one poster, offers to share it to WeChat or save it to storage, and reports every step to
 * analytics. initView reads all state from the intent extras. If image_path is empty, it loads the
 * remote poster URL with Glide; otherwise it shows the local file, sized by setLayoutParam. A tap
 * on either share button opens SharePosterDialog through shareDialog. The dialog's confirm
 * callback copies the chosen text to the clipboard and then calls shareWX with the same 0 or 1
 * position. bitMap is the one bitmap this screen keeps; it is filled by saveImage or by the local
 * branch of shareWX and recycled in onDestroy.
 */
package com.garvabex.parents.module.poster.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.data_track.util.DeviceUtils
import com.garvabex.parents.R
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.SharePosterDialog
import com.garvabex.parents.module.web.WebPageHelper
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.PosterModelInfo
import com.garvabex.parents.net.bean.response.PostText
import com.garvabex.parents.net.bean.response.Poster
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.pattern.TitleView
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.ClipboardUtils
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.utils.ImageSaveHelper
import com.garvabex.parents.widget.statusbar.StatusBarHelper
import org.json.JSONObject
import java.io.File
import java.util.Date

class SharePosterActivity : BaseStateTitleActivity() {
    /**
     * Path of a locally produced poster image. Non-empty selects the local-file branch in initView
     * and shareWX and sets the analytics "model" to "customized". Empty or null falls back to
     * select_poster's URL and "general".
     */
    @JvmField
    var image_path: String? = null
    @JvmField
    var activity_id: Int? = null
    /**
     * Must be present: initView casts it without a null check, and shareDialog and the remote
     * branch of shareWX dereference it with !!.
     */
    @JvmField
    var select_poster: Poster? = null
    /**
     * The recommendation texts handed to SharePosterDialog. Like select_poster, it is cast from
     * the intent without a null check, so the extra must be supplied.
     */
    @JvmField
    var all_text_list: ArrayList<PostText>? = null
    /**
     * Holds the last bitmap made by saveImage or decoded by shareWX, so that onDestroy can recycle
     * it.
     */
    private var bitMap: Bitmap? = null
    /**
     * Intent values that default to 0 when absent. setLayoutParam returns early when either one is
     * 0, which also keeps its divisions from dividing by zero.
     */
    @JvmField
    var imageWidth = 0
    @JvmField
    var imageHeight = 0
    /**
     * Intent title, used for both getTitleContent and the TitleView text.
     */
    @JvmField
    var title: String? = ""
    @JvmField
    var ab_tag: Int? = null
    @JvmField
    var session: String? = ""
    @JvmField
    var bridgeId: String? = ""
    @JvmField
    var entrance = ""
    @JvmField
    var posterGroupId: String? = ""
    @JvmField
    var posterStage: String? = ""
    /**
     * Sent to analytics unchanged as poster_page_subject.
     */
    @JvmField
    var subjectId = 0
    /**
     * Zero-based index of the chosen poster. Analytics reports it as row_number selectPosition +
     * 1, so index 2 is sent as row 3.
     */
    @JvmField
    var selectPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_share_poster
    }

    override fun getTitleContent(): String {
        // Concatenating with "" makes the result a non-null String even though title is nullable.
        return "" + title
    }

    override fun initView() {
        image_path = intent.getStringExtra("image_path")
        // A missing or wrongly typed extra makes this cast throw, because the cast is to the
        // non-null Poster type.
        select_poster = intent.getSerializableExtra("select_poster") as Poster//选中的海报
        activity_id = intent.getIntExtra("activity_id", 0)//活动id
        session = intent.getStringExtra("session")//数据埋点关联用
        bridgeId = intent.getStringExtra("bridgeId")//数据埋点关联用
        entrance = intent.getStringExtra("entrance").toString()//入口来源
        posterGroupId = intent.getStringExtra("posterGroupId")
        imageWidth = intent.getIntExtra("imageWidth", 0)
        imageHeight = intent.getIntExtra("imageHeight", 0)
        all_text_list = intent.getSerializableExtra("all_text_list") as ArrayList<PostText>//所有推荐语
        title = intent.getStringExtra("title")
        ab_tag = intent.getIntExtra("ab_tag", 0)
        posterStage = intent.getStringExtra("posterStage")
        selectPosition = intent.getIntExtra("selectPosition", 0)
        subjectId = intent.getIntExtra("subjectId", 0)
        val titleView = findViewById<TitleView>(R.id.titleView)
        // The title view text is only replaced when a non-empty title was passed in.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setViewTitle("" + title)
        }
        DeviceUtils.hideNavBar(this)
        // Remote case: CENTER_INSIDE keeps the downloaded poster's own proportions inside the
        // view, because no width or height is available to size it.
        if (TextUtils.isEmpty(image_path)) {
            findViewById<ImageView>(R.id.iv_share).scaleType = ImageView.ScaleType.CENTER_INSIDE
            // The progress state is turned on before the asynchronous load starts. Both listener
            // callbacks turn it off, so it clears on success and on failure alike.
            setProgressState(true)
            HtGlide.loadRoundCornerCenterInsideImage(
                this,
                findViewById(R.id.iv_share),
                select_poster!!.url,
                listener = object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        setProgressState(false)
                        // Returning false tells Glide the event was not consumed here, so Glide
                        // still applies its normal failure handling to the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        setProgressState(false)
                        // Returning false lets Glide set the drawable on the ImageView as usual.
                        // The listener only exists to hide the progress state.
                        return false
                    }

                })

        } else {
            // Local case: the view is first resized to the image's aspect ratio. FIT_XY then fills
            // that box without visible stretching. When a width or height is 0, the existing
            // layout size is kept.
            setLayoutParam()
            findViewById<ImageView>(R.id.iv_share).scaleType =
                ImageView.ScaleType.FIT_XY
            findViewById<ImageView>(R.id.iv_share).setImageURI(Uri.fromFile(File(image_path!!)))
        }

        // With WeChat installed, only the two share buttons show. Without it, only the save button
        // shows, so sharing is never offered where it cannot open.
        if (AppHelper.isInstallWX(this)) {
            findViewById<TextView>(R.id.tv_save).gone()
            findViewById<ImageView>(R.id.iv_share_circle).visible()
            findViewById<ImageView>(R.id.iv_share_friend).visible()
        } else {
            findViewById<TextView>(R.id.tv_save).visible()
            findViewById<ImageView>(R.id.iv_share_circle).gone()
            findViewById<ImageView>(R.id.iv_share_friend).gone()
        }
        // The timeline button passes 0 to shareDialog, which later becomes the shareType for
        // shareWX. It logs a POSTER_SHARE event with choice wxTimeline and an ELEMENT_CLICK event.
        findViewById<ImageView>(R.id.iv_share_circle)?.setOnClickListener {
            shareDialog(0)
            StatisticsUtil.track(
                EventParamEnum.POSTER_SHARE, PosterModelInfo(),
                JSONObject().put("session", session).put("entrance", entrance)
                    .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                    .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                    .put("posterId", select_poster?.id)
                    .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                    .put("choice", "wxTimeline")
            )
            StatisticsUtil.track(
                EventParamEnum.ELEMENT_CLICK, PosterModelInfo(),
                JSONObject().put("page_name", "APP原生海报中心")
                    .put("element_name", "分享朋友圈").put("entrance", entrance)
                    .put("activity_id", activity_id).put("ab_tag", ab_tag)
                    .put("refer_activity_type", "invite")
                    .put("poster_id", select_poster?.id)
                    .put("refer_session", session).put("poster_group_id", posterGroupId)
                    .put("row_number", selectPosition + 1)
                    .put("is_strategy", select_poster?.strategyType)
                    .put("poster_page_stage", posterStage).put("poster_page_subject", subjectId)
            )
        }
        // The friend button passes 1 and logs the same two events with choice wxSession.
        findViewById<ImageView>(R.id.iv_share_friend)?.setOnClickListener {
            shareDialog(1)
            StatisticsUtil.track(
                EventParamEnum.POSTER_SHARE, PosterModelInfo(),
                JSONObject().put("session", session).put("entrance", entrance)
                    .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                    .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                    .put("posterId", select_poster?.id)
                    .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                    .put("choice", "wxSession")
            )
            StatisticsUtil.track(
                EventParamEnum.ELEMENT_CLICK, PosterModelInfo(),
                JSONObject().put("page_name", "APP原生海报中心")
                    .put("element_name", "分享好友").put("entrance", entrance)
                    .put("activity_id", activity_id).put("ab_tag", ab_tag)
                    .put("refer_activity_type", "invite")
                    .put("poster_id", select_poster?.id)
                    .put("refer_session", session).put("poster_group_id", posterGroupId)
                    .put("row_number", selectPosition + 1)
                    .put("is_strategy", select_poster?.strategyType)
                    .put("poster_page_stage", posterStage).put("poster_page_subject", subjectId)
            )
        }
        findViewById<TextView>(R.id.tv_save)?.setOnClickListener {
            saveImage()
        }
        // The page-load event fires once per initView. It uses the same session, bridge and poster
        // keys as the share events.
        StatisticsUtil.track(
            EventParamEnum.POSTER_SHARE_ONLOAD, PosterModelInfo(),
            JSONObject().put("session", session).put("entrance", entrance)
                .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                .put("posterId", select_poster?.id)
                .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
        )
    }

    // 按图片宽高比缩放，使其适配屏幕可用区域
    private fun setLayoutParam() {
        // A zero dimension means no size was passed. The view keeps its layout size, and both
        // divisions below are skipped.
        if (imageHeight == 0 || imageWidth == 0) {
            return
        }
        val imageViewLayoutParams =
            findViewById<ImageView>(R.id.iv_share).layoutParams as RelativeLayout.LayoutParams
        // The height left for the poster is element 1 of the device size, minus the status bar
        // height, minus 185dp for the rest of the screen.
        val shareHeight =
            DeviceUtils.getDeviceSize(this)[1] - StatusBarHelper.getStatusBarHeight(
                this
            ) - DensityHelper.dp2px(185f)
        // The width left for the poster is element 0 of the device size minus 80dp of side margin.
        val deviceWidth =
            DeviceUtils.getDeviceSize(this)[0] - DensityHelper.dp2px(
                80f
            )

        // Both candidates use integer division, which truncates. Example: with 840 px available
        // width and a 750x1334 image, the height is 840*1334/750 = 1494.
        val shareHeightIfWidthIsNormal = deviceWidth * imageHeight / imageWidth
        val deviceWidthIfHeightIsNormal = shareHeight * imageWidth / imageHeight

        // If the full-width height fits, width is the limit. Example: 1494 <= 1705 gives 840x1494.
        // For a 750x2000 image, 840*2000/750 = 2240 exceeds 1705. The else branch then sets height
        // 1705 and width 1705*750/2000 = 639.
        if (shareHeightIfWidthIsNormal <= shareHeight) {
            imageViewLayoutParams.width = deviceWidth
            imageViewLayoutParams.height = shareHeightIfWidthIsNormal
            imageViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            findViewById<ImageView>(R.id.iv_share).layoutParams = imageViewLayoutParams
        } else {
            imageViewLayoutParams.width = deviceWidthIfHeightIsNormal
            imageViewLayoutParams.height = shareHeight
            imageViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            findViewById<ImageView>(R.id.iv_share).layoutParams = imageViewLayoutParams
        }
    }

    private fun shareDialog(position: Int) {
        // Both the poster and the text list are asserted non-null before the dialog is built.
        val selectPoster = select_poster!!
        val dialog = SharePosterDialog(
            this,
            selectPoster,
            all_text_list!!,
            { textEntity, selectText ->
                if (!TextUtils.isEmpty(selectText) && textEntity != null) {
                    if (position == 0) {
                        ToastUtil.showToast("复制成功，去朋友圈粘贴分享")
                    } else {
                        ToastUtil.showToast("复制成功，去宝妈群粘贴分享")
                    }
                    StatisticsUtil.track(
                        EventParamEnum.POSTER_COPY_INVATE_WORD, PosterModelInfo(),
                        JSONObject().put("session", session).put("entrance", entrance)
                            .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                            .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                            .put("posterId", select_poster?.id)
                            .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                            .put("wordsId", textEntity.id).put("element_name", "复制推荐语")
                            .put("poster_id", select_poster?.id)
                            .put("poster_group_id", posterGroupId).put("row_number", selectPosition + 1)
                            .put("is_strategy", select_poster?.strategyType)
                    )
                    StatisticsUtil.track(
                        EventParamEnum.ELEMENT_CLICK, PosterModelInfo(),
                        JSONObject().put("session", session).put("entrance", entrance)
                            .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                            .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                            .put("posterId", select_poster?.id)
                            .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                            .put("wordsId", textEntity.id).put("element_name", "复制推荐语")
                            .put("poster_id", select_poster?.id)
                            .put("poster_group_id", posterGroupId).put("row_number", selectPosition + 1)
                            .put("is_strategy", select_poster?.strategyType)
                    )
                } else {
                    StatisticsUtil.track(
                        EventParamEnum.POSTER_CLOSE_INVATE_WORD, PosterModelInfo(),
                        JSONObject().put("session", session).put("entrance", entrance)
                            .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                            .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                            .put("posterId", select_poster?.id)
                            .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                            .put("element_name", "关闭推荐语弹窗")
                            .put("poster_id", select_poster?.id)
                            .put("poster_group_id", posterGroupId).put("row_number", selectPosition + 1)
                            .put("is_strategy", select_poster?.strategyType)
                    )
                    StatisticsUtil.track(
                        EventParamEnum.ELEMENT_CLICK, PosterModelInfo(),
                        JSONObject().put("session", session).put("entrance", entrance)
                            .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                            .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                            .put("posterId", select_poster?.id)
                            .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                            .put("element_name", "关闭推荐语弹窗")
                            .put("poster_id", select_poster?.id)
                            .put("poster_group_id", posterGroupId).put("row_number", selectPosition + 1)
                            .put("is_strategy", select_poster?.strategyType)
                    )
                }
                // Runs after either branch: the given text goes to the clipboard first, then the
                // image is shared with the same position as shareType.
                ClipboardUtils.copyContentToClipboard(selectText, this)
                shareWX(position)
            },
            {
                StatisticsUtil.track(
                    EventParamEnum.POSTER_CHANGE_INVATE_WORD, PosterModelInfo(),
                    JSONObject().put("session", session).put("entrance", entrance)
                        .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                        .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                        .put("wordsId", it?.id)
                        .put("posterId", select_poster?.id)
                        .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                )
            })
        // The show events are logged right after show(), once for each opening of the dialog.
        dialog.show()
        StatisticsUtil.track(
            EventParamEnum.POSTER_INVATE_WORD_SHOW, PosterModelInfo(),
            JSONObject().put("session", session).put("entrance", entrance).put("bridgeId", bridgeId)
                .put("posterGroupId", posterGroupId)
                .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                .put("posterId", select_poster?.id)
                .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                .put("element_name", "推荐语弹窗")
                .put("poster_id", select_poster?.id)
                .put("poster_group_id", posterGroupId).put("row_number", selectPosition + 1)
                .put("is_strategy", select_poster?.strategyType)
        )
        StatisticsUtil.track(
            EventParamEnum.ELEMENT_SHOW, PosterModelInfo(),
            JSONObject().put("session", session).put("entrance", entrance)
                .put("bridgeId", bridgeId).put("posterGroupId", posterGroupId)
                .put("inviteApply_inviterId", UserManager.getInstance().userId.toString())
                .put("posterId", select_poster?.id)
                .put("model", if (!TextUtils.isEmpty(image_path)) "customized" else "general")
                .put("element_name", "推荐语弹窗")
                .put("poster_id", select_poster?.id)
                .put("poster_group_id", posterGroupId).put("row_number", selectPosition + 1)
                .put("is_strategy", select_poster?.strategyType)
        )
    }

    override fun initData() {
        // Fixed hint text, set in initData rather than in the layout.
        findViewById<TextView>(R.id.tv_share_hint).text =
            "##小贴士：有人扫码您的海报报名，您可获得核桃币去兑换奖学金和丰厚好礼哦"
    }

    private fun saveImage() {
        // Renders whatever iv_share currently displays, remote or local, into a bitmap. The result
        // is kept in bitMap, so onDestroy recycles it.
        bitMap = ImageSaveHelper.createViewToBitmap(findViewById<ImageView>(R.id.iv_share))
        // The file name is the current time in milliseconds plus ".png", which gives a new name
        // for each save made at a different millisecond.
        ImageSaveHelper.saveBitmap(bitMap!!, Date().time.toString() + ".png")
        ToastUtil.showToast("保存成功")
    }


    /**
     * The Disposable returned by subscribe is not kept. The lint suppression covers that unused
     * return value.
     */
    @SuppressLint("CheckResult")
    internal fun shareWX(shareType: Int) {
        // Remote case: the poster URL is turned into a bitmap asynchronously, and the share runs
        // when that bitmap arrives. Local case: the file is decoded right away.
        if (TextUtils.isEmpty(image_path)) {
            WebPageHelper.getBitmapObservable(select_poster!!.url)
                .subscribe {
                    val shareImage = WXManager.ShareImage(it, "")
                    WebPageHelper.shareToWx(shareType, shareImage)
                }
        } else {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded. The check
            // that follows then skips sharing altogether.
            bitMap = BitmapFactory.decodeFile(image_path)
            if(bitMap!=null) {
                // The second ShareImage argument is passed as an empty string in both branches.
                val shareImage = WXManager.ShareImage(bitMap!!, "")
                WebPageHelper.shareToWx(shareType, shareImage)
            }
        }
    }

    override fun onDestroy() {
        // Only the bitmap held in bitMap is recycled here. It is released after the base class has
        // finished its own teardown.
        super.onDestroy()
        if (bitMap != null) {
            bitMap!!.recycle()
        }
    }
}
