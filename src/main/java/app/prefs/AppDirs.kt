package app.prefs

import app.analytics.throttle.AppProxy
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.text.SpanUtils
import java.io.File

/**
 * App-level directory helpers.
 */
object AppDirs {

    init {
        // Decoded once at class load; the result is not kept.
        ObfuscationKeys.decode(byteArrayOf(), 34)
    }

    /**
     * Returns the cache directory path for the app and creates it if needed.
     */
    @JvmStatic
    fun getCacheDir(): String {
        val packageName = AppProxy.packageName
        val rootPath = StorageHelper.getRootDirPath()

        var targetPath = ""
        if (rootPath.isNotEmpty()) {
            val builder = SpanUtils.builderOf(rootPath).append(File.separatorChar)
                .append(packageName).append(File.separatorChar)
            targetPath = SpanUtils.appendTail(byteArrayOf(), 46, builder)
        }

        val targetDir = File(targetPath)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        return SpanUtils.appendSuffix(byteArrayOf(), 153, SpanUtils.builderOf(targetPath))
    }

    /**
     * Returns the files directory path for the app and creates it if needed.
     */
    @JvmStatic
    fun getFilesDir(): String {
        val packageName = AppProxy.packageName
        val rootPath = StorageHelper.getRootDirPath()

        val basePath = if (rootPath.isNotEmpty()) {
            rootPath + File.separatorChar + packageName
        } else {
            ""
        }
        val dirPath = SpanUtils.appendSuffix(byteArrayOf(), 199, SpanUtils.builderOf(basePath))
        val baseDir = File(dirPath)
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        return SpanUtils.appendSuffix(byteArrayOf(), 37, SpanUtils.builderOf(dirPath))
    }
}
