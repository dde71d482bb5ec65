/*
 * Fetches the online config from the URL held in the captured ref and runs the response through
 * ResponseTransform and then ResponseCapture. The result is delivered on the Android main thread,
 * with ConfigErrorFallback turning stream errors into a fallback value. The subscription is kept
 * in OnlineConfig.fetchDisposable.
 */
package app.online.config

import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.kotlin.subscribeBy

class ConfigFetchCoroutine(
    private val ref: Ref.ObjectRef<String?>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val url = ref.element
        // This holder starts empty, and ResponseCapture and ConfigLoadCallback both get this same
        // instance.
        val result = Ref.ObjectRef<kotlinx.coroutines.Job?>()
        result.element = null
        val request = OnlineConfig.api.getOnlineConfig(url)
            .map(ResponseTransform)
            .map(ResponseCapture(result))
        val emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Any>()
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val scheduled = request.doOnNext(ConfigNextAction).doOnError(emptyConsumer).doOnComplete(emptyAction).doAfterTerminate(emptyAction)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .onErrorReturn(ConfigErrorFallback)
        OnlineConfig.fetchDisposable = scheduled.subscribeBy(
            onError = FetchErrorHandler,
            onNext = ConfigLoadCallback(result),
        )
    }
}
