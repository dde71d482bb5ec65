package app.core.os.thread.main.handler

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The main thread's handler for a screen: what it posts runs on the main thread, and is dropped once the screen is destroyed. */
class MainHandler private constructor(owner: LifecycleOwner) : Handler(Looper.getMainLooper()) {

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removeCallbacksAndMessages(null)
        })
    }

    companion object {
        @JvmStatic
        fun of(owner: LifecycleOwner): MainHandler = MainHandler(owner)
    }
}
