/*
 * Keeps named texts in one SQLite table, `cache`, keyed by name, with the text and the store time
 * in milliseconds. The lazily built instance opens `cache.db` from the app context. Callers reach
 * the table only through its CacheDao, which reads with find or observe and writes with put.
 */
package app.core.platform.base.data.cache

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.di.AppGraph
import io.reactivex.rxjava3.core.Observable

/** The app's cache of fetched texts (the online config), one entry per name, with the time it was stored. */
class CacheDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // The name is the primary key, so the table holds at most one row per name.
        db.execSQL("CREATE TABLE cache (name TEXT PRIMARY KEY NOT NULL, content TEXT NOT NULL, stored_at INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    private val dao = CacheDao()

    fun cacheDao(): CacheDao = dao

    inner class CacheDao {

        /** Emits the entry stored under [name], if there is one, then completes. */
        fun observe(name: String): Observable<SessionEvent> = Observable.fromCallable { listOfNotNull(find(name)) }
            .flatMapIterable { it }

        fun find(name: String): SessionEvent? =
            readableDatabase.rawQuery("SELECT content, stored_at FROM cache WHERE name = ?", arrayOf(name)).use {
                // Column 0 is content and column 1 is stored_at, in the SELECT's order. No row
                // gives null, and observe then completes without emitting.
                if (it.moveToFirst()) SessionEvent(it.getString(0), it.getLong(1)) else null
            }

        /** Stores [content] under [name], now. */
        fun put(name: String, content: String) {
            val values = ContentValues().apply {
                put("name", name)
                put("content", content)
                put("stored_at", System.currentTimeMillis())
            }
            // CONFLICT_REPLACE swaps out an existing row of the same name, so the stored time
            // becomes the time of this call.
            writableDatabase.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    companion object {
        private const val NAME = "cache.db"
        private const val VERSION = 1

        @JvmStatic
        val instance: CacheDatabase by lazy { CacheDatabase(AppGraph.baseAppComponent.context()) }
    }
}
