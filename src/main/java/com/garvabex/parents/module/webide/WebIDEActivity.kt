/*
 * Runs the IDE web app from the local HttpServer in a WebView, passing the intent extras as query
 * parameters and exposing the "htp" bridge, with a cover hidden once a page finishes. After the
 * first load, the presenter compares the stored ide_version with the server's. A newer zip is
 * downloaded and unzipped behind UpdateView, and onRelease reloads the page. bindClassTeacher ties
 * the drawer's chat panel to the class teacher. onDestroy detaches the presenter, disposes that
 * subscription and destroys the WebView.
 */
package com.garvabex.parents.module.webide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.garvabex.android.ideupdate.UpdateManager
import com.garvabex.android.ideupdate.UpdatePanel
import com.garvabex.android.ideupdate.ui.UpdateView
import com.garvabex.impanel.IMPanel
import com.garvabex.impanel.util.BitmapSaver
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.databinding.ActivityWebTestBinding
import com.garvabex.parents.httpserver.HttpServer
import com.garvabex.parents.hybrid.ParamsObject
import com.garvabex.parents.module.ide.contract.IDEVersionContract
import com.garvabex.parents.module.ide.presenter.IDEVersionCheckPresenter
import com.garvabex.parents.module.web.WebPageHelper
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.ChapterInfo
import com.garvabex.parents.net.bean.response.IDEVersionBean
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.IDEUpdateManager
import com.garvabex.parents.utils.PreferenceHelper
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Route /web/test: a PROJECT or EXAM chapter in the IDE. The IDE is the web app kept under
 * IDEUpdateManager.HT_SDCARD_BASE_PATH/ide (HotUpdateUtils, IDEUpdateManager) and served by
 * HttpServer on the loopback interface; the route's extras reach it as query parameters and the
 * app bridge as "htp". A newer IDE (checkIDEVersion) is fetched behind UpdateView, then the page
 * reloads. The class teacher's chat panel is the drawer.
 */
open class WebIDEActivity : AppCompatActivity(), IDEVersionContract.View {

    /**
     * Preference "ide_version", "" by default; this is the value that is sent to the version check
     * and compared with newVersion.
     */
    private val ideVersion: String by PreferenceHelper("ide_version", "")
    private val versionPresenter = IDEVersionCheckPresenter()
    private lateinit var binding: ActivityWebTestBinding
    private var teacherDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutEnterIde.ivCloseIde.setOnClickListener { finish() }
        WebPageHelper.initWebviewSetting(binding.wvIde.settings, this, false)
        // Registered before loadUrl so that the first page already sees "htp".
        binding.wvIde.addJavascriptInterface(ParamsObject(this, binding.wvIde), "htp")
        binding.wvIde.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Fires on every finished load, including the reload after an update.
                binding.layoutEnterIde.root.visibility = View.GONE
            }
        }
        // A missing class_id gives 0, which locks the drawer instead of binding a teacher.
        teacherDisposable = binding.imView.bindClassTeacher(intent.getIntExtra("class_id", 0), binding.wvIde)
        loadIde()
        versionPresenter.attachView(this)
        // The version check starts after the current IDE is already loading, so the old version is
        // shown until an update reloads the page.
        versionPresenter.checkoutIDEVersion(UserManager.getInstance().userId.toString(), ideVersion)
    }

    private fun loadIde() {
        HttpServer.getInstance().startServer()
        val uri = Uri.parse("http://localhost:${HttpServer.getInstance().port}/${IDEUpdateManager.IDE}/index.html").buildUpon()
            .appendQueryParameter("userId", UserManager.getInstance().userId.toString())
        val extras = intent.extras
        // A ChapterInfo extra (id 5, "PROJECT") adds chapterId=5&itemType=PROJECT, and an
        // ActivityClassBean adds lessonId and unit_id, whatever their keys. A plain class_id 7
        // adds class_id=7, and other types are skipped.
        extras?.keySet()?.forEach { key ->
            when (val value = extras.get(key)) {
                is ChapterInfo -> uri.appendQueryParameter("chapterId", value.id.toString()).appendQueryParameter("itemType", value.itemType)
                is ActivityClassBean -> uri.appendQueryParameter("lessonId", value.id.toString()).appendQueryParameter("unit_id", value.unitId.toString())
                is Number, is String, is Boolean -> uri.appendQueryParameter(key, value.toString())
            }
        }
        binding.wvIde.loadUrl(uri.build().toString())
    }

    override fun onGetVersionFinished(data: IDEVersionBean?) {
        val url = data?.url
        // A non-empty url implies that data is non-null. A missing url or an unchanged version
        // leaves the IDE as it is.
        if (url.isNullOrEmpty() || data.newVersion == ideVersion) return
        val updateView = UpdateView(this)
        // The second argument is true unless optional is exactly false, so a null counts as
        // optional.
        updateView.config(binding.wvIde.parent as ViewGroup, data.optional != false, null)
        val base = IDEUpdateManager.HT_NEW_IDE_BASE_PATH
        // Delegation sends every panel callback to updateView except the two overridden. The zip
        // goes to base/<newVersion>.zip and is unzipped into base/IDE.
        UpdateManager.getInstance().start(this, object : UpdatePanel by updateView {
            override fun onUnzipComplete() {
                updateView.onUnzipComplete()
                // The new version is recorded only after a successful unzip.
                UserManager.getInstance().setIDEVersion(data.newVersion)
            }

            // Rebuilds the URL from the same extras.
            override fun onRelease() = loadIde()
        }, url, data.zipMd5, File(base, "${data.newVersion}.zip"), File(base, IDEUpdateManager.IDE))
    }

    /**
     * On a failed check the current IDE simply stays.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
    }

    override fun onDestroy() {
        // Detaches first so that a late reply cannot reach this destroyed view.
        versionPresenter.detachView()
        teacherDisposable?.dispose()
        binding.wvIde.destroy()
        super.onDestroy()
    }
}

/**
 * Binds the teacher of the class to this chat panel (bindTeacher also starts RongIM). The
 * screenshot button sends a picture of [content]. Without a class there is no teacher to bind.
 */
internal fun IMPanel.bindClassTeacher(classId: Int, content: View): Disposable? {
    // Zero or negative means there is no class.
    if (classId <= 0) {
        // The panel has nothing to show unbound, so no swipe may open its drawer.
        (parent as? DrawerLayout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, this)
        return null
    }
    val teacherInfo = DataTransformUtil.transformData(RetrofitManager.getService().getTeacherInfoByClassId(classId))
    // The caller owns this Disposable and disposes it when it is done.
    return SubscribeObserver.toSubscriber1(teacherInfo) {
        // An empty reply binds nothing but, unlike the branch above, leaves the drawer unlocked.
        if (it.isEmpty) return@toSubscriber1
        val teacher = it.get()
        bindTeacher(teacher.id, teacher.nickName, teacher.avatarUrl, true) { msg ->
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
            // Captures content at its current size, with the view drawn into the bitmap.
            content.draw(Canvas(bitmap))
            // An empty saved path becomes null, so the receiver gets null rather than "".
            msg.obj = BitmapSaver.saveBitmap(context, bitmap, "capture_${System.currentTimeMillis()}.jpg").ifEmpty { null }
            msg.sendToTarget()
        }
    }
}
