package app.ads.present

import app.analytics.throttle.EventDispatcher
import java.util.concurrent.ConcurrentLinkedQueue

/** Flow events held back while a step runs; [flush] hands them to the analytics sink in order. */
object EventQueue {
    private val pending = ConcurrentLinkedQueue<String>()

    fun flush() {
        while (true) {
            EventDispatcher.onEvent(pending.poll() ?: return)
        }
    }
}
