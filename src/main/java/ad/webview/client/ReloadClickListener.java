/*
 * Click listener that makes its host activity reload by calling the host's reload method; the host
 * is fixed at construction and all reload work happens there.
 */
package ad.webview.client;

import android.view.View;

import app.news.detail.NewsDetailActivity;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    public ReloadClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        NewsDetailActivity host = this.host;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        host.reload();
    }
}
