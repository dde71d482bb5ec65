/*
 * Holds the views of the news page's layout, each looked up once in the constructor from the
 * inflated root. The placeholder goes to the FragmentBinding constructor, and the container stays
 * as a public field. Every data-binding hook is a no-op, so the binding has no variables and
 * nothing to run again; callers fill the views themselves.
 */
package app.main.feature.news.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.wpandroideb.lictsalloy.vs.R;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.FragmentBinding;

/** Binding of the Toutiao news page (news_fragment_tt): the widget's container and the placeholder. */
public class NewsFragmentTtBinding extends FragmentBinding {
  public final FrameLayout newsContainer;

  public NewsFragmentTtBinding(DataBindingComponent component, View root) {
    // The 0 and the placeholder view go straight to FragmentBinding's constructor; findViewById
    // gives null if the layout has no view with that id.
    super(component, root, 0, root.findViewById(R.id.placeholder_view));
    newsContainer = root.findViewById(R.id.news_container);
  }

  /**
   * No expressions are bound here: this does nothing and hasPendingBindings reports false, so a
   * requested rebind never changes these views.
   */
  @Override protected void executeBindings() { }
  @Override public void invalidateAll() { }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
