/*
 * Routes each click on its view to the multi-tab news fragment's loadData, so the tab list is
 * requested again.
 */
package app.news.multi.viewmodel;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsMultiFragment fragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.companion;
        fragment.loadData();
    }

    public RetryClickListener(NewsMultiFragment fragment) {
        this.fragment = fragment;
    }
}
