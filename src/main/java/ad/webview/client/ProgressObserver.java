/*
 * Observer that copies each posted Integer into the host's progress bar, so the bar always shows
 * the latest value reported to it.
 */
package ad.webview.client;

import androidx.lifecycle.Observer;

import android.widget.ProgressBar;

import app.news.detail.NewsDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import static app.util.codec.StringDecoder.TextDecoder;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.WebPageBindingBase;

public final class ProgressObserver implements Observer {
    public final NewsDetailActivity host;

    public ProgressObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsDetailActivity host = this.host;
        // The posted value must be non-null because intValue() is called on it; ProgressBar clamps
        // anything outside its own min..max range.
        Integer progress = (Integer) obj;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        WebPageBindingBase binding = host.binding;
        // Throws Kotlin's UninitializedPropertyAccessException if the binding has not been
        // assigned yet, and the bar is left unchanged.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(TextDecoder.decode(new byte[]{}, 243));
            throw null;
        }
        ProgressBar progressBar = binding.progressBar;
        progressBar.setProgress(progress.intValue());
    }
}
