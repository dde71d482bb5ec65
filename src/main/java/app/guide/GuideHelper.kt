/*
 * Runs a coroutine on the given scope that polls the view's size every 50 ms. It calls onShown
 * once the view has a nonzero width or height, and gives up after 3 seconds. enqueue only forwards
 * to showGuide.
 */
package app.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {
    /** Shows a guide with [onShown] once [view] is laid out, as [showGuide] does. */
    @JvmStatic
    fun enqueue(scope: CoroutineScope, view: View, onShown: () -> Unit) = showGuide(scope, view, onShown)

    /**
     * 等待 view 完成布局(最多 3 秒)后回调 onShown, 超时则不回调
     */
    @JvmStatic
    fun showGuide(scope: CoroutineScope, view: View, onShown: () -> Any) {
        scope.launch {
            var showGuide = true
            val startTime = System.currentTimeMillis()
            while (true) {
                val elapsed = System.currentTimeMillis() - startTime
                // The deadline is checked before the size on each pass. If the view is still
                // unsized after 3000 ms, the loop exits with showGuide false.
                if (elapsed >= 3000) {
                    showGuide = false
                    break
                }

                val width = view.width
                val height = view.height

                // One nonzero dimension is enough. For example, a view 0 wide and 40 tall triggers
                // onShown.
                if (width > 0 || height > 0) break
                delay(50)
            }
            if (!showGuide) return@launch
            onShown()
        }
    }
}
