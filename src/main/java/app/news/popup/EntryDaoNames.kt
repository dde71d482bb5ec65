package app.news.popup

import app.cache.store.CacheKey
import app.cache.store.EntryDao
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase

// The record table's DAO under the names StaleEntrySearch calls it by.
fun ScenesBatteryDatabase.entryDao(): EntryDao = getDao()

suspend fun EntryDao.deleteKeys(keys: Array<CacheKey>) = delete(keys)

suspend fun EntryDao.findOlderThan(time: Long): List<CacheKey> = findPagesSince(time)

suspend fun EntryDao.loadAll(): List<CacheKey> = getAllPages()
