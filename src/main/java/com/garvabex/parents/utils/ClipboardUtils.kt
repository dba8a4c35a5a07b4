/*
 * Puts text on the system clipboard as a plain-text clip without a label. Null content becomes
 * empty text, and without a clipboard service nothing changes.
 */
package com.garvabex.parents.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /**
     * 把文字放进剪贴板
     */
    @JvmStatic
    fun copyContentToClipboard(content: String?, context: Context) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(null, content ?: ""))
    }
}
