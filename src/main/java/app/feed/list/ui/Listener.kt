package app.feed.list.ui

import androidx.lifecycle.Observer
import app.news.ad.list.NewsContainerAdapter
import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * The feed's ad rows (the [app.news.cache.model.CacheEntry] items the view model puts between the posts): the
 * news list's ad row binder, whose ad statuses the page's presenter reports ([AdStatusHandler]); a closed ad
 * hands [reload] a count, so the list loads again without it.
 */
fun Listener(fragment: NewsFeedFragment2, reload: Observer<Int>): NewsContainerAdapter =
    NewsContainerAdapter(fragment, ValueConsumer { entry ->
        val status = entry?.status ?: return@ValueConsumer
        AdStatusHandler<Any>(fragment).accept(status)
        if (status == AdStatus.CLOSE) reload.onChanged(0)
    })
