package app.network.throttle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The SDK init of [throttle] as a coroutine body, for `launch(block = …)`. */
internal fun SdkInitCoroutine(
    throttle: NetworkThrottle,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { throttle.SdkInitCoroutine() }
