/*
 * Checks that addAll with its second argument true replaces an earlier selection: after a.jpg is
 * added, adding b.jpg this way leaves only b.jpg in selectedLiveData.
 */
package app.selection

import app.screen.model.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectionStoreTest {
    @Test
    fun addAllWithClearSelectionReplacesTheEarlierSelection() {
        val store = SelectionStore()
        val old = MediaItem(name = "a.jpg")
        val new = MediaItem(name = "b.jpg")
        store.add(old)
        store.addAll(listOf(new), true)
        assertEquals(listOf(new), store.selectedLiveData.value)
    }
}
