package app.cache.store

/** The record table's queries, as `ScenesBatteryDatabase.getDao()` gives them ([PageDaoImpl]). */
interface EntryDao {
    suspend fun delete(array: Array<CacheKey>)

    suspend fun clearAll()

    suspend fun findPagesSince(cutoff: Long): List<CacheKey>

    suspend fun insertAll(array: Array<CacheKey>)

    suspend fun getAllPages(): List<CacheKey>
}
