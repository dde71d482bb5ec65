package app.ads.click

import app.feed.item.FeedItem
import com.google.gson.Gson

/** Writes a category's first page as JSON to its cache file ([News360Impl.getCacheFile]), read back by [ReadFromCacheContinuation]. */
object NewsCacheWriter {

    fun write(data: List<FeedItem>, impl: News360Impl, category: String): Boolean {
        return try {
            val file = impl.getCacheFile(category)
            file.parentFile?.mkdirs()
            file.writeText(Gson().toJson(data), Charsets.UTF_8)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
