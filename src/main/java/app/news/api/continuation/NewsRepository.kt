/*
 * Declares the suspend operations for news data: reading and saving a cached feed list by type,
 * and fetching pages, recommendations and categories wrapped in Result2. The default loadTabs and
 * loadNews both forward their index to fetchRecommendations, and loadHistory forwards to
 * readFromCache.
 */
package app.news.api.continuation

import app.feed.item.FeedItem
import app.feed.item.StringPair
import app.screen.model.Result2

interface NewsRepository {
    suspend fun readFromCache(type: String): List<FeedItem>?
    suspend fun fetchNewsPage(type: String, invisibleTime: Int):
        Result2<List<FeedItem>?>
    suspend fun fetchRecommendations(maxPages: Int): Result2<List<StringPair>?>
    suspend fun fetchCategories(pageNum: Int): Result2<List<FeedItem>?>
    suspend fun saveToCache(type: String, list: List<FeedItem>?): Boolean

    // the names the news pages call these by
    suspend fun loadTabs(index: Int): Result2<List<StringPair>?> = fetchRecommendations(index)

    suspend fun loadNews(index: Int): Result2<List<StringPair>?> = fetchRecommendations(index)

    suspend fun loadHistory(type: String): List<FeedItem>? = readFromCache(type)
}
