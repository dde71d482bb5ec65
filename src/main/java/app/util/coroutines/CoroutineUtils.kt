package app.util.coroutines

import android.content.Context
import android.widget.TextView

/**
 * Small helpers the code reaches under this name: lazy values, a pause inside a coroutine,
 * dp to pixels and a text colour.
 */
object CoroutineUtils {

    /** A value made on first use (thread-safe). */
    @JvmStatic
    fun <T> deferred(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> lazySync(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

    /** A value made on first use, for one thread only. */
    @JvmStatic
    fun <T> fastLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    /** Suspends the coroutine for the given milliseconds. */
    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }

    suspend fun delayMillis(millis: Long) = delay(millis)

    suspend fun delayAction(millis: Long) = delay(millis)

    /** dp in pixels on this device, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}
