package app.scenes.recommend

import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** The scenes the simple mode offers after one: the catalogue's types less those [excluded]. */
object SceneRecommender {
    fun getRecommendIds(excluded: List<Int>): List<Int> =
        ScenesManager.getInstance().getSceneMap().keys.filter { it !in excluded }
}
