package com.garvabex.parents.module.prompt.adapter

import com.garvabex.parents.net.bean.response.AssitHintInfo

/**
 * Told by PromptHelper about each assist prompt that has just unlocked.
 */
interface OnPromptChangedListener {
    fun onPromptChanged(assitHintInfo: AssitHintInfo)
}
