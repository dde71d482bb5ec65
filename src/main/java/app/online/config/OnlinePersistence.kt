/*
 * Stores a response timestamp, a response status and an update time in the online preferences
 * store under keys decoded once at load. The status is also kept in an atomic in-memory reference
 * and is written through to preferences and OnlineCache under a mutex. Status reads prefer the
 * in-memory value and otherwise use the stored one, while the two Long getters return the first
 * value the preferences flow emits.
 */
package app.online.config

import app.util.codec.StringDecoder as ByteDecoder
import app.core.base.data.store.online.OnlineCache
import app.core.base.data.store.online.OnlineStore
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as StringCipher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

object OnlinePersistence {

    internal val respAtKey = byteArrayOf().let { bytes ->
        // The bytes are decoded in place before being turned into text.
        ByteDecoder.decode(bytes, 136)
        String(bytes, Charsets.UTF_8)
    }
    private val respStatusKey =
        byteArrayOf().let { bytes -> StringDecoder.decode(bytes, 113, bytes, Charsets.UTF_8) }
    internal val updateTimeKey =
        byteArrayOf().let { bytes -> StringDecoder.decode(bytes, 177, bytes, Charsets.UTF_8) }

    private val mutex = Mutex()
    /**
     * Holds the status last set in this process and is null until setRespStatus first runs.
     */
    private val respStatus = AtomicReference<String?>()

    init {
        // Two further constants are decoded here; their values are not kept.
        TextDecoder.decode(byteArrayOf(), 155)
        StringCipher.decode(byteArrayOf(), 237)
    }

    suspend fun getRespAt(): Long {
        return OnlineStore.preferences().getLong(respAtKey, 0L).first()
    }

    suspend fun setRespStatus(status: String?) {
        val previous = respStatus.get()
        // If another caller changes the reference between the read and this swap, the in-memory
        // update is skipped, but the store write below still happens.
        respStatus.compareAndSet(previous, status)
        mutex.lock()
        try {
            withContext(OnlineStore.dispatchers().io) {
                OnlineStore.preferences().putString(respStatusKey, status)
            }
            OnlineCache.put(respStatusKey, status)
        } finally {
            mutex.unlock()
        }
    }

    suspend fun getRespStatus(): String? {
        // This value is read before the lock, so it may already be out of date while a concurrent
        // write is in progress.
        val cached = respStatus.get()
        mutex.lock()
        try {
            val fromDataStore = withContext(OnlineStore.dispatchers().io) {
                OnlineStore.preferences().getString(respStatusKey)
            }
            // The in-memory value wins unless it is missing or empty.
            return if (!cached.isNullOrEmpty()) cached else fromDataStore
        } finally {
            mutex.unlock()
        }
    }

    suspend fun getUpdateTime(): Long {
        return OnlineStore.preferences().getLong(updateTimeKey, 0L).first()
    }
}
