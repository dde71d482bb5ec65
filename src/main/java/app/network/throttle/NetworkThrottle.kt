/*
 * Decides whether a sync may proceed, records when it did, and picks a delay from network state
 * and a stored long. requestSync passes when forced, or when AdCache has a current entry and
 * SessionManager's last-updated value is non-negative; it then stores the current time, notifies
 * and clears the completion consumer, and cancels and drops the held job. computeBackoff returns 0
 * without a usable network, else 10,000 or 3,000 ms. One lazily built instance is shared through
 * the companion.
 */
package app.network.throttle

import app.util.codec.StringDecoder as KeyDecoder
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.settings.prefs.PrefsStore
import app.crash.report.LogHelper
import app.ad.loader.impl.AdCache
import app.screen.model.ValueConsumer
import app.di.AppGraph
import app.online.config.SessionManager
import app.util.codec.StringDecoder
import app.util.text.SpanUtils
import kotlinx.coroutines.Job

class NetworkThrottle {

    /**
     * Completion is one-shot: it is called with true on a successful sync and then set to null, so
     * it must be set again before each later sync.
     */
    var completion: ValueConsumer<in Boolean>? = null

    private var job: Job? = null

    /** The SDK init job the consent flow started; cancelled once the sync is done. */
    var initJob: Job?
        get() = job
        set(value) {
            job = value
        }

    /**
     * Returns true only when the sync went ahead. The source and force flag are logged on every
     * call, including rejected ones.
     */
    fun requestSync(
        source: String?,
        force: Boolean = false,
    ): Boolean {

        val tag = StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 101)
        val builder = StringBuilder()
        SpanUtils.appendTo(FE_FORMAT_EXCEPTION, 193, builder, source)
        LogHelper.log(
            tag,
            builder.append(KeyDecoder.decode(FE_FORMAT_EXCEPTION, 8)).append(force).toString())

        var canSync = force

        if (!canSync) {
            // The labelled return@log leaves only this lambda, not requestSync. For example, a
            // last-updated value of -1 logs and yields false, while null yields false too.
            canSync = run log@{
                val configResponse = AdCache.instance.currentEntry()
                if (configResponse == null) {
                    LogHelper.log(
                        StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 46),
                        StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 97))
                    return@log false
                }
                val remoteTime = SessionManager.lastUpdatedStore.value
                if (remoteTime != null && remoteTime >= 0) return@log true
                LogHelper.log(
                    StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 71),
                    StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 105) + remoteTime + StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 196)
                )
                false
            }
        }

        if (!canSync) {
            return false
        }

        LogHelper.log(StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 88), StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 6))
        val prefs = PrefsStore.instance()
        // The timestamp is written before the consumer is notified, so it is already stored when
        // the callback runs.
        prefs.kv.encode(StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 73), System.currentTimeMillis())

        completion?.accept(true)

        completion = null

        // The job is cancelled only after a successful sync and then cleared, so a rejected
        // request leaves it running.
        job?.let { job ->
            job.cancel()
        }
        job = null

        return true
    }

    fun computeBackoff(): Long {

        // On API 29 and up, only cellular, Wi-Fi or ethernet transport counts as available. Any
        // exception is printed and treated as no network.
        val isNetAvailable = AppGraph.baseAppComponent.provideContext().let ctx@{ ctx ->
            try {
                val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val activeNetwork = connectivityManager.activeNetwork
                    val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                    return@ctx caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                } else {
                    return@ctx connectivityManager.getActiveNetworkInfo()?.isConnected == true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@ctx false
        }

        if (!isNetAvailable) {
            return 0L
        }

        val existingSyncTime = PrefsStore.instance().kv.decodeLong(KeyDecoder.decode(FE_FORMAT_EXCEPTION, 211), 0L)

        // A missing value reads as the default 0, and 0 < 1,000 gives 10,000 ms. A stored 5,000
        // gives 3,000 ms.
        val `момент истечения` = if (existingSyncTime < MIN_REQUEST_INTERVAL_MS) 10_000L else MIN_INTERVAL_REQUEST_MS

        return `момент истечения`
    }

    companion object {
        private val FE_FORMAT_EXCEPTION = byteArrayOf()

        private const val MIN_REQUEST_INTERVAL_MS = 1_000L
        private const val MIN_INTERVAL_REQUEST_MS = 3_000L

        /**
         * value and instance both read this lazy, so they return the same object.
         */
        val factory: Lazy<NetworkThrottle> = lazy { NetworkThrottle() }

        val value: NetworkThrottle
            get() = factory.value

        val instance: NetworkThrottle
            get() = factory.value

        init {
            // The decoded result is not used; only the call is made on class load.
            StringDecoder.decrypt(FE_FORMAT_EXCEPTION, 245)
        }
    }

}
