package app.common.base.core.util.store

/** A value kept for [maxAge] ms from its [timestamp]; [get] gives null once it is older. */
class AdLoader<T>(private val maxAge: Long) {
    @Volatile
    var value: T? = null

    @Volatile
    var timestamp: Long = 0L

    fun get(): T? = value?.takeIf { System.currentTimeMillis() - timestamp < maxAge }
}
