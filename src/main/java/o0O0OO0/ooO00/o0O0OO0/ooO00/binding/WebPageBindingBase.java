package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBindingBase extends ViewDataBinding {
  public static final int NONE;
  public final ImageView closeButton;
  public final FrameLayout container;
  public final ImageView moreButton;
  public final NewsLayoutErrorBinding loadingLayout;
  public final TextView titleText;
  public final ConstraintLayout toolbarContainer;
  public final WebView webView;

  public WebPageBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container, NewsLayoutErrorBinding
                               loadingLayout, ImageView closeButton, ImageView moreButton, ConstraintLayout contentLayout, TextView titleText, ConstraintLayout toolbarContainer, WebView webView, ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.loadingLayout = loadingLayout;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.toolbarContainer = toolbarContainer;
    this.webView = webView;
    this.progressBar = progressBar;
  }
  static {
    NONE = 0;
  }
  public final ProgressBar progressBar;
}
