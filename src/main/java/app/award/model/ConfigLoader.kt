/*
 * Fetches a remote rate configuration once, caches it in currentValue and hands it to callers
 * through a callback and the valueSubject live data. load() sends the request and reads rate,
 * valueB and valueC from the response, falling back to the values already held. It also picks the
 * Decimal whose unit matches the response, and the companion's applyPrecision turns that into a
 * scale factor. chooseTable() separately picks the active award table from the reporter's model
 * ordinal. Requests are tied to the subscriptions bag, so setting it to null stops new loads.
 */
package app.award.model

import app.livedata.GoldLiveData
import app.util.codec.StringDecoder
import CollectionUtils.reactive.stream.disposables.DisposableBag
import io.reactivex.rxjava3.functions.Consumer
import CollectionUtils.reactive.stream.ui.schedulers.MainSchedulers
import app.di.AppGraph
import app.core.log.Logs
import app.base.lib.common.net.api.ApiClient
import app.feedback.model.JsonToObjectFunction
import app.lottery.goldfly.StatsReporter
import app.util.codec.StringDecoder as TextCodec
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.NoWhenBranchMatchedException
import app.award.model.AwardProvider as AdConfig

class ConfigLoader {

    /**
     * Holds every request subscription from load(); when it is null, load() returns early and
     * never invokes its callback.
     */
    var subscriptions: DisposableBag? = DisposableBag()

    /**
     * The active award table, as last set by chooseTable().
     */
    var table: AdConfig? = null
    /**
     * Fallback rate used when the response is null, the request fails or its rate cannot be
     * converted.
     */
    var defaultRate = 0f
    var defaultTable: AdConfig? = null

    /**
     * Multiplier set by applyPrecision: 1, 10, 100 or 1000 depending on the Decimal ordinal.
     */
    var scale = 0f
    var valueB = 100f
    var valueC = 100f
    var precision: Decimal = Decimal.THREE_DECIMAL
    /**
     * Cached rate where 0 means not loaded yet, so a rate that resolves to exactly 0 makes every
     * later load() fetch again.
     */
    var currentValue = 0f

    val valueSubject = GoldLiveData<Float>()

    val gson: Gson = AppGraph.baseAppComponent.gson()

    /**
     * Ordinals 0 to 4 select defaultTable and 5 clears the table; any other ordinal leaves the
     * previous table in place and returns it.
     */
    fun chooseTable(): AdConfig? {
        when (StatsReporter.model.ordinal) {
            0, 1, 2, 3, 4 -> {
                table = defaultTable
            }

            5 -> {
                table = null
            }
        }
        return table
    }


    fun getLogger(): Logs.Logger =
        Logs.tag(StringDecoder.decode(byteArrayOf(), 35))

    fun load(callback: (Float) -> Unit) {
        // A non-zero cached value is returned through the callback at once, with no network call.
        if (currentValue != 0f) {
            callback(currentValue)
            return
        }

        val bag = subscriptions ?: return
        val key = StringDecoder.decode(byteArrayOf(), 152)
        // The same key names the config in the request and is passed to the JSON mapping step that
        // turns the payload into a ConfigResponse.
        val request = ApiClient.instance.service().getConfig(key)
            .map(JsonToObjectFunction<ConfigResponse, Any>(key, ConfigResponse::class.java))

        // observeOn moves both handlers to the main thread, so the callback and all field updates
        // run there.
        bag.add(
            request.observeOn(
                MainSchedulers.mainThread()
            ).subscribe(
                Consumer<ConfigResponse> { response ->
                    if (response != null) {
                        // 加载成功
                        val result = try {
                            // A null rate keeps defaultRate; a rate that throws on conversion is
                            // logged and also falls back to defaultRate.
                            response.rate?.toFloat() ?: defaultRate
                        } catch (e: Exception) {
                            getLogger().debug(StringDecoder.decode(byteArrayOf(), 46) + e.message)
                            defaultRate
                        }
                        currentValue = result

                        val layers = Decimal.values()
                        val layer =
                            layers.find { it.unit == response.unit } ?: Decimal.THREE_DECIMAL
                        applyPrecision(layer)
                        val p = try {
                            // As with rate, a missing or unconvertible valueB keeps the value
                            // already held, which is 100 before any successful load.
                            response.valueB?.toFloat() ?: valueB

                        } catch (e: Exception) {
                            getLogger().debug(StringDecoder.decode(byteArrayOf(), 240) + e.message)
                            valueB

                        }
                        valueB = p
                        val C = try {
                            response.valueC?.toFloat() ?: valueC
                        } catch (e: Exception) {
                            getLogger().debug(StringDecoder.decode(byteArrayOf(), 189) + e.message)
                            valueC
                        }
                        valueC = C
                        // Observers are notified only on a non-null response; the null and error
                        // paths set currentValue and call back without posting to valueSubject.
                        valueSubject.postValue(currentValue)
                        getLogger().debug(TextCodec.decode(byteArrayOf(), 132) + currentValue)
                    } else {

                        currentValue = defaultRate

                    }
                    callback(currentValue)
                },
                Consumer<Throwable> { throwable ->
                    getLogger().error(StringDecoder.decode(byteArrayOf(), 3) + throwable.message)
                    // Errors also cache defaultRate, so if it is 0 the next load() retries the
                    // request.
                    currentValue = defaultRate

                    callback(currentValue)
                })
        )

    }

    companion object {

        init {
            TextCodec.decode(byteArrayOf(), 235)
        }

        // Maps the decimal precision to its scale factor.
        @JvmStatic
        fun ConfigLoader.applyPrecision(decimal: Decimal) {
            // For example, a Decimal with ordinal 2 gives scale 100, while any ordinal above 3
            // throws NoWhenBranchMatchedException.
            this.scale = when (decimal.ordinal) {
                0 -> 1f
                1 -> 10f
                2 -> 100f
                3 -> 1000f
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
