/*
 * Binding for a news ad card with a title, cover image, author line and container. The static
 * inflate builds the concrete Impl, which looks up each view by id instead of using mapped
 * bindings, so there are no variables or observed fields and rebinding does nothing.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
  public static final int NONE = 0;
  public final ImageView coverImage;
  public final FrameLayout container;
  public final TextView authorText;
  public final TextView titleText;

  public CardBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView coverImage,
      TextView authorText, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.container = container;
  }

  /** Inflates R.layout.news_ad_card; the views are found by id. */
  public static CardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater returns the parent rather than the inflated layout,
    // so the ids are then searched from the parent.
    return new Impl(inflater.inflate(cn.wpandroideb.lictsalloy.vs.R.layout.news_ad_card, parent, attachToParent));
  }

  /** The binding of an inflated news_ad_card layout. */
  static final class Impl extends CardBindingBase {
    Impl(View root) {
      // An id that is absent from the layout makes findViewById return null, and that null is
      // stored in the final field.
      super(null, root, 0, root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_card_title), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_card_image), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_card_author), root.findViewById(cn.wpandroideb.lictsalloy.vs.R.id.news_card_container));
    }

    /**
     * The layout declares no variables, so setVariable reports every id as unhandled and nothing
     * is ever pending.
     */
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  }
}
