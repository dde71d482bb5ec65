/*
 * Declares the contract for building menu items from per-package record lists and streaming them
 * to a callback.
 */
package app.cache2

import app.catalog.model.RecordDetail
import app.screen.model.MenuItem
import util.functions.ThrowingConsumer

interface AdScheduler {
    fun loadApps(
        data: Map<String, List<RecordDetail>>,
        index: Int = -1,
        callback: ThrowingConsumer<MenuItem>
    )
}
