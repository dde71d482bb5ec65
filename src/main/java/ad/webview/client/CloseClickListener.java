/*
 * Click listener that closes the news detail screen by calling finish() on the activity it was
 * given at construction; it does nothing else with the click.
 */
package ad.webview.client;

import android.app.Activity;
import android.view.View;

import app.news.detail.NewsDetailActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    public CloseClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity host = this.host;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        host.finish();
    }
}
