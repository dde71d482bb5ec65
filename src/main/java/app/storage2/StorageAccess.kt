/*
 * Decides whether the app already holds a persisted read grant for one fixed content URI and, if
 * not, opens an ARouter route that carries the requested file path. request calls its callback
 * with true at once when the grant exists. Otherwise it navigates and then calls the callback with
 * false straight away, so the callback never reports what happens on the opened screen.
 */
package app.storage2

import android.content.Context
import android.os.Build
import app.util.codec.StringDecoder as StringCipher
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder

object StorageAccess {
    @JvmStatic
    fun request(context: Context, filePath: String, callback: (Boolean) -> Unit) {
        if (hasPersistedAccess(context)) {
            callback(true)
            return
        }
        // The file path travels as a string extra under a fixed key, and the target route reads it
        // from there.
        ARouter.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 80))
            .withString(StringCipher.decrypt(byteArrayOf(), 167), filePath)
            .navigation()
        callback(false)
    }

    /**
     * API level 30 (Android 11) and above counts as scoped storage.
     */
    @JvmStatic
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= 30

    @JvmStatic
    fun hasPersistedAccess(context: Context): Boolean {
        // Below API 30 no persisted grant is checked
        if (!isScopedStorage()) return true
        try {
            val resolver = context.contentResolver
            val uriPermissions = resolver.persistedUriPermissions
            for (permission in uriPermissions) {
                if (permission.isReadPermission &&
                    permission.uri.toString() == StringDecoder.decrypt(byteArrayOf(), 252)
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
