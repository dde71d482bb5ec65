/*
 * Click listener that loads the host's url into the host's WebView through the loadUrl method of
 * the host's AdWebViewModel. The url and binding are read at click time, so a url changed after
 * construction is the one that gets loaded.
 */
package ad.webview.client;

import android.view.View;
import android.webkit.WebView;

import app.news.detail.NewsDetailActivity;
import app.util.codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.WebPageBindingBase;

public final class WebViewLoadClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    public WebViewLoadClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        NewsDetailActivity host = this.host;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        AdWebViewModel helper = host.getViewModel();
        WebPageBindingBase binding = host.binding;
        // Clicking before the binding is assigned raises Kotlin's
        // UninitializedPropertyAccessException and nothing is loaded.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 192));
            throw null;
        }
        WebView webView = binding.webView;
        helper.loadUrl(webView, host.url);
    }
}
