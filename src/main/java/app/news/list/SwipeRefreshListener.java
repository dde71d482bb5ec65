/*
 * Turns the swipe-to-refresh gesture into the fragment router's loadData call; the spinner is
 * cleared later, when the refresh result reaches its observer.
 */
package app.news.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FragmentRouter fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FragmentRouter fragmentRouter = this.fragment;
        FragmentRouter.Companion companion = FragmentRouter.companion;
        fragmentRouter.loadData();
    }

    public SwipeRefreshListener(FragmentRouter fragmentRouter) {
        this.fragment = fragmentRouter;
    }
}
