package com.garvabex.parents.utils

import android.content.Context
import android.net.Uri

object UriUtils {

    /**
     * 按 uri 的类型（file / content）取本地文件路径，取不到为 ""
     */
    @JvmStatic
    fun getRealPathFromUriByTypes(context: Context, uri: Uri): String = ImageSaveHelper.getRealFilePath(context, uri)
}
