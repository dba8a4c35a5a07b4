/*
 * Lets the user build a poster from a template image and a photo of their own, then saves the
 * composed layout as a PNG and opens a share screen with it. initView reads the poster data and
 * tracking values from the Intent, works out the area available for the poster and wires the
 * upload and save buttons. initData then fills a horizontal strip with the "personalize"
 * templates, loads the chosen template, sizes the poster container to fit it and opens the
 * photo-source dialog. A camera or album pick passes a permission check and comes back through
 * onActivityResult and ImageSelectorHelper into onSelected, which compresses the picture off the
 * main thread and shows it; saving is refused until then.
 */
package com.garvabex.parents.module.poster.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.data_track.util.DeviceUtils
import com.garvabex.parents.R
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.permission.ShowPermissionsDialog
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.GalleyDialog
import com.garvabex.parents.module.poster.adapter.CreatePosterAdapter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.PosterModelInfo
import com.garvabex.parents.net.bean.response.PostText
import com.garvabex.parents.net.bean.response.Poster
import com.garvabex.parents.net.bean.response.PosterDetail
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.pattern.TitleView
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.utils.ImageSaveHelper
import com.garvabex.parents.utils.ImageSelectorHelper
import com.garvabex.parents.utils.UriUtils
import com.garvabex.parents.widget.SpaceItemDecoration
import com.garvabex.parents.widget.statusbar.StatusBarHelper

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import kotlinx.android.synthetic.main.activity_create_poster.*

import org.json.JSONObject

import top.zibin.luban.Luban

/**
 * Implements ImageSelectorHelper.ImageSelectorCallBack so the helper can hand the picked image
 * back to onSelected.
 */
class CreatePosterActivity : BaseStateTitleActivity(), ImageSelectorHelper.ImageSelectorCallBack {
    internal var adapter: CreatePosterAdapter? = null

    /**
     * Set in onSelected once a photo path resolves; the save button checks it before rendering
     * anything.
     */
    private var isSelectPhoto: Boolean = false
    internal var currentPoster: Poster? = null
    /**
     * Pixel size last given to rl_create_poster by a template's onResourceReady. It stays 0 until
     * a template has loaded and is passed on to the share screen.
     */
    internal var imageWidth = 0
    internal var imageHeight = 0
    /**
     * Created on first use; this activity is passed both as the host and as the callback that
     * receives the result.
     */
    internal val imageSelectorHelper: ImageSelectorHelper by lazy {
        ImageSelectorHelper(this, this, false)
    }
    /**
     * Holds the rendered poster from the latest save so onDestroy can recycle it.
     */
    private var bitmap: Bitmap? = null
    /**
     * Size of the box a template must fit into, set once in initView from the device size.
     */
    private var warpWidth = 0
    private var warpHeight = 0
    /**
     * Stored through PreferenceHelper under a fixed key as a map from user id to whether that user
     * finished the guide; changing the map only persists once the whole map is assigned back.
     */
    private var showPosterGuideMap by PreferenceHelper("is_show_poster_guide", HashMap<String, Boolean>())
    var posterDetail: PosterDetail? = null
    var session = ""
    var bridgeId = ""
    var entrance = ""
    var posterGroupId = ""
    var subjectId = 0
    var posterStage = ""
    var selectPosition = 0
    var ab_tag = 0
    /**
     * Pre-incremented when tracked, so the first upload tap reports times = 1; clickSwitchTimes
     * counts template switches the same way.
     */
    private var clickUploadTimes = 0
    internal var clickSwitchTimes = 0
    /**
     * Index into the full, unfiltered posterDetail.posterList for the template shown first;
     * allTextList reads the texts from the same entry.
     */
    var currentPosterIndex = 0

