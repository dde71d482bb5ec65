/*
 * Bridges the list's load-more callback to the fragment router, so each onLoadMore call starts the
 * router's loadMore request.
 */
package app.news.list;

import base.ui.widget.list.LoadMoreCallback;

public final class OwnerHolder implements LoadMoreCallback {
    public final FragmentRouter fragment;

    public OwnerHolder(FragmentRouter fragmentRouter) {
        this.fragment = fragmentRouter;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMore();
    }
}
