/*
 * Adapts the consumer interface to a list: each accepted item is cast to UriGrant and appended to
 * entries.
 */
package app.cache2

import android.content.Context
import app.catalog.model.RecordDetail
import app.storage2.UriGrant
import util.functions.ThrowingConsumer

class ListCollector<T>(
    scanner: AppScanner,
    context: Context,
    val indexes: Map<String, List<RecordDetail>>,
    val entries: MutableList<UriGrant>
) : ThrowingConsumer<T> {
    override fun accept(item: T) {
        // An item of any other type throws ClassCastException here.
        entries.add(item as UriGrant)
    }
}
