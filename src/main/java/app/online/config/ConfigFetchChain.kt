package app.online.config

import app.livedata.GoldLiveData
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

// The parts the online config's fetch chain names ([ConfigFetchCoroutine] and its callbacks):
// signed params → request → HTTP check → API check (the response time and status recorded) →
// the config saved, or on failure the error reported and the fallback run.

/** The config the fetch chain saves ([SaveConfigCoroutine], [ErrorReporter]). */
typealias AdConfig = OnlineConfigData

/** Sends the signed params: the fetch chain runs in the app's scope. */
internal fun requestOnlineConfig(value: String) {
    val ref = Ref.ObjectRef<String?>()
    ref.element = value
    val fetch = ConfigFetchCoroutine(ref)
    GlobalScope.launch { fetch(this) }
}

/** An HTTP answer's body, or an [HttpException] for an error status. */
internal object ResponseTransform : Function<Response<ApiResponse<OnlineConfigData>>, ApiResponse<OnlineConfigData>> {
    override fun apply(response: Response<ApiResponse<OnlineConfigData>>): ApiResponse<OnlineConfigData> =
        if (response.isSuccessful && response.body() != null) response.body()!! else throw HttpException(response)
}

/** The API check, which keeps the job recording the response in the chain's ref. */
internal typealias ResponseCapture = ResponseChecker<Any, Any>

/** Each config the chain gets is logged (debug runs) and uploaded. */
internal typealias ConfigNextAction = ErrorReporter

/** A failed fetch is reported ([ErrorReporter2]) and answers an empty config, which takes the fallback. */
internal object ConfigErrorFallback : Function<Throwable, OnlineConfigData> {
    override fun apply(error: Throwable): OnlineConfigData {
        ErrorReporter2(error)
        return OnlineConfigData()
    }
}

/** What fails after the chain's answer. */
internal val FetchErrorHandler: (Throwable) -> Unit get() = ErrorReporter2

/** A 200 answer's time and status recorded ([fetchAndSaveConfig]). */
internal class FetchConfigBlock(private val response: ApiResponse<*>, private val unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchAndSaveConfig(response)
}

/** A loaded config: its time recorded ([recordConfigUpdateTime]). */
internal class ConfigLoadedCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = recordConfigUpdateTime()
}

/** No config: the fallback ([fetchOnlineConfig]). */
internal class ConfigFallbackCoroutine(private val callback: ConfigLoadCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchOnlineConfig(callback)
}

/** Waits for the job that records the response. */
internal suspend fun Job.o0O0oOo() = join()

internal fun GoldLiveData<Long>.set(time: Long) = setValue(time)

internal fun GoldLiveData<Long>.setLastUpdated(time: Long) = setValue(time)
