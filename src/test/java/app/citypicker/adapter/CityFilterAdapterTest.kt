/*
 * Filters an empty city list with a blank query and checks that the adapter ends up with no items.
 */
package app.citypicker.adapter

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CityFilterAdapterTest {

    @Test
    fun aClearedSearchLeavesNoCities() {
        val adapter = CityFilterAdapter(RuntimeEnvironment.getApplication(), arrayListOf(), null)
        var done = false
        // The filter completes asynchronously. Its listener sets done, and the loop idles the main
        // looper every 10 ms for up to 10 s so the result is published before count is read.
        adapter.filter.filter(" ") { done = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, adapter.count)
    }
}
