/*
 * Turns a File into a Uri that other apps can open, and cuts the tail off a path string. Both use
 * decoded strings instead of literals. getFileUri reads the application from AppGraph, so that
 * graph must be set up before the call.
 */
package app.common.util

import android.net.Uri
import android.os.Build
import app.di.AppGraph
import app.util.codec.StringDecoder as StringDecryptorRoot
import androidx.core.content.FileProvider
import java.io.File
import app.util.codec.StringDecoder as ObfuscationKeys

/**
 * Utility functions for File and Uri operations
 */
object FileUriUtils {

    fun getSuffixAfterSeparator(path: String): String {
        // The substring starts at the first match and keeps the separator itself. An absent
        // separator gives an empty string.
        val separatorIndex = path.indexOf(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 103))
        return if (separatorIndex >= 0) path.substring(separatorIndex) else ""
    }

    fun getFileUri(file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                AppGraph.baseAppComponent.application(),
                ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 139),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }
}
