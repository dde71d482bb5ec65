package app.wifi.repository

import app.cache.model.ParcelableState
import app.cache.model.SceneOptions
import app.cache.model.UpdateInfo

/**
 * The home page's entries: the header tiles, the scene menu and the states, each list read from the
 * store or its defaults, and the icon of a scene. [HomeRepository] reads them as its five lists.
 */
interface HomeDataRepository {
    suspend fun loadStates(): List<ParcelableState>
    suspend fun saveStates(states: List<ParcelableState>): Boolean
    suspend fun loadCachedPagesOrNull(): List<SceneOptions>?
    suspend fun loadAlternatePagesOrNull(): List<SceneOptions>?
    suspend fun loadDefaultPagesOrNull(): List<UpdateInfo>?
    suspend fun loadAlternateDefaultPagesOrNull(): List<UpdateInfo>?
    suspend fun cachePages(pages: List<UpdateInfo>): Boolean
    suspend fun savePages(pages: List<UpdateInfo>): Boolean
    fun mapSceneToIcon(sceneId: Int): Int

    // The lists under the names HomeRepository reads them by, in the order of its Group2
    suspend fun getFirst() = loadDefaultPagesOrNull()
    suspend fun getSecond() = loadAlternateDefaultPagesOrNull()
    suspend fun getFourth() = loadCachedPagesOrNull()
    suspend fun getFifth() = loadAlternatePagesOrNull()
    suspend fun getThird() = loadStates()
    fun getTypeConfig(type: Int) = mapSceneToIcon(type)
}