    override fun getLayoutId() = R.layout.activity_create_poster
    override fun initView() {
        // The non-null cast throws if the extra is missing, and later code relies on posterDetail
        // being set.
        posterDetail = intent.getSerializableExtra("posterDetail") as PosterDetail
        currentPosterIndex = intent.getIntExtra("currentPosterIndex", 0)
        // Calling toString on a null String gives the text "null", so absent extras arrive in
        // events as "null" rather than empty.
        session = intent.getStringExtra("session").toString()
        bridgeId = intent.getStringExtra("bridgeId").toString()
        entrance = intent.getStringExtra("entrance").toString()
        posterGroupId = intent.getStringExtra("posterGroupId").toString()
        subjectId = intent.getIntExtra("subjectId",0)
        posterStage = (intent.getStringExtra("posterStage") as String?).toString()
        selectPosition = intent.getIntExtra("selectPosition",0)
        ab_tag = intent.getIntExtra("ab_tag",0)
        findViewById<TitleView>(R.id.titleView)?.setViewTitle(posterDetail?.title)
        // Example: with a 1080 px wide screen and dp2px(120f) giving 360, warpWidth is 720; with a
        // 2340 px tall screen, a 90 px status bar and dp2px(300f) giving 900, warpHeight is 1350.
        warpWidth = DeviceUtils.getDeviceSize(this)[0] - DensityHelper.dp2px(120f)
        warpHeight = DeviceUtils.getDeviceSize(this)[1] - StatusBarHelper.getStatusBarHeight(this) - DensityHelper.dp2px(
            300f)
        DeviceUtils.hideNavBar(this)
        rv_posters.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_posters.addItemDecoration(SpaceItemDecoration(this.dp2px(
            10f), 0))

        // Reopens the photo-source dialog and tracks how many times the user has asked to upload.
        tv_change_photo?.setOnClickListener {
            showGalleryDialog()
            StatisticsUtil.track(EventParamEnum.POSTER_UPLOAD_PHOTO,
                PosterModelInfo(),
                JSONObject().put("session",session)
                    .put("entrance",entrance)
                    .put("bridgeId",bridgeId)
                    .put("posterGroupId",posterGroupId)
                    .put("posterId",currentPoster?.id)
                    .put("times",++clickUploadTimes)
                    .put("inviteApply_inviterId",UserManager.getInstance().userId.toString())
            )
        }
        tv_save?.setOnClickListener {
            if (isSelectPhoto) {
                // Renders rl_create_poster, the template and photo together, into a bitmap and
                // saves it under the current time in milliseconds; if saveBitmap returns null,
                // nothing further happens.
                bitmap = ImageSaveHelper.createViewToBitmap(rl_create_poster)
                val path = ImageSaveHelper.saveBitmap(bitmap!!, "${Date().time}.png")
                if (path != null){
                    // The share screen gets the file path together with the template, its
                    // deduplicated texts, the tracking values and the container size.
                    RouterEnter(this).build("/user/share_poster").push(
                        hashMapOf("title" to posterDetail!!.title,
                            "image_path" to path,
                            "select_poster" to currentPoster!!,
                            "all_text_list" to allTextList,
                            "session" to session,
                            "bridgeId" to bridgeId,
                            "entrance" to entrance,
                            "posterGroupId" to posterGroupId,
                            "imageWidth" to imageWidth,
                            "imageHeight" to imageHeight,
                            "ab_tag" to ab_tag,
                            "selectPosition" to selectPosition,
                            "subjectId" to subjectId,
                            "posterStage" to posterStage
                        )
                    )
                    // Sent only when a file was saved.
                    StatisticsUtil.track(EventParamEnum.POSTER_CREATE_SUCCESS,
                        PosterModelInfo(),
                        JSONObject().put("session",session)
                            .put("entrance",entrance)
                            .put("bridgeId",bridgeId)
                            .put("posterGroupId",posterGroupId)
                            .put("posterId",currentPoster?.id)
                            .put("inviteApply_inviterId",UserManager.getInstance().userId.toString())
                    )
                }
            } else {
                // Shown when save is tapped before any photo was selected.
                ToastUtil.showToast("请上传图片")
            }
        }
        // Page-load event, sent before any template is chosen, so it carries no posterId.
        StatisticsUtil.track(EventParamEnum.POSTER_CREATE_POSTER_ONLOAD,
            PosterModelInfo(),
            JSONObject().put("session",session)
                .put("entrance",entrance)
                .put("bridgeId",bridgeId)
                .put("posterGroupId",posterGroupId)
                .put("inviteApply_inviterId",UserManager.getInstance().userId.toString())
        )
    }

