// androidx.concurrent's CallbackToFutureAdapter.getFuture under the name the code calls it by.
package support.concurrent.futures.adapter

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object CursorUtil {
    /** CallbackToFutureAdapter.getFuture: a future that [resolver] completes through the completer. */
    @JvmStatic
    fun <T : Any> future(resolver: (CallbackToFutureAdapter.Completer<T>) -> Any?): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer -> resolver(completer) }
}
