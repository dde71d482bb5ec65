package app.cache.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class SceneOptions(
    println: Int,
    processName: Long = 0,
    create: Boolean = false,
    tablets: Boolean = false
) : UpdateInfo(println, processName, create, tablets)
