/*
 * Contract for saving and loading one ItemBatch; save reports success.
 */
package app.store.api

import app.wechat.model.ItemBatch

interface JsonStore {
    fun save(batch: ItemBatch): Boolean
    fun load(): ItemBatch?
}
