/*
 * Logs how many records the junk database returns, as an interceptor step that does nothing unless
 * the chain's request is verbose; any exception from the lookup is caught and logged instead of
 * thrown.
 */
package app.chain

import android.util.Log
import app.chain.AdScheduler as Interceptor
import app.catalog.model.RecordDetail
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys
import com.vellafen.api.db.JunkDatabase

/**
 * Logs how many records the junk database holds, but only for verbose requests.
 */
class JunkCountReporter : Interceptor {
    override fun intercept(chain: Interceptor.Chain) {
        // Non-verbose requests return here without touching the database.
        if (!chain.request.verbose) return
        try {
            // A null list logs its count as the text null rather than zero.
            val list: List<RecordDetail>? = JunkDatabase.getInstance().junkDao().getAll()
            Log.d(
                Base64KeyDecoder.decode(byteArrayOf(), 197),
                ObfuscationKeys.decode(byteArrayOf(), 15) + "${list?.size}"
            )
        } catch (e: Exception) {
            Log.d(
                Base64KeyDecoder.decode(byteArrayOf(), 17),
                Base64KeyDecoder.decode(byteArrayOf(), 237) + e.message
            )
        }
    }

    companion object {
        init {
            Base64KeyDecoder.decode(byteArrayOf(), 56)
        }
    }
}
