/*
 * Equality and hashing use only name and priority, so two jobs with the same pair are equal even
 * when their actions, states or serials differ.
 */
package app.scheduler.delay

import app.util.codec.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

data class Job(val name: String,
               val priority: Int) {
    lateinit var action: Runnable
    // 1 = waiting, 2 = running
    var state: Int = 1
    /**
     * The shared counter starts at 1 and gives each new instance a distinct serial.
     */
    val serial: Int = nextSerial.getAndIncrement()

    companion object {
        val nextSerial = AtomicInteger(1)
    }

    override fun hashCode(): Int = 31 * name.hashCode() + priority

    override fun equals(other: Any?): Boolean =
            this === other || (other is Job && name == other.name && priority == other.priority)

    override fun toString(): String = "{$name:$priority${StringDecoder.decode(byteArrayOf(), 70)}$serial:${hashCode()}}"
}
