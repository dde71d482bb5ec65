/*
 * Binding for the error layout that news screens include. bind wraps an existing root, treats it
 * as the ConstraintLayout root and searches it by id for the icon and message. Impl declares no
 * variables, so every binding callback is a no-op and nothing is ever pending.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewsLayoutErrorBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final View emptyView;
  public final View retryView;

  public NewsLayoutErrorBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ConstraintLayout rootLayout, TextView messageText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    // emptyView and retryView are both the root view, so a listener or visibility change set
    // through either one applies to the whole layout.
    this.emptyView = root;
    this.retryView = root;
  }

  /** The binding of an included news_layout_error, from its root view. */
  public static NewsLayoutErrorBinding bind(View root) {
    return new Impl(root);
  }

  static final class Impl extends NewsLayoutErrorBinding {
    Impl(View root) {
      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      super(null, root, 0, root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_error_icon), (androidx.constraintlayout.widget.ConstraintLayout) root,
          root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_error_message));
    }

    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  }
}