    override fun initData() {
        // The span colours the characters at indices 4 to 6, since the end index 7 is exclusive.
        val spannableString = SpannableString("试一试，86%的核桃家长已经为宝贝制作了精美海报")
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF8134")), 4, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        iv_hint.text = spannableString
        // Only templates whose posterChildType is "personalize" go in the strip, and click
        // positions index this filtered list.
        val posterList = arrayListOf<Poster>()
        posterDetail?.posterList?.let {
            for (poster in it) {
                if (poster.posterChildType == "personalize") {
                    posterList.add(poster)
                }
            }

        }
        // With no personalize templates there is no adapter or click listener, but the initial
        // template below still loads.
        if (posterList.size > 0) {
            // signPoster flags the entry whose id matches the template at currentPosterIndex so
            // the adapter can highlight it.
            adapter = CreatePosterAdapter(this, signPoster(posterList, posterDetail!!.posterList[currentPosterIndex]))
            rv_posters.adapter = adapter
            adapter?.setOnItemClickListener { _, _, position ->
                if (position >= 0 && position < posterList.size) {
                    currentPoster = posterList[position]
                    // The progress state is cleared again in onResourceReady.
                    setProgressState(true)
                    HtGlide.loadRoundCornerCenterInsideImage(this,
                        iv_create_poster,
                        currentPoster!!.url,
                        listener = object : RequestListener<Drawable?> {
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                setProgressState(false)
                                val imgWidth = resource?.intrinsicWidth
                                val imgHeight = resource?.intrinsicHeight
                                if (imgWidth != null && imgHeight != null && imgWidth >=0 && imgHeight >= 0) {
                                    // setWidth is the height the image needs at the full
                                    // warpWidth, and setHeight is the width it needs at the full
                                    // warpHeight. With a 720×1350 box and a 750×1334 image,
                                    // setWidth = 720*1334/750 = 1280, which is at most 1350, so
                                    // the container becomes 720×1280. A 600×1400 image gives
                                    // setWidth 1680, which is too tall, so the container becomes
                                    // 1350*600/1400 = 578 wide by 1350 high. Integer division
                                    // truncates.
                                    val setWidth = warpWidth * imgHeight / imgWidth
                                    val setHeight = warpHeight * imgWidth / imgHeight
                                    var params = rl_create_poster.layoutParams as RelativeLayout.LayoutParams
                                    if (setWidth <= warpHeight) {
                                        imageWidth = warpWidth
                                        imageHeight = setWidth
                                        params.width = warpWidth
                                        params.height = setWidth
                                        rl_create_poster.layoutParams = params
                                    } else {
                                        imageWidth = setHeight
                                        imageHeight = warpHeight
                                        params.width = setHeight
                                        params.height = warpHeight
                                        rl_create_poster.layoutParams = params
                                    }
                                }
                                // Returning false lets Glide still put the drawable into
                                // iv_create_poster.
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                    // Every adapter item is re-flagged so that only the item with the tapped
                    // poster's id is current, then the whole list is redrawn.
                    adapter?.data?.forEach {
                        if (it.id == currentPoster!!.id) {
                            it.isCurrent = true
                        } else {
                            it.isCurrent = false
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    // Template-switch event with the running count of switches.
                    StatisticsUtil.track(EventParamEnum.POSTER_CHANGE_TEMPLETE,
                        PosterModelInfo(),
                        JSONObject().put("session",session)
                            .put("entrance",entrance)
                            .put("bridgeId",bridgeId)
                            .put("posterGroupId",posterGroupId)
                            .put("posterId",currentPoster?.id)
                            .put("times",++clickSwitchTimes)
                            .put("inviteApply_inviterId",UserManager.getInstance().userId.toString())
                    )
                }
            }
        }
        // The first template is taken from the unfiltered posterList at currentPosterIndex,
        // separately from the personalize filter above.
        currentPoster = posterDetail?.posterList?.get(currentPosterIndex)
        if (currentPoster == null) return
        currentPoster?.let {
            setProgressState(true)
            HtGlide.loadRoundCornerCenterInsideImage(this,
                iv_create_poster,
                it.url,
                listener = object : RequestListener<Drawable?> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        setProgressState(false)
                        val imgWidth = resource?.intrinsicWidth
                        val imgHeight = resource?.intrinsicHeight
                        // fit the poster into the available area while keeping its aspect ratio
                        if (imgWidth != null && imgHeight != null && imgWidth >=0 && imgHeight >= 0) {
                            val setWidth = warpWidth * imgHeight / imgWidth
                            val setHeight = warpHeight * imgWidth / imgHeight
                            var params = rl_create_poster.layoutParams as RelativeLayout.LayoutParams
                            if (setWidth <= warpHeight) {
                                imageWidth = warpWidth
                                imageHeight = setWidth
                                params.width = warpWidth
                                params.height = setWidth
                                rl_create_poster.layoutParams = params
                            } else {
                                imageWidth = setHeight
                                imageHeight = warpHeight
                                params.width = setHeight
                                params.height = warpHeight
                                rl_create_poster.layoutParams = params
                            }
                        }
                        // As in the click handler, returning false leaves display of the image to
                        // Glide.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                }
            )
        }
        // The photo-source dialog opens by itself as soon as the first template load has started.
        showGalleryDialog()
    }

    /**
     * Runs after each photo selection. A user id not yet recorded as true sees a two-step overlay:
     * tapping the first step shows the second, and tapping the second hides both and stores true
     * for that user. From then on, both steps stay hidden.
     */
    private fun showPosterGuide() {
        val showMap = showPosterGuideMap
        val userId = UserManager.getInstance().userId.toString()
        if (showMap.containsKey(userId) && showMap[userId]!!) {
            poster_guide1.gone()
            poster_guide2.gone()
        } else {
            poster_guide1.visible()
            poster_guide1.setOnClickListener {
                poster_guide1.gone()
                poster_guide2.visible()
            }
            poster_guide2.setOnClickListener {
                poster_guide1.gone()
                poster_guide2.gone()
                showMap[userId] = true
                // Assigning the map back is what makes the delegate persist the change.
                showPosterGuideMap = showMap
            }
        }
    }

    /**
     * Rebuilt on every read from the texts of the template at currentPosterIndex, keeping the
     * first text for each id; for example, ids [1, 2, 1] become [1, 2].
     */
    private val allTextList: ArrayList<PostText>
        get() {
            val textList = arrayListOf<PostText>()
            posterDetail?.posterList?.get(currentPosterIndex)?.textList?.forEach {
                if (!isHasText(textList, it)) {
                    textList.add(it)
                }
            }
            return textList
        }

    /**
     * Returns true if any entry already has posterText's id; the scan does not stop at the first
     * match.
     */
    private fun isHasText(allTextList: ArrayList<PostText>, posterText: PostText) : Boolean{
        var isHas = false
        allTextList.forEach {
            if (it.id == posterText.id) {
                isHas = true
            }
        }
        return isHas
    }

    override fun getTitleContent(): String {
        return "分享海报赢好礼"
    }

    /**
     * The first dialog callback asks with type 1, which leads to the album, and the second with
     * type 0, which leads to the camera.
     */
    private fun showGalleryDialog() {
        GalleyDialog(this,
            { getPermission(1) },
            { getPermission(0)} ).show()
    }

    /**
     * Changes isCurrent on the given Poster objects in place and returns the same list instance.
     */
    fun signPoster(postList: List<Poster>, currentPoster: Poster): List<Poster> {
        postList.forEach {
            if (it.id == currentPoster.id) {
                it.isCurrent = true
            } else {
                it.isCurrent = false
            }
        }
        return postList
    }

    /**
     * Type 0 checks the CAMERA permission and then opens the camera; any other type checks
     * WRITE_EXTERNAL_STORAGE and then opens the album. The denied callback does nothing.
     */
    private fun getPermission(type: Int) {
        ShowPermissionsDialog(this,
            {
                if (type == 0) imageSelectorHelper.getPicFromCamera()
                else imageSelectorHelper.getPicFromAlbm()
            },
            { }
        )
            .isAllGranted(if (type == 0) Manifest.permission.CAMERA else  Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check()
    }

    /**
     * Only RESULT_OK results reach the helper, so a cancelled pick never calls onSelected; super
     * is always called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            imageSelectorHelper.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("CheckResult")
    override fun onSelected(imgBitmap: Bitmap?, imgFile: File?, uri: Uri?) {
        Log.d("压缩前路径", uri.toString())
        // The uri is assumed to be non-null. If it resolves to an empty path, the method returns
        // before marking a photo as selected.
        val url = UriUtils.getRealPathFromUriByTypes(this, uri!!)
        if (TextUtils.isEmpty(url)) return
        Log.d("压缩前路径===", url!!)
        // Luban compresses on the io scheduler and the first resulting file is shown in iv_photo
        // on the main thread; compression errors are only logged.
        Flowable.just(url)
            .observeOn(Schedulers.io())
            .map(Function<String, File> {
                return@Function Luban.with(this).load(it).get()[0]
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("压缩后路径", it.absolutePath + "---" + it.parent)
                iv_photo.setImageURI(Uri.fromFile(it))
            }, {
                Log.e("CreatePosterActivity", "compress error", it)
            })
        // The flag and the button label change at once, before compression has finished.
        isSelectPhoto = true
        tv_change_photo.text = "更换照片"
        showPosterGuide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the bitmap from the latest save once the activity is torn down.
        bitmap?.recycle()
    }
}
