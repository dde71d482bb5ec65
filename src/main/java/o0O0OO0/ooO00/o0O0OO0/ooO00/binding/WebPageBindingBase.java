/*
 * Binding for the news detail page: a web view with a toolbar, title, close and more buttons, a
 * progress bar, an ad container and an included error layout. The static inflate creates Impl,
 * which finds each view by id and builds the error binding by passing the included root to
 * NewsLayoutErrorBinding.bind. Impl declares no variables, so all binding callbacks do nothing.
 */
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

  /**
   * Impl passes its lookups in this exact order: container, error layout, close, more, content,
   * title, toolbar, web view, progress bar.
   */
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
    // progressBar is declared after the static block, but as a final instance field it must still
    // be assigned here.
    this.progressBar = progressBar;
  }
  static {
    NONE = 0;
  }
  public final ProgressBar progressBar;

  /** Inflates R.layout.news_activity_detail; the views are found by id. */
  public static WebPageBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflater returns the parent, and the ids below are then
    // searched from it.
    return new Impl(inflater.inflate(cn.wpandroideb.lictsalloy.vs.R.layout.news_activity_detail, parent, attachToParent));
  }

  /** The binding of an inflated news_activity_detail layout. */
  static final class Impl extends WebPageBindingBase {
    Impl(View root) {
      // The moreButton slot receives the view with id news_reload_button. If news_error_layout is
      // not found, bind receives null and fails on its first lookup.
      super(null, root, 0, root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_ad_container), NewsLayoutErrorBinding.bind(root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_error_layout)), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_close_button), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_reload_button), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_content_layout), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_title_text), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_toolbar), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_web_view), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_progress_bar));
    }

    /**
     * The layout declares no variables, so rebinding is a no-op and nothing is ever pending.
     */
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  }
}
