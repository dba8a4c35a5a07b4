/*
 * Shows the lesson's unlocked assist hints as a horizontal row of labels, each with a dot while
 * readStatus is 0. Choosing a label marks the hint read, stops any playing audio or video, and
 * shows the hint's text, pictures, voice or video in the container below. The list is refilled
 * from PromptHelper on start, after each choice, and whenever PromptHelper reports a newly
 * unlocked prompt. The listener is registered in initView and removed in onDestroy.
 */
package com.garvabex.parents.module.prompt.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.media.audio.HTAudioPlayer
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.databinding.ItemAssitContentImageBinding
import com.garvabex.parents.databinding.ItemAssitContentTextBinding
import com.garvabex.parents.databinding.ItemAssitContentVideoBinding
import com.garvabex.parents.module.prompt.adapter.OnPromptChangedListener
import com.garvabex.parents.module.prompt.adapter.PromptHelper
import com.garvabex.parents.net.bean.response.AssitHintInfo
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.videoplayer.player.VideoView
import org.json.JSONArray
import org.json.JSONObject

/**
 * Route /online/hint: the lesson's unlocked assist hints (see [PromptHelper]) as a row of labels, a
 * dot on the unread ones. The chosen hint is marked read and its text, pictures, voice or video
 * shows below.
 */
class AssitHintActivity : BaseStateTitleActivity(), OnPromptChangedListener {

    /**
     * The label adapter is built over this same list, so refresh changes it in place instead of
     * replacing it.
     */
    private val hints = mutableListOf<AssitHintInfo>()
    private val container: ViewGroup by lazy { findViewById<ViewGroup>(R.id.rl_container) }
    /**
     * At most one audio player and one video are kept, and stopMedia releases both before new
     * content shows.
     */
    private var audioPlayer: HTAudioPlayer? = null
    private var video: VideoView? = null

    override fun getTitleContent(): String = getString(R.string.title_assit_hint)

    override fun getLayoutId(): Int = R.layout.activity_assit_hint

    override fun initView() {
        val labels = findViewById<RecyclerView>(R.id.rv_label)
        labels.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        labels.adapter = object : RecycleCommonAdapter<AssitHintInfo>(this, R.layout.item_assit_label, hints) {
            override fun convert(holder: ViewHolder, item: AssitHintInfo, position: Int) {
                holder.getView(R.id.view_dot).visibility = if (item.readStatus == 0) View.VISIBLE else View.GONE
            }
        }.apply { setOnItemClickListener { _, _, position -> show(hints[position]) } }
        PromptHelper.addListener(this)
    }

    override fun initData() {
        PromptHelper.updateUnLockStatus(false)
        refresh()
    }

    private fun refresh() {
        // The list is refilled from PromptHelper on every call, so read dots and new unlocks show
        // after notifyDataSetChanged.
        hints.clear()
        hints.addAll(PromptHelper.currentUnlockPrompts)
        findViewById<RecyclerView>(R.id.rv_label).adapter?.notifyDataSetChanged()
    }

    override fun onPromptChanged(assitHintInfo: AssitHintInfo) {
        // refresh touches views, so it runs on the UI thread whichever thread reports the change.
        runOnUiThread { refresh() }
    }

    private fun show(info: AssitHintInfo) {
        // A hint without a prompt is ignored, and the current content stays.
        val prompt = info.prompt ?: return
        prompt.markRead()
        refresh()
        // Media stops before the container is cleared, so earlier audio or video does not keep
        // playing.
        stopMedia()
        container.removeAllViews()
        val inflater = LayoutInflater.from(this)
        when (prompt.contentType) {
            "TEXT" -> {
                val json = JSONObject(prompt.info)
                val text = ItemAssitContentTextBinding.inflate(inflater, container, true)
                // The two sections are joined by a blank line, and empty ones are dropped. If only
                // the alert section exists, only that shows.
                text.tvContent.text = listOf(json.optString("mobileAlertSection"), json.optString("mobileAdditionalState"))
                    .filter { it.isNotEmpty() }.joinToString("\n\n")
            }
            "IMAGES" -> {
                val array = JSONArray(prompt.info)
                // Entries without "mobileUrl" are skipped, and the rest are listed in order.
                val urls = (0 until array.length()).map { array.getJSONObject(it) }.filter { it.has("mobileUrl") }.map { it.getString("mobileUrl") }
                val images = ItemAssitContentImageBinding.inflate(inflater, container, true)
                images.rvAssit.layoutManager = LinearLayoutManager(this)
                images.rvAssit.adapter = object : RecycleCommonAdapter<String>(this, R.layout.view_prompt_img, urls) {
                    override fun convert(holder: ViewHolder, item: String, position: Int) {
                        HtGlide.loadImage(this@AssitHintActivity, holder.getView(R.id.prompt_img) as ImageView, item)
                    }
                }
            }
            "AUDIO" -> audioPlayer = HTAudioPlayer(this).also { it.playAudio(JSONObject(prompt.info).optString("mobileUrl")) }
            "VIDEO" -> video = ItemAssitContentVideoBinding.inflate(inflater, container, true).assitVideo.also {
                it.setUrl(JSONObject(prompt.info).optString("mobileAliVideoUrl"))
                it.start()
            }
        }
    }

    private fun stopMedia() {
        audioPlayer?.onDestroy()
        // The references are set to null so later calls to stopMedia release nothing twice.
        audioPlayer = null
        video?.release()
        video = null
    }

    override fun onDestroy() {
        // The listener is removed first so no refresh is posted during teardown.
        PromptHelper.removeListener(this)
        stopMedia()
        super.onDestroy()
    }
}
