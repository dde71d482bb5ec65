package app.cache.store

/**
 * One row of the scenes' record table (`ScenesBatteryDatabase`, DAO [PageDaoImpl]): the time a slot was
 * taken; [rank] is the row's key, given by the table.
 */
class CacheKey(@JvmField val timeMillis: Long, @JvmField val slot: Int) {
    @JvmField
    var rank: Int? = null
}
