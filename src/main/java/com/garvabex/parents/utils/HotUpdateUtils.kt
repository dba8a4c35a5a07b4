/*
 * Fills the local IDE directory from the bundled assets on first run and records the version named
 * in its version file. copyAssetToSdcard walks the asset tree recursively and runs only when the
 * directory is absent. updateIdeVersion reads the JSON version field and stores it through
 * UserManager, so it finds a file only after that copy or a later download.
 */
package com.garvabex.parents.utils

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.user.UserManager
import org.json.JSONObject
import java.io.File

/**
 * 应用内置 IDE 资源：首次启动时从 assets 拷贝到本地 IDE 目录，并把本地 IDE 的版本记到 UserManager。
 * 之后的版本由 IDEUpdateManager 下载解压到同一目录。
 */
object HotUpdateUtils {

    private val ideDir: File
        get() = File(IDEUpdateManager.HT_NEW_IDE_BASE_PATH, IDEUpdateManager.IDE)

    /**
     * 本地还没有 IDE 时，把 assets/ide 拷贝过去
     */
    @JvmStatic
    fun copyAssetToSdcard() {
        // Any existing directory counts as installed, so the copy runs at most once for a given
        // directory.
        if (ideDir.exists()) return
        try {
            copyAssetDir(IDEUpdateManager.IDE, ideDir)
        } catch (e: Exception) {
            LogUtils.e("HotUpdateUtils", "copy ide failed: ${e.message}")
            // A partial copy is removed so that the existence check lets the next call start over.
            ideDir.deleteRecursively()
        }
    }

    /**
     * 读取本地 IDE 的 version.json，保存其版本号
     */
    @JvmStatic
    fun updateIdeVersion() {
        val versionFile = File(ideDir, IDEUpdateManager.DYNAMIC_VERSION.trimStart('/'))
        if (!versionFile.isFile) return
        try {
            val version = JSONObject(versionFile.readText()).optString("version")
            // optString yields an empty string when the field is missing, which leaves the stored
            // version unchanged.
            if (version.isNotEmpty()) {
                UserManager.getInstance().setIDEVersion(version)
            }
        } catch (e: Exception) {
            LogUtils.e("HotUpdateUtils", "read ide version failed: ${e.message}")
        }
    }

    private fun copyAssetDir(assetPath: String, target: File) {
        val assets = CustomApplication.context.assets
        val children = assets.list(assetPath) ?: return
        // AssetManager lists no children for a file, so an empty list means either a file or an
        // empty directory. Opening a directory throws, and that case is skipped.
        if (children.isEmpty()) {
            // 文件（或空目录）：能打开的按文件拷贝
            val input = try {
                assets.open(assetPath)
            } catch (e: Exception) {
                // 空目录
                return
            }
            input.use {
                target.parentFile?.mkdirs()
                target.outputStream().use { out -> input.copyTo(out) }
            }
            return
        }
        target.mkdirs()
        for (child in children) {
            copyAssetDir("$assetPath/$child", File(target, child))
        }
    }
}
