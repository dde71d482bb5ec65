/*
 * Callbacks for a refresh request and for a request to load more.
 */
package app.citypicker.callback;

public interface PullRefreshListener {
    void onRefresh();

    void onLoadMore();
}
