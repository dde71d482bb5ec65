/*
 * Saves an ItemBatch holding no items and 1234 through StoreProvider's store, expecting save to
 * return true and load to return an equal batch.
 */
package app.store

import app.wechat.model.ItemBatch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreProviderTest {

    @Test
    fun aSavedBatchLoadsBackFromTheSettingsStore() {
        val store = StoreProvider().store.value
        val batch = ItemBatch(emptyList(), 1234L)
        assertEquals(true, store.save(batch))
        assertEquals(batch, store.load())
    }
}
