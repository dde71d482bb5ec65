/*
 * Round-trips a FeedItem through a Parcel and checks that the copy prints the same as the original
 * and keeps its title.
 */
package app.feed.item

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedItemTest {

    @Test
    fun anItemReadBackFromAParcelKeepsItsFields() {
        val item = FeedItem().apply {
            // Each field gets a distinct value, so reading two fields back in swapped order would
            // change the printed form.
            type = 2; title = "Rain"; iconUrl = "Rain tomorrow"; link = "Weather desk"
            summary = "Showers"; tags = listOf("https://img.example/1.jpg"); author = "https://news.example/a1"
        }
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinding to position 0 is required; otherwise createFromParcel would start reading past
        // the written data.
        parcel.setDataPosition(0)
        val back = FeedItem.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(item.toString(), back.toString())
        assertEquals("Rain", back.title)
    }
}
