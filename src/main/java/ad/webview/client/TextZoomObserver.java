/*
 * Observer that reapplies the user's text size level as the text zoom of the host's WebView each
 * time a Result2 value is posted. The level is read from the ActiveStatus singleton at each
 * notification, so the zoom always follows the current setting.
 */
package ad.webview.client;

import androidx.lifecycle.Observer;

import android.webkit.WebView;

import app.news.detail.NewsDetailActivity;
import app.util.codec.StringDecoder;
import core.settings.font.state.ActiveStatus;
import kotlin.jvm.internal.Intrinsics;
import app.screen.model.Result2;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.WebPageBindingBase;

public final class TextZoomObserver implements Observer {
    public final NewsDetailActivity host;

    public TextZoomObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsDetailActivity host = this.host;
        Result2 result = (Result2) obj;
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        ActiveStatus status = ActiveStatus.INSTANCE;
        // Example: level 1 gives a text zoom of 120 percent, level 2 gives 140, and level 0 or any
        // other value gives the default 100.
        int textSizeLevel = ActiveStatus.getInstance().getTextSizeLevel();
        AdWebViewModel helper = host.getViewModel();
        WebPageBindingBase binding = host.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 217));
            throw null;
        }
        WebView webView = binding.webView;
        // level 1 and 2 enlarge the page text, anything else keeps the default size
        webView.getSettings().setTextZoom(textSizeLevel != 1 ? textSizeLevel != 2 ? 100 : 140 : 120);
    }
}
