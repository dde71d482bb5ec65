/*
 * Chooses the row binder class for a feed item by matching its footer against four helper-produced
 * values, where the first matching branch wins. The third branch and any unmatched footer both
 * defer to FeedTypeResolver.pickTarget.
 */
package app.feed.adapter

import app.feed.list.ui.FeedItem2
import kotlin.reflect.KClass
import app.feed.adapter.FeedImageAdapter as ActiveStatus

class FeedTypeLambda(val resolver: FeedTypeResolver) : (Int, FeedItem2) -> KClass<*> {
    override fun invoke(index: Int, item2: FeedItem2): KClass<*> {
        return when (item2.footer) {
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 193) -> VideoFeedAdapter::class
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 60) -> ActiveStatus::class
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 226) -> FeedTypeResolver.pickTarget(resolver, item2)
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 28) -> AdFeedAdapter::class
            else -> FeedTypeResolver.pickTarget(resolver, item2)
        }
    }
}
