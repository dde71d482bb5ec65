/*
 * Looks up the seven views of an app-download news row by id when it is constructed, and hands
 * them in a fixed order to FontScaleLayoutBinding's constructor. Every data-binding hook is empty,
 * so the row's content is set directly on the views by the caller.
 */
package app.main.feature.news.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.wpandroideb.lictsalloy.vs.R;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.FontScaleLayoutBinding;

/** Binding of an app-download news row (news_item_news_ad). */
public class NewsItemAdBinding extends FontScaleLayoutBinding {

  public NewsItemAdBinding(DataBindingComponent component, View root) {
    // The views are passed by position: each argument fills the base constructor's slot at its
    // place in this list, so reordering the ids gives each slot the wrong view without any error.
    super(component, root, 0, root.findViewById(R.id.news_item_title), root.findViewById(R.id.news_item_action),
        root.findViewById(R.id.news_item_image), root.findViewById(R.id.news_item_name),
        root.findViewById(R.id.news_item_badge), root.findViewById(R.id.news_item_source), root.findViewById(R.id.news_item_root));
  }

  @Override protected void executeBindings() { }
  @Override public void invalidateAll() { }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
