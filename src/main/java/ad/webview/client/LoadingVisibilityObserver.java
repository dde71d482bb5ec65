/*
 * Observer that toggles the host's progress bar as the observed Boolean changes: when
 * BuilderStrings.matches accepts the value the bar is made VISIBLE (0), otherwise GONE (8). The
 * binding is looked up on every change, so it must be assigned before the first value arrives.
 */
package ad.webview.client;

import androidx.lifecycle.Observer;

import app.news.detail.NewsDetailActivity;
import app.util.codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import static app.util.codec.StringDecoder.BuilderStrings;
import static app.util.codec.StringDecoder.TextDecoder;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.WebPageBindingBase;

public final class LoadingVisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    public LoadingVisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsDetailActivity host = this.host;
        Boolean loading = (Boolean) obj;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        if (BuilderStrings.matches(new byte[]{}, 117, loading)) {
            WebPageBindingBase binding = host.binding;
            // In either branch an unassigned binding raises Kotlin's
            // UninitializedPropertyAccessException; the throw after it is not reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 120));
                throw null;
            }
            binding.progressBar.setVisibility(0);
        } else {
            WebPageBindingBase binding = host.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 109));
                throw null;
            }
            // GONE takes the bar out of the layout entirely, so the space it used is given back to
            // the surrounding views.
            binding.progressBar.setVisibility(8);
        }
    }
}
