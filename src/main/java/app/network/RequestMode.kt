package app.network

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** How a request's answer is awaited: [FIRST] takes the first answer. */
enum class RequestMode { FIRST }

/** Awaits the request's answer as [mode] says. */
suspend fun <T : Any> Single<T>.await(mode: RequestMode): T = await()
