package app.feed.list.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Queues a non-empty list as pending and writes it to storage on the io scheduler.
 */
object CacheListFunction : Function1<List<Post>, Unit> {
    override fun invoke(items: List<Post>): Unit {
        if (items.isEmpty()) {
            return Unit
        }
        synchronized(ApiHolder.pendingResults) {
            ApiHolder.pendingResults.add(items)
            if (items.isNotEmpty()) {
                Observable.create(SaveListOnSubscribe(items))
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onNext = { })
            }
            return Unit
        }
    }
}
