/*
 * Runs Readiness tasks one at a time on the submitting thread by draining a shared queue.
 */
package app.video.selection

import app.util.codec.StringDecoder
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class TaskQueue {

    companion object {

        init {
            StringDecoder.decode(byteArrayOf(), 153)
        }
    }

    var queue: Queue<Readiness>? = LinkedBlockingDeque<Readiness>()

    var idle: Boolean = true

    /**
     * Only an idle, empty queue starts a drain; a submit from inside isReady only enqueues, and
     * that same loop runs the task later. A null queue drops submissions.
     */
    fun submit(readiness: Readiness) {
        if (queue?.isEmpty() == true && idle) {
            queue?.offer(readiness)
            idle = false
            // Drain the queue; tasks submitted while draining are queued and run here too
            var sub = queue?.poll()
            while (null != sub) {
                sub.isReady()
                sub = queue?.poll()
            }
            idle = true
        } else {
            queue?.offer(readiness)
        }
    }

}
