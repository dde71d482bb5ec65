/*
 * Shares one lazily created factory that fetches records by name through the sanitizer's lookup
 * and normalizes them in place before returning that same list.
 */
package app.items

import app.catalog.model.RecordDetail

/**
 * Loads records by name and normalizes their text fields.
 */
class ItemFactory {

    companion object {
        private val instanceLazy: Lazy<ItemFactory> =
            lazy { ItemFactory() }

        fun getInstance(): ItemFactory = instanceLazy.value
    }

    private val sanitizer = ItemSanitizer()

    fun createItems(names: List<String>): List<RecordDetail> {
        val items = sanitizer.getDatabase().findByNames(names)
        sanitizer.normalize(items)
        return items
    }
}
