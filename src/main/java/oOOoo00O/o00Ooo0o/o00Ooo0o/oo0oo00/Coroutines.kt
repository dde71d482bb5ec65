// Obfuscated names the code uses under this package: kotlinx.coroutines' launch and the awaits of
// kotlinx-coroutines-rx3, and a class of static helpers (launch$default, lazy, dp to px, compareValues).
@file:Suppress("ClassName", "FunctionName")

package oOOoo00O.o00Ooo0o.o00Ooo0o.oo0oo00

import android.content.Context
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** SingleSource.await() */
suspend fun <T : Any> SingleSource<T>.o00O0oO(): T = await()

/** SingleSource.await(), called with the source as argument */
@JvmName("awaitSource")
suspend fun <T : Any> o00O0oO(source: SingleSource<T>): T = source.await()

/** CompletableSource.await() */
suspend fun CompletableSource.o00O0oO() = await()

/** MaybeSource.awaitSingleOrNull() */
suspend fun <T : Any> MaybeSource<T>.o0OOOoo0(): T? = awaitSingleOrNull()

/** CoroutineScope.launch */
fun CoroutineScope.oooooOo0(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, block = block)

object o00Ooo0o {
    /** CoroutineScope.launch with a default mask (bit 1: context left out, bit 2: start left out) */
    @JvmStatic
    fun oooooOo0(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )

    /** lazy(initializer) */
    @JvmStatic
    fun <T> oOoOOOoO(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** [dp] density-independent pixels in pixels, rounded */
    @JvmStatic
    fun o00o0OO(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** compareValues(a, b) */
    @JvmStatic
    fun <T : Comparable<*>> OO00000(a: T?, b: T?): Int = compareValues(a, b)
}
