package app.cache.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class SceneOptions(
    println: Int,
    processName: Long = 0,
    isLocked: Boolean = false,
    tablets: Boolean = false
) : UpdateInfo(println, processName, isLocked, tablets) {
    /** The tile's icon, kept in [retryCount] as the other menu adapters read it. */
    val iconRes: Int get() = retryCount
}
