package androidx.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.player.MediaPlayer

/** Releases a video ad's player when the page that shows it is destroyed. */
class MediaObserver(private val player: MediaPlayer) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) player.close()
    }
}
