/*
 * Observer that shows or hides the host's loading layout root as the observed Boolean changes:
 * when BuilderStrings.matches accepts the value the layout is set to GONE (8), otherwise to
 * VISIBLE (0). The host's binding is read on each change rather than cached, so it must be
 * assigned before the first value arrives.
 */
package ad.webview.client;

import androidx.lifecycle.Observer;

import app.news.detail.NewsDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import static app.util.codec.StringDecoder.BuilderStrings;
import static app.util.codec.StringDecoder.TextDecoder;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.WebPageBindingBase;

public final class ErrorVisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    public ErrorVisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewsDetailActivity host = this.host;
        Boolean loaded = (Boolean) obj;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        if (BuilderStrings.matches(new byte[]{}, 198, loaded)) {
            WebPageBindingBase binding = host.binding;
            // An unassigned binding raises Kotlin's UninitializedPropertyAccessException here; the
            // throw after it is not reached, and the layout keeps its current visibility.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 252));
                throw null;
            }
            binding.loadingLayout.rootLayout.setVisibility(8);
        } else {
            WebPageBindingBase binding = host.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 134));
                throw null;
            }
            binding.loadingLayout.rootLayout.setVisibility(0);
        }
    }
}
