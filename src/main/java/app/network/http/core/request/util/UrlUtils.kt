/*
 * Builds a GET request step by step and runs it once on the IO scheduler. The body text or the
 * error goes to a callback on the main thread. The setters return the builder, so calls chain, and
 * execute reads the url, headers and params only when the request actually runs.
 */
package app.network.http.core.request.util

import app.core.platform.base.infra.http.HttpClientFactory
import app.screen.model.ValueConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** Builds a GET request with headers and query parameters; the body comes back as text. */
object UrlUtils {

    class HttpRequest {
        private var url = ""
        /**
         * Both maps keep insertion order, so entries are added in the order given; a later value
         * for the same key replaces the earlier one.
         */
        private val headers = LinkedHashMap<String, String>()
        private val params = LinkedHashMap<String, String>()

        fun url(value: String) = apply { url = value }

        fun header(values: Map<String, String>?) = apply { values?.let(headers::putAll) }

        fun params(values: Map<String, String>?) = apply { values?.let(params::putAll) }

        /** Runs the request off the main thread and answers on it: the body, or the error. */
        fun execute(onResult: ValueConsumer<String>, onError: ValueConsumer<Throwable>): Disposable =
            Single.fromCallable {
                // toHttpUrl throws on a url it cannot parse, and fromCallable passes that throw on
                // to onError.
                val target = url.toHttpUrl().newBuilder()
                params.forEach { (k, v) -> target.addQueryParameter(k, v) }
                val request = Request.Builder().url(target.build())
                headers.forEach { (k, v) -> request.header(k, v) }
                HttpClientFactory.createClient(true, true).newCall(request.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    response.body?.string().orEmpty()
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult.accept(it) }, { onError.accept(it) })
    }

    @JvmStatic
    fun newRequest(): HttpRequest = HttpRequest()
}
