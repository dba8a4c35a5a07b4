package com.garvabex.parents.module.prompt.util

import com.garvabex.parents.statistic.StatisticsUtil
import org.json.JSONObject

/**
 * Tracking of the assist prompts: received, opened, and each start of a prompt video.
 */
object PromptAssistBPUtil {

    /** The tracking name of a prompt content type (TEXT, IMAGES, AUDIO, VIDEO). */
    @JvmStatic
    fun parseType(contentType: String?): String = when (contentType) {
        "TEXT" -> "text"
        "IMAGES" -> "image"
        "AUDIO" -> "audio"
        "VIDEO" -> "video"
        else -> contentType ?: ""
    }

    @JvmStatic
    fun recieve(promptId: Long, type: String) {
        StatisticsUtil.track("assist_prompt_receive", JSONObject().put("promptId", promptId).put("type", type))
    }

    @JvmStatic
    fun click(promptId: Long, type: String) {
        StatisticsUtil.track("assist_prompt_click", JSONObject().put("promptId", promptId).put("type", type))
    }

    /** A prompt video (re)started at [position] of [duration] seconds. */
    @JvmStatic
    fun videoStartClick(promptId: Long, type: String, position: Long, duration: Long) {
        StatisticsUtil.track(
            "assist_prompt_video_start",
            JSONObject().put("promptId", promptId).put("type", type).put("position", position).put("duration", duration)
        )
    }
}
