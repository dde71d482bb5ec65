/*
 * Bridges a ValueConsumer callback to a suspended coroutine: each accepted value is cast,
 * unchecked, to a Result2 of a feed list and resumes the continuation.
 */
package app.ads.click

import app.feed.item.FeedItem
import app.screen.model.Result2
import app.screen.model.ValueConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCallback<T>(
    @JvmField val continuation: Continuation<Result2<MutableList<FeedItem>?>>
) : ValueConsumer<T> {

    override fun accept(value: T) {
        continuation.resume(value as Result2<MutableList<FeedItem>?>)
    }
}
