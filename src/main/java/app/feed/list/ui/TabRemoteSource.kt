/*
 * Supplies feed tabs and per-tab posts from the remote API, identified by values from AppProxy and
 * ApiHolder. A cached tab list is returned at once when present. Otherwise the list is fetched and
 * mapped, and each emitted list is written back to the cache.
 */
package app.feed.list.ui

import app.analytics.throttle.AppProxy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class TabRemoteSource(val channel: String) : ApiHolder.CpuFeedProvider {

    override fun fetchPage(index: Int, size: Int): Observable<List<Post>> {
        val api = ApiHolder
        val pid = AppProxy.getSecondaryId()
        val appVer = AppProxy.getAppVersion()
        val appId = AppProxy.getAppId()
        // The channel of this source is sent as ctype, and the response is mapped into a plain
        // list of posts.
        return api.apiService.getMessages(pid, appVer, channel, api.channel, api.sessionId, appId)
            .map(ItemListMapper)
    }

    override fun fetchList(): Observable<List<FeedItem>> {
        val api = ApiHolder
        val pid = AppProxy.getSecondaryId()
        val appVer = AppProxy.getAppVersion()
        val appId = AppProxy.getAppId()

        val cached = ApiHolder.cache.readTabs()
        return if (cached != null) {
            ObservableJust(cached)
        } else {
            (api.apiService.getTabs(pid, appVer, api.channel, api.sessionId, appId)
                .map(ListMapper) as Observable<List<FeedItem>>)
                .doOnNext { ApiHolder.cache.put(it) }
        }
    }
}
