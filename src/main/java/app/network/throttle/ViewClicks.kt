/*
 * Click helpers built on RxBinding's clicks(). Each one passes the view's clicks through
 * throttleFirst, so only the first click in any 500 ms window reaches the handler.
 * setOnSingleClick just calls the function variant.
 */
package app.network.throttle

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

object ViewClicks {

    @JvmStatic
    fun setOnDebouncedClickListener(view: View, listener: View.OnClickListener) {
        // For example, clicks at 0, 200 and 600 ms are delivered at 0 and 600 ms, and the one at
        // 200 ms is dropped.
        view.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { listener.onClick(view) }
    }

    @JvmStatic
    fun setOnDebouncedClickFunction(view: View, function: ( (view: View) -> Unit )) {
        view.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { function(view) }
    }

    @JvmStatic
    fun setOnSingleClick(view: View, function: ((view: View) -> Unit)) = setOnDebouncedClickFunction(view, function)
}
