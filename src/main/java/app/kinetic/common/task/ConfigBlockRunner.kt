package app.kinetic.common.task

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a config block in the coroutine it is launched in ([app.kinetic.init.SdkInitializer]). */
class ConfigBlockRunner(private val block: suspend () -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block()
}
