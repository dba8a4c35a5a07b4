package com.garvabex.parents.hybrid

import org.json.JSONObject

/**
 * webView界面控制接口: what the page hosting the web view does for View calls.
 */
interface ViewHyBirdInterface : HyBirdInterface {

    /**
     * 分享: shareType 0 shows the share icon with params, 1 shares params at once.
     */
    fun shareTo(params: JSONObject, shareType: Int): HybridResult

    /** 选择图片 */
    fun pickImage(): HybridResult
}
