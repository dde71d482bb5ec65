/*
 * Concrete binding for a news item row. The public constructor lets mapBindings fill a four-slot
 * array from the root, with slot 0 holding the root and VIEWS_WITH_IDS placing the image, title
 * and author views in slots 1 to 3. The private constructor passes those slots to the base. There
 * are no variables, so the dirty flag only tracks whether a rebind was requested.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.modules.content.news.R;

public class NewsItemBinding extends NewsItemBindingBase {
  /**
   * Maps each view id to its slot in the mapped-bindings array; the count 4 passed to mapBindings
   * must be larger than the highest slot.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long mDirtyFlags;

  static {
    VIEWS_WITH_IDS.put(R.id.item_iv, 1);
    VIEWS_WITH_IDS.put(R.id.item_title_tv, 2);
    VIEWS_WITH_IDS.put(R.id.item_author_tv, 3);
  }

  public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
  }

  private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextScaleTextView)bindings[3], (ImageView)bindings[1], (TextScaleTextView)bindings[2], (ConstraintLayout)bindings[0]);
    // All bits stay set until invalidateAll below replaces them with 1.
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    // Storing the binding as the root's dataBinding tag is how the library finds an existing
    // binding for this view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit; executeBindings clears it, so hasPendingBindings is true only
      // between these two calls.
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
