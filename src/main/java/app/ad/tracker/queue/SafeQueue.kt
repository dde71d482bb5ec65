package app.ad.tracker.queue

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 线程安全队列封装
 */
class SafeQueue<T> {
    @JvmField
    val items = ConcurrentLinkedQueue<T>()
}
