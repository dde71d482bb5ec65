package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.scenes.landing.BaseScenesLanding
import app.core.scenes.manager.landing.items.CleanFragment
import app.scenes.landing2.AntivirusScenes
import app.scenes.landing2.CoolingFunction
import app.scenes.landing2.EnvelopeTestEntry
import app.scenes.landing2.NetworkScene
import app.scenes.landing2.NetworkSpeedScenes
import app.scenes.landing2.SpeedScene

/**
 * The scene catalogue: each scene under its type. Callers look a scene up, or start one by type
 * ([startScene]: the scene asks for its permission, then opens the scene runner).
 */
class ScenesManager {

    /** Which scenes the landing pages recommend (see BaseScenesLanding.getExcludedTypes). */
    enum class Mode { FULL, SIMPLE }

    var mode = Mode.FULL

    private val sceneMap = LinkedHashMap<Int, BaseScenesLanding>()

    init {
        for (type in CATALOGUE) {
            createScene(type)?.let { sceneMap[type] = it }
        }
    }

    private fun createScene(type: Int): BaseScenesLanding? = when (type) {
        2 -> CoolingFunction()
        4 -> NetworkSpeedScenes()
        17 -> NetworkScene()
        20 -> EnvelopeTestEntry()
        23 -> AntivirusScenes()
        26 -> CleanFragment()
        27 -> SpeedScene()
        else -> null
    }

    fun getSceneMap(): Map<Int, BaseScenesLanding> = sceneMap

    fun getScene(type: Int): BaseScenesLanding? = sceneMap[type]

    operator fun get(type: Int): BaseScenesLanding? = getScene(type)

    /** Adds a scene that is offered only from where it is started (the cache cleans, 100 and 101). */
    fun addScenes(type: Int, scene: BaseScenesLanding) {
        sceneMap[type] = scene
    }

    fun startScene(context: Context, type: Int): Boolean = getScene(type)?.enterScene(context) ?: false

    fun openScene(context: Context, type: Int): Boolean = startScene(context, type)

    fun startScenes(context: Context, type: Int): Boolean = startScene(context, type)

    fun isSpeedEnabled(): Boolean = true

    fun isCleanEnabled(): Boolean = true

    fun isFoundListEnabled(): Boolean = false

    fun isWqDisable(): Boolean = false

    companion object {
        /** The scene types the catalogue holds from the start. */
        private val CATALOGUE = intArrayOf(1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 23, 26, 27, 29)

        @get:JvmName("sharedInstance")
        val instance: ScenesManager by lazy { ScenesManagerFactory()() }

        @JvmStatic
        fun getInstance(): ScenesManager = instance
    }
}
