/*
 * Checks that two Page values sharing their first argument, 7, count as one element of a hash set,
 * even though their other fields differ.
 */
package app.data.model3

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageTest {

    @Test
    fun pagesOfOneIdAreOneInASet() {
        val pages = hashSetOf(Page(7, "a", 1L, "u", 1L), Page(7, "b", 1L, "u", 2L))
        assertEquals(1, pages.size)
    }
}
