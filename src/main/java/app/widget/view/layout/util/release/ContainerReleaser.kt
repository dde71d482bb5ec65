package app.widget.view.layout.util.release

import android.view.ViewGroup
import android.webkit.WebView

/** Frees what a container holds before its views are removed: web views are destroyed. */
object ContainerReleaser {
    @JvmStatic
    fun release(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            when (val child = container.getChildAt(i)) {
                is WebView -> child.destroy()
                is ViewGroup -> release(child)
            }
        }
    }
}
