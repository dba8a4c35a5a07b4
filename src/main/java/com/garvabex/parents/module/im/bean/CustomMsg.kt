package com.garvabex.parents.module.im.bean

/**
 * A pushed IM custom message. Gson reads msg as it comes, so a JSON object arrives as a
 * LinkedTreeMap (the assist prompts read its "expand" entry).
 */
data class CustomMsg(
    val msg: Any? = null
)
