/*
 * Swaps scene 29 for a stub that counts bindCallback calls, runs a stale refresh and expects
 * exactly one bind. The finally block puts the original scene back in the shared ScenesManager
 * singleton.
 */
package app.cache.loader

import app.scenes.landing.BaseScenesLanding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneCacheLoaderTest {

    @Test
    fun aCheckLongAgoReloadsTheScenes() {
        val manager = ScenesManager.getInstance()
        val kept = manager.getScene(29)!!
        var bound = 0
        manager.addScenes(29, object : BaseScenesLanding() {
            // The stub reuses the kept scene's state, so only the binding is observed.
            override fun createSceneState() = kept.createSceneState()
            override fun bindCallback(callback: (() -> Unit)?) { bound++ }
        })
        try {
            // no check stored yet: the last one counts as long ago
            SceneCacheLoader.instance.refreshIfStale(true)
            assertEquals(1, bound)
        } finally {
            manager.addScenes(29, kept)
        }
    }
}
