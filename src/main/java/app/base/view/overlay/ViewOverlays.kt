package app.base.view.overlay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Highlights a view by a translucent layer in its own overlay while a guide points at it. */
object ViewOverlays {

    /** The layer on [view]; [detach] takes it off (as the end of [lifecycle] does). */
    class Mask(private val view: View, private val lifecycle: Lifecycle) : LifecycleEventObserver {
        val layer = ColorDrawable(Color.argb(60, 255, 255, 255)).apply { setBounds(0, 0, view.width, view.height) }

        fun detach() {
            view.overlay.remove(layer)
            lifecycle.removeObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) detach()
        }
    }

    @JvmStatic
    fun attach(view: View, lifecycle: Lifecycle): Mask = Mask(view, lifecycle).also {
        view.overlay.add(it.layer)
        lifecycle.addObserver(it)
    }
}
