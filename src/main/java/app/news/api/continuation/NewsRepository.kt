package app.news.api.continuation

import app.feed.item.FeedItem
import app.feed.item.StringPair
import app.screen.model.Result2

interface NewsRepository {
    suspend fun readFromCache(type: String): MutableList<FeedItem>?
    suspend fun fetchNewsPage(type: String, invisibleTime: Int):
        Result2<MutableList<FeedItem>?>
    suspend fun fetchRecommendations(maxPages: Int): Result2<List<StringPair>?>
    suspend fun fetchCategories(pageNum: Int): Result2<MutableList<FeedItem>?>
    suspend fun saveToCache(type: String, list: MutableList<FeedItem>): Boolean
}
