/*
 * Gathers the clean page's header views: a nested Header for the bar, plus fields for the
 * backgrounds, the two Lottie animations and the summary, sub, size and action texts. Every
 * lookup, including Header's, searches from the same root, so if an id repeats, the first match in
 * the tree is used.
 */
package app.module.clean.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_tencent_clean_header. */
public class CleanupTencentCleanHeaderBinding extends ViewsBinding {
    /** The header bar: its background and its toolbar. */
    public static class Header {
        public final android.view.View background;
        /**
         * This is the framework android.widget.Toolbar, not the AndroidX one; if the layout's
         * toolbar is another class, the assignment throws ClassCastException.
         */
        public final android.widget.Toolbar toolbar;

        Header(android.view.View root) {
            this.background = root.findViewById(R.id.headerBackground);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public final Header header;
    /**
     * This uses R.id.background, an id apart from the header's headerBackground, so the two fields
     * are separate views.
     */
    public final android.view.View background;
    public final android.view.View scanHeaderBg;
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final com.airbnb.lottie.LottieAnimationView scanLottie;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView subText;
    public final android.widget.TextView sizeText;
    public final android.widget.TextView actionButton;
    public CleanupTencentCleanHeaderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Header gets the page root itself, not a child view, so its lookups search the whole
        // layout.
        this.header = new Header(root);
        this.background = root.findViewById(R.id.background);
        this.scanHeaderBg = root.findViewById(R.id.scanHeaderBg);
        this.lottieView = root.findViewById(R.id.lottieView);
        this.scanLottie = root.findViewById(R.id.scanLottie);
        this.summaryText = root.findViewById(R.id.summaryText);
        this.subText = root.findViewById(R.id.subText);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.actionButton = root.findViewById(R.id.actionButton);
    }
}
