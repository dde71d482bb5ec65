/*
 * Observer that writes each posted non-null String into the host's title text view; a null value
 * leaves the current title as it is.
 */
package ad.webview.client;

import androidx.lifecycle.Observer;

import app.news.detail.NewsDetailActivity;
import app.util.codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.WebPageBindingBase;

public final class TitleTextObserver implements Observer {
    public final NewsDetailActivity host;

    public TitleTextObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsDetailActivity host = this.host;
        String title = (String) obj;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        if (title != null) {
            WebPageBindingBase binding = host.binding;
            // The binding is read at each change; if it is still unassigned, Kotlin's
            // UninitializedPropertyAccessException is raised and the title is not set.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 147));
                throw null;
            }
            binding.titleText.setText(title);
        }
    }
}
