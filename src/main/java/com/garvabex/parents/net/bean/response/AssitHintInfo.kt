package com.garvabex.parents.net.bean.response

/**
 * One assist prompt of a lesson project (ApiService.getAssitInfoByProjectId, or pushed through the
 * teacher chat) with the rules that unlock it. readStatus is kept on the device: 1 once read.
 */
data class AssitHintInfo(
    val prompt: Prompt?,
    val rules: List<Rule>?,
    var readStatus: Int = 0
)

/**
 * The prompt content: contentType "TEXT", "IMAGES", "AUDIO" or "VIDEO"; info is the JSON text of
 * the content.
 */
data class Prompt(val id: Long?, val contentType: String?, val info: String)

/** An unlock rule: ruleType "CLICKSTART" (start clicks) or "STOPTIME" (seconds) and its number. */
data class Rule(val ruleType: String, val ruleNum: Int)
