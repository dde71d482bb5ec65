package app.feed.list.ui

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

/**
 * Maps every value to the same shared stream instance.
 */
object TimestampMapper : Function<Long, Any> {
    override fun apply(savedHeight: Long): Any {
        val defaults = ObservableEmpty.INSTANCE
        return io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty.INSTANCE
    }
}
