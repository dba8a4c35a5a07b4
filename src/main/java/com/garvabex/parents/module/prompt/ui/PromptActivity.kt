/*
 * Lists the assist hints unlocked in this lesson, with a red dot on each unread one and an empty
 * view when there are none. The list is refilled from PromptHelper on start and whenever a prompt
 * unlocks. Opening a hint calls markRead, refreshes the list, and replaces the panel content with
 * the hint's text, first image or video, or plays its audio. The extension function markRead at
 * the end is also used by AssitHintActivity.
 */
package com.garvabex.parents.module.prompt.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.media.audio.HTAudioPlayer
import com.garvabex.parents.databinding.ActivityPromptBinding
import com.garvabex.parents.databinding.ItemPromptBinding
import com.garvabex.parents.databinding.ViewPromptImgBinding
import com.garvabex.parents.databinding.ViewPromptTxtBinding
import com.garvabex.parents.module.prompt.adapter.OnPromptChangedListener
import com.garvabex.parents.module.prompt.adapter.PromptHelper
import com.garvabex.parents.module.prompt.util.PromptAssistBPUtil
import com.garvabex.parents.net.bean.response.AssitHintInfo
import com.garvabex.parents.net.bean.response.Prompt
import org.json.JSONArray
import org.json.JSONObject

/**
 * Route /course/prompt: the assist hints unlocked so far in this lesson (by start clicks or time,
 * see [PromptHelper]). New hints join the list while it shows; a red dot marks unread ones; a tap
 * marks the hint read and shows its text, image, audio or video in the panel.
 */
class PromptActivity : AppCompatActivity(), OnPromptChangedListener {

    private lateinit var binding: ActivityPromptBinding
    /**
     * The adapter reads this list directly, and refresh refills it in place.
     */
    private val prompts = mutableListOf<AssitHintInfo>()
    /**
     * Only one audio player is kept, and open releases the previous one before starting another.
     */
    private var audioPlayer: HTAudioPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.icClose.setOnClickListener { finish() }
        binding.promptList.layoutManager = LinearLayoutManager(this)
        binding.promptList.adapter = PromptAdapter()
        // The listener is added before the first refresh so unlocks that happen after start are
        // reported.
        PromptHelper.addListener(this)
        PromptHelper.updateUnLockStatus(false)
        refresh()
    }

    private fun refresh() {
        prompts.clear()
        prompts.addAll(PromptHelper.currentUnlockPrompts)
        // The empty view depends on the list size after every refresh.
        binding.prompEmpty.visibility = if (prompts.isEmpty()) View.VISIBLE else View.GONE
        binding.promptList.adapter?.notifyDataSetChanged()
    }

    override fun onPromptChanged(assitHintInfo: AssitHintInfo) {
        runOnUiThread { refresh() }
    }

    private fun open(info: AssitHintInfo) {
        val prompt = info.prompt ?: return
        prompt.markRead()
        refresh()
        val panel: FrameLayout = binding.promptPanel
        panel.removeAllViews()
        // The previous audio is released on every open, even when the new hint is not audio.
        audioPlayer?.onDestroy()
        audioPlayer = null
        when (prompt.contentType) {
            "TEXT" -> {
                val json = JSONObject(prompt.info)
                val view = ViewPromptTxtBinding.inflate(layoutInflater, panel, false)
                view.promptSubtxt.text = json.optString("mobileAlertSection")
                view.promptTxt.text = json.optString("mobileAdditionalState")
                panel.addView(view.root)
            }
            "IMAGES" -> {
                val array = JSONArray(prompt.info)
                // Only the first entry that has "mobileUrl" is shown. If none has it, the URL is
                // null.
                val url = (0 until array.length()).map { array.getJSONObject(it) }
                    .firstOrNull { it.has("mobileUrl") }?.optString("mobileUrl")
                val view = ViewPromptImgBinding.inflate(layoutInflater, panel, false)
                HtGlide.loadImage(this, view.promptImg, url)
                panel.addView(view.root)
            }
            "AUDIO" -> {
                val url = JSONObject(prompt.info).optString("mobileUrl")
                audioPlayer = HTAudioPlayer(this).also { it.playAudio(url) }
            }
            "VIDEO" -> {
                val url = JSONObject(prompt.info).optString("mobileAliVideoUrl")
                // The platform VideoView fills the panel and starts at once.
                val video = VideoView(this)
                panel.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                video.setVideoURI(Uri.parse(url))
                video.start()
            }
        }
        // The panel becomes visible for every type, including audio, which adds no view.
        panel.visibility = View.VISIBLE
    }

    /**
     * Labels are numbered by list position. For example, position 0 with TEXT gives "文字提示 1", and
     * an unknown type gives "提示" with its number.
     */
    private fun titleOf(info: AssitHintInfo, position: Int): String {
        val kind = when (info.prompt?.contentType) {
            "TEXT" -> "文字提示"
            "IMAGES" -> "图片提示"
            "AUDIO" -> "语音提示"
            "VIDEO" -> "视频提示"
            else -> "提示"
        }
        return "$kind ${position + 1}"
    }

    private inner class PromptHolder(val item: ItemPromptBinding) : RecyclerView.ViewHolder(item.root)

    private inner class PromptAdapter : RecyclerView.Adapter<PromptHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptHolder =
            PromptHolder(ItemPromptBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = prompts.size

        override fun onBindViewHolder(holder: PromptHolder, position: Int) {
            val info = prompts[position]
            holder.item.promptTitle.text = titleOf(info, position)
            holder.item.promptRedDot.visibility = if (info.readStatus == 0) View.VISIBLE else View.GONE
            // The click keeps the bound item itself, not its position, so a later refresh does not
            // change which hint opens.
            holder.item.root.setOnClickListener { open(info) }
        }
    }

    /**
     * The listener is removed and the audio released, but the video view is not stopped here.
     */
    override fun onDestroy() {
        PromptHelper.removeListener(this)
        audioPlayer?.onDestroy()
        super.onDestroy()
    }
}

/**
 * A hint opened: it is stored as read and the tap is tracked.
 */
internal fun Prompt.markRead() {
    // A prompt without an id is neither stored as read nor reported. Otherwise its read state is
    // stored, and a click is reported with the type parsed from contentType.
    id?.let {
        PromptHelper.updateReadStatus(it)
        PromptAssistBPUtil.click(it, PromptAssistBPUtil.parseType(contentType))
    }
}
