package com.garvabex.parents.module.account.videoplayer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.commondata.ChapterInfos
import com.garvabex.parents.databinding.ActivityScreenVideoBinding
import com.garvabex.parents.module.webide.bindClassTeacher
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.UploadDataRequest
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.ChapterInfo
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.widget.chapter.ChapterDetailView
import io.reactivex.disposables.CompositeDisposable

/**
 * Route /video/screen: plays a VIDEO chapter full screen (extras as ScreenVideoRouter passes
 * them). The chapter button opens the chapter picker; ChapterSelectHandler reports the time spent
 * and hands the choice to jumpNextChapter. The controller's IM button opens the class teacher's
 * chat panel.
 */
class ScreenVideoPlayerActivity : AppCompatActivity() {

    var enterClassTime = 0L
    var leaveClassTime = 0L

    private lateinit var binding: ActivityScreenVideoBinding
    private lateinit var chapter: ChapterInfo
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val controller = binding.videoFull.videoController
        val title = intent.getStringExtra("unitName") ?: (intent.getSerializableExtra("lesson") as ActivityClassBean?)?.unit?.name
        controller.setTitle(title)
        controller.backButton.setOnClickListener { finish() }
        controller.iv_impanel.setOnClickListener { binding.drawer.openDrawer(binding.imView) }
        val chapterView = ChapterDetailView(this)
        controller.rl_chapter.addView(chapterView)
        chapterView.onChapterSelected = ChapterSelectHandler(this, chapterView, controller.rl_chapter)
        binding.ivChapter.setOnClickListener {
            controller.rl_chapter.visibility = View.VISIBLE
            chapterView.show(title, ChapterInfos.currentChapterInfo)
        }
        val classId = intent.getIntExtra("class_id", 0)
        // Without a class there is no teacher to chat with, so there is no IM button.
        if (classId <= 0) controller.iv_impanel.visibility = View.GONE
        binding.imView.bindClassTeacher(classId, binding.videoFull)?.let { disposables.add(it) }
        play(intent.getSerializableExtra("chapter") as ChapterInfo? ?: return finish())
    }

    private fun play(chapterInfo: ChapterInfo) {
        chapter = chapterInfo
        enterClassTime = System.currentTimeMillis()
        binding.videoFull.release()
        binding.videoFull.setUrl(chapterInfo.url)
        binding.videoFull.videoController.resume()
    }

    /**
     * Reports a learning event of the chapter playing.
     */
    fun uploadClassData(type: Int, content: String) {
        val request = UploadDataRequest(UserManager.getInstance().userId, chapter.id, type, content)
        disposables.add(SubscribeObserver.toSubscriber1(RetrofitManager.getService().uploadData(request)) {})
    }

    /**
     * A VIDEO chapter plays here; a PROJECT or EXAM chapter opens in the IDE with this screen's
     * extras, this screen closing.
     */
    fun jumpNextChapter(chapterInfo: ChapterInfo) {
        if (chapterInfo.itemType == "VIDEO") {
            play(chapterInfo)
            return
        }
        val params = HashMap<String, Any>()
        intent.extras?.let { extras -> extras.keySet().forEach { key -> extras.get(key)?.let { params[key] = it } } }
        params["chapter"] = chapterInfo
        RouterEnter(this).build(if (intent.hasExtra("isActivityLesson")) "/web/lesson_ide" else "/web/test").push(params)
        finish()
    }

    override fun onPause() {
        super.onPause()
        binding.videoFull.videoController.pause()
    }

    override fun onDestroy() {
        disposables.dispose()
        binding.videoFull.release()
        super.onDestroy()
    }
}
