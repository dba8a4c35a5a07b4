/*
 * Lists the assist prompts unlocked in the lesson and shows the chosen one in a panel, drawn
 * according to its content type. onCreate reads the "sequeue" extra, takes a snapshot of
 * PromptHelper.currentUnlockPrompts, wires the adapter and opens that position if it exists.
 * show() records the selection, redraws the rows so the highlight follows, clears the panel and
 * releases any earlier audio player before building the new content. The audio player is the only
 * state kept between show calls, and onDestroy releases it.
 */
package com.garvabex.parents.module.review.ui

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
import com.garvabex.parents.databinding.ActivityReviewBinding
import com.garvabex.parents.databinding.ItemReviewBinding
import com.garvabex.parents.databinding.ViewPromptImgBinding
import com.garvabex.parents.databinding.ViewPromptTxtBinding
import com.garvabex.parents.module.prompt.adapter.PromptHelper
import com.garvabex.parents.net.bean.response.AssitHintInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Route /course/review {sequeue}: looks back over the assist hints unlocked in this lesson, opening
 * the one at position sequeue; a tap on another row shows that one in the panel.
 */
class ReviewActivity : AppCompatActivity() {

    /**
     * Defaults to 0, so without the extra the first prompt opens, provided the list is not empty.
     */
    @JvmField
    var sequeue = 0

    private lateinit var binding: ActivityReviewBinding
    private val items = mutableListOf<AssitHintInfo>()
    /**
     * -1 highlights no row until show runs.
     */
    private var selected = -1
    /**
     * Held so that the next show or onDestroy can release the player that is still playing.
     */
    private var audioPlayer: HTAudioPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sequeue = intent.getIntExtra("sequeue", sequeue)
        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.icClose.setOnClickListener { finish() }
        // The list is filled only here, so prompts unlocked later are not shown and row positions
        // stay fixed.
        items.addAll(PromptHelper.currentUnlockPrompts)
        binding.reviewList.layoutManager = LinearLayoutManager(this)
        binding.reviewList.adapter = ReviewAdapter()
        // An out-of-range index, e.g. 3 with two items, or an empty list leaves the panel
        // unopened.
        if (sequeue in items.indices) show(sequeue)
    }

    private fun show(position: Int) {
        selected = position
        // Runs before the null check below, so a row without a prompt is still highlighted while
        // the panel keeps its previous content and audio.
        binding.reviewList.adapter?.notifyDataSetChanged()
        val prompt = items[position].prompt ?: return
        val panel: FrameLayout = binding.reviewPanel
        panel.removeAllViews()
        audioPlayer?.onDestroy()
        audioPlayer = null
        // An unknown type leaves the panel empty but still makes it visible.
        when (prompt.contentType) {
            "TEXT" -> {
                // JSONObject throws on info that is not a JSON object, and optString returns ""
                // for a missing key.
                val json = JSONObject(prompt.info)
                val view = ViewPromptTxtBinding.inflate(layoutInflater, panel, false)
                view.promptSubtxt.text = json.optString("mobileAlertSection")
                view.promptTxt.text = json.optString("mobileAdditionalState")
                panel.addView(view.root)
            }
            "IMAGES" -> {
                // info is an array here; the first element with "mobileUrl" wins, and url is null
                // when none has it.
                val array = JSONArray(prompt.info)
                val url = (0 until array.length()).map { array.getJSONObject(it) }
                    .firstOrNull { it.has("mobileUrl") }?.optString("mobileUrl")
                val view = ViewPromptImgBinding.inflate(layoutInflater, panel, false)
                HtGlide.loadImage(this, view.promptImg, url)
                panel.addView(view.root)
            }
            "AUDIO" -> {
                // Audio adds no view, so the panel stays empty while the player runs.
                audioPlayer = HTAudioPlayer(this).also { it.playAudio(JSONObject(prompt.info).optString("mobileUrl")) }
            }
            "VIDEO" -> {
                val video = VideoView(this)
                panel.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                video.setVideoURI(Uri.parse(JSONObject(prompt.info).optString("mobileAliVideoUrl")))
                video.start()
            }
        }
        panel.visibility = View.VISIBLE
    }

    private inner class ReviewHolder(val item: ItemReviewBinding) : RecyclerView.ViewHolder(item.root)

    private inner class ReviewAdapter : RecyclerView.Adapter<ReviewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewHolder =
            ReviewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ReviewHolder, position: Int) {
            val kind = when (items[position].prompt?.contentType) {
                "TEXT" -> "文字提示"
                "IMAGES" -> "图片提示"
                "AUDIO" -> "语音提示"
                "VIDEO" -> "视频提示"
                else -> "提示"
            }
            // Type label plus the 1-based position, e.g. position 0 of a VIDEO prompt gives "视频提示
            // 1".
            holder.item.tvName.text = "$kind ${position + 1}"
            holder.item.ivBg.isSelected = position == selected
            // The captured position stays valid because items changes only in onCreate.
            holder.item.root.setOnClickListener { show(position) }
        }
    }

    override fun onDestroy() {
        audioPlayer?.onDestroy()
        super.onDestroy()
    }
}
