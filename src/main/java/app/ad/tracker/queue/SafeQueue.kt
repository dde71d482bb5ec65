/*
 * Thin wrapper over a ConcurrentLinkedQueue, where poll returns null when the queue is empty and
 * items and queue are the same object.
 */
package app.ad.tracker.queue

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 线程安全队列封装
 */
class SafeQueue<T> {
    @JvmField
    val items = ConcurrentLinkedQueue<T>()

    val queue get() = items

    fun offer(item: T) = items.offer(item)

    fun poll(): T? = items.poll()
}
