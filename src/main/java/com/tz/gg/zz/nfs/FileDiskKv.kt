/*
 * Stores each string value as its own file, named by the key, inside a subdirectory of the app's
 * files directory, reading and writing UTF-8 through Okio. getEntry returns a cached Entry for a
 * key or builds one, creating the directory on a miss. putString and readText both lock on that
 * Entry, so reads and writes of one key run one at a time while the same Entry stays cached.
 * getString turns any read failure, including a missing file, into NoSuchElementException.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import android.util.LruCache
import app.feed.list.ui.KeyValueStore
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException

class FileDiskKv(context: Context) : KeyValueStore {
    private val appContext = context.applicationContext
    /**
     * Holds at most 16 entries; an evicted key gets a fresh Entry, with its own lock, on its next
     * lookup.
     */
    private val entryCache = LruCache<String, Entry>(16)

    @Throws(IOException::class)
    override fun putString(key: String, value: String) {
        getEntry(key).let { entry ->
            synchronized(entry) {
                if (!entry.file.exists()) {
                    entry.file.createNewFile()
                }
                // sink() opens without append, so the new value replaces the old content.
                entry.file.sink().buffer().use { it.writeUtf8(value) }
            }
        }
    }

    override fun getString(key: String): String {
        return try {
            getEntry(key).readText()
        } catch (e: Exception) {
            throw NoSuchElementException(
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 69)
            )
        }
    }

    private fun getEntry(key: String): Entry {
        // Locking the cache keeps two threads from creating separate Entry objects, and so
        // separate locks, for one key.
        synchronized(entryCache) {
            return entryCache.get(key) ?: run {
                val dir = File(
                    appContext.filesDir,
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 82)
                )
                if (!dir.exists()) dir.mkdirs()
                Entry(dir, key).also {
                    entryCache.put(key, it)
                }
            }
        }
    }

    private class Entry(val dir: File, val key: String) {
        @Throws(IOException::class)
        @Synchronized
        fun readText(): String {
            if (!file.exists()) throw IOException(
                OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 231) + key + "]"
            )
            // A zero-length file yields an empty string instead of an exception, so it reads the
            // same as a stored empty value.
            if (file.length() > 0) {
                val text = file.source().buffer().use { it.readUtf8() }
                if (!text.isNullOrEmpty()) {
                    return text
                }
            }
            return ""
        }

        /**
         * Resolved on first use, so building an Entry does not touch the filesystem.
         */
        val file: File by lazy { File(dir, key) }
    }
}
