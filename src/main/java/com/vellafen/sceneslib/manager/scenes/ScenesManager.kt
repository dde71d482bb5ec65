package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.scenes.landing.BaseScenesLanding
import app.core.scenes.manager.landing.items.CleanFragment
import app.scenes.landing2.AntivirusScenes
import app.scenes.landing2.CatonSpeedScenes
import app.scenes.landing2.HorizontalVideoScene
import app.scenes.landing2.WifiSceneCard
import app.scenes.landing2.SpeedSceneLauncher
import app.scenes.landing2.UninstallCleanScenes
import app.scenes.landing2.CoolingFunction
import app.scenes.landing2.EnvelopeTestEntry
import app.scenes.landing2.NetworkScene
import app.scenes.landing2.SafetyScene
import app.scenes.landing2.NetworkSpeedScenes
import app.scenes.landing2.SpeedScene
import app.scenes.landing2.SignalEnhancementFunction
import app.scenes.landing2.EnvelopeTestLanding
import app.scenes.landing2.SavingScene
import app.scenes.landing2.GarbageCleaningLandingScenes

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
        1 -> app.scenes.landing2.PhoneSpeedScenes()
        2 -> CoolingFunction()
        3 -> app.scenes.landing2.WechatSpeedScene()
        7 -> app.scenes.landing2.QQSpeedScene()
        4 -> NetworkSpeedScenes()
        5 -> HorizontalVideoScene()
        8 -> UninstallCleanScenes()
        9 -> SignalEnhancementFunction()
        10 -> GarbageCleaningLandingScenes()
        14 -> WifiSceneCard()
        15 -> app.scenes.landing2.WifiApScene()
        16 -> CatonSpeedScenes()
        11 -> SafetyScene()
        12 -> app.scenes.landing2.VelocityLandingStyle()
        13 -> SavingScene()
        17 -> NetworkScene()
        18 -> SpeedSceneLauncher()
        19 -> EnvelopeTestLanding()
        20 -> EnvelopeTestEntry()
        23 -> AntivirusScenes()
        26 -> CleanFragment()
        27 -> SpeedScene()
        29 -> app.scenes.landing2.BasicLandingStyle()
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

    fun launch(context: Context, type: Int): Boolean = startScene(context, type)

    // The scenes' switches: which landing styles and texts they use.
    var speedEnabled = true
    var cleanEnabled = true
    var foundListEnabled = false
    var wqDisabled = false
    var reviewMode = false
    var enabled = true
    var newUser = false
    var detailMode = false

    /** What the cleans removed, as the report header shows it (bytes, and the size text); nothing sets them yet. */
    var totalBytes = 0L
    var cleanSize = ""

    /** Whether the report header offers the scene recommended last. */
    var topSceneEnabled = true

    fun isTopSceneEnabled(): Boolean = topSceneEnabled

    fun showScene(context: Context, type: Int): Boolean = startScene(context, type)

    /** Set once a clean ran; the cleaning scenes then tell so instead of a size. */
    var cleaned = false

    /** Reloads the online config when its cached copy has expired. */
    fun refreshIfExpired() = app.online.config.SessionManager.update(false)

    fun isSpeedEnabled(): Boolean = speedEnabled

    fun isCleanEnabled(): Boolean = cleanEnabled

    fun isFoundListEnabled(): Boolean = foundListEnabled

    fun isWqDisable(): Boolean = wqDisabled

    fun isReviewMode(): Boolean = reviewMode

    fun isEnabled(): Boolean = enabled

    fun isCleaned(): Boolean = cleaned

    fun isNewUser(): Boolean = newUser

    fun isDetailMode(): Boolean = detailMode

    fun isSimpleMode(): Boolean = mode == Mode.SIMPLE

    companion object {
        /** The scene types the catalogue holds from the start. */
        private val CATALOGUE = intArrayOf(1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 23, 26, 27, 29)

        @get:JvmName("sharedInstance")
        val instance: ScenesManager by lazy { ScenesManagerFactory()() }

        @JvmStatic
        fun getInstance(): ScenesManager = instance

        fun instance(): ScenesManager = instance

        fun inst(): ScenesManager = instance
    }
}
