/*
 * Chooses the list delegate class for a feed item. Types 3 and 4 map to fixed delegates, and any
 * other type is decided by how many tags the item has.
 */
package app.sdk.init

import app.feed.item.FeedItem
import app.news.ad.list.NewsAdDelegate
import app.news.ad.list.NewsDelegate
import app.news.ad.list.NewsImageAdapter
import app.news.ad.list.NewsImageAdapter2
import app.news.ad.list.NewsVideoItemDelegate
import kotlin.reflect.KClass

/**
 * 根据条目类型和标签数量选择展示的卡片类型
 */
object CardTypeSelector : (Int, FeedItem) -> KClass<*> {

    override fun invoke(position: Int, item: FeedItem): KClass<*> {
        return when (item.type) {
            3 -> NewsVideoItemDelegate::class
            4 -> NewsAdDelegate::class
            else -> {
                // Null tags count as zero. For example, 3 or more tags pick NewsImageAdapter2, 1
                // or 2 pick NewsImageAdapter, and 0 picks NewsDelegate.
                if ((item.tags?.size ?: 0) >= 3) {
                    NewsImageAdapter2::class
                } else {
                    if ((item.tags?.size ?: 0) > 0) {
                        NewsImageAdapter::class
                    } else {
                        NewsDelegate::class
                    }
                }
            }
        }
    }
}
