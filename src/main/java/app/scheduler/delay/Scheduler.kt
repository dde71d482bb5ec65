/*
 * Runs queued jobs in priority order through a handler on the main looper. enqueue adds a job and
 * hands the queue head to drain. drain runs a waiting job at once, holds it back while a
 * higher-priority job is queued, or posts a priority-1 job as a delayed message whose
 * handleMessage calls drain again with drained set. A job that has run is marked 2 and stays
 * queued, so later drains of it count retries until removeById drops it and drains the next head.
 */
package app.scheduler.delay

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.handler.CallbackHandler
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextDecoder
import app.core.log.Logs
import java.util.PriorityQueue

object Scheduler : Handler.Callback {
    val tag = decodeBytes(byteArrayOf(), 32)
    /** The extra under which a host names the job it ends (read as `logPrefix`). */
    val logPrefix get() = tag
    @JvmStatic val instance get() = this
    private val logger = Logs.create(decodeBytes(byteArrayOf(), 157))

    val queue by lazy { PriorityQueue(5, PriorityComparator) }
    val jobs get() = queue
    val handler: Handler by lazy { CallbackHandler(this, Looper.getMainLooper()) }

    var retryCount = 0

    /**
     * Only what 1 carries a job, and returning true marks every message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            logger.log("${decodeBytes(byteArrayOf(), 187)}${msg.obj}")
            drain(msg.obj as Job, true)
        }
        return true
    }

    fun enqueue(job: Job) {
        logger.log("${decodeBytes(byteArrayOf(), 186)}$job")
        synchronized(this) { queue.add(job) }
        // Drains the current head, which may be an earlier, higher-priority job rather than the
        // one just added.
        queue.peek()?.let { drain(it, false) }
    }

    fun drain(job: Job, drained: Boolean) {
        if (job.state != 1) {
            // While retryCount is 0 to 3 it is increased, which allows four increments; on the
            // fifth call it is 4, so the job is removed by serial.
            if (retryCount <= 3) {
                retryCount++
            } else {
                logger.log(TextDecoder.decode(byteArrayOf(), 232))
                removeById(job.serial)
            }
            logger.log("${decodeBytes(byteArrayOf(), 233)} $job${StringDecoder.decode(byteArrayOf(), 114)}$retryCount")
        } else {
            retryCount = 0
            // Priority 1 jobs are delayed unless they are drained from the handler
            val interval = when {
                drained -> 0
                job.priority == 1 -> 150
                else -> 0
            }
            logger.log("${decodeBytes(byteArrayOf(), 39)},$job${decodeBytes(byteArrayOf(), 81)}$interval")
            if (interval == 0) {
                // Matters for a job coming from the handler: a priority-1 job posted earlier
                // returns here if a priority-3 job was queued during its 150 ms wait.
                if (queue.any { it.priority > job.priority }) {
                    logger.log("${decodeBytes(byteArrayOf(), 39)} ${job.name} ${decodeBytes(byteArrayOf(), 195)}")
                    return
                }

                logger.log("${TextDecoder.decode(byteArrayOf(), 152)}${job.state}${TextDecoder.decode(byteArrayOf(), 89)}$job")
                if (job.state == 1) {
                    logger.warn("$job${TextDecoder.decode(byteArrayOf(), 188)}")
                    // The job is marked running before run, so a drain reached from inside the
                    // action sees state 2 and counts a retry instead of running the job twice.
                    job.state = 2
                    job.action.run()
                }

                return
            }

            val m = handler.obtainMessage(1)
            m.obj = job
            handler.sendMessageDelayed(m, interval.toLong())
        }
    }

    fun removeById(id: Int) {
        val it = queue.iterator()
        while (it.hasNext()) {
            val job = it.next()
            if (job.serial == id) {
                logger.log("${decodeBytes(byteArrayOf(), 52)}$job")
                it.remove()
                break
            }
        }
        logger.log("${decodeBytes(byteArrayOf(), 19)} $id")
        // Runs even when no serial matched, so the head is drained either way.
        queue.peek()?.let { drain(it, false) }
    }

    /** Undoes the chained XOR of an inline encoded string and reads it as UTF-8. */
    private fun decodeBytes(bytes: ByteArray, key: Int): String {
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
