/*
 * Declares a string key-value store whose writes may throw IOException and whose reads may throw
 * NoSuchElementException.
 */
package app.feed.list.ui

import java.io.IOException
import java.util.NoSuchElementException

interface KeyValueStore {
    @Throws(IOException::class)
    fun putString(key: String, value: String)

    @Throws(NoSuchElementException::class)
    fun getString(key: String): String
}
