package app.permission

import android.content.Context

/**
 * A vendor's own permission pages, which some phones offer for the permissions a scene needs.
 * This host has none, so [isSupported] is false and the scenes ask through Android's permissions.
 */
object PermissionCompat {
    fun isSupported(): Boolean = false

    fun isGranted(context: Context): Boolean = false

    fun request(context: Context, sceneName: String, block: (Boolean) -> Unit) {
        block(false)
    }
}
