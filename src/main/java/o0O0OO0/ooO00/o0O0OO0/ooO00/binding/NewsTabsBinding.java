/*
 * Concrete binding for a tabbed news screen made of a root layout, an included error layout, a tab
 * strip, a view pager and a progress bar. mapBindings fills five slots: it creates the included
 * binding in slot 1 from INCLUDES and places the id-mapped views in slots 2 to 4. The included
 * binding is the only observed local field, so its changes set dirty bit 1, and lifecycle, pending
 * checks, invalidation and execution are all forwarded to it.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.modules.content.news.R;

public class NewsTabsBinding extends NewsMultiBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

  static {
    // Five slots: 0 root, 1 included error layout, 2 tabs, 3 pager, 4 progress bar.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES = includes;
    // Include index 0 is the root, which contains news_layout_error in slot 1.
    includes.setIncludes(0, new String[]{"news_layout_error"}, new int[]{1}, new int[]{R.layout.news_layout_error});
    SparseIntArray viewsWithIds = new SparseIntArray();
    VIEWS_WITH_IDS = viewsWithIds;
    viewsWithIds.put(R.id.tab_layout, 2);
    viewsWithIds.put(R.id.pager, 3);
    viewsWithIds.put(R.id.loading_pb, 4);
  }

  public NewsTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  private NewsTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves field id 0 for the included binding, which onFieldChange
    // matches.
    super(bindingComponent, root, 1, (NewsLayoutErrorBinding)bindings[1], (ProgressBar)bindings[4], (ViewPager)bindings[3], (ConstraintLayout)bindings[0], (TabLayout)bindings[2]);
    this.mDirtyFlags = -1L;
    // Registers loadingLayout as a child, so its rebind requests are routed through this binding.
    this.setContainedBinding(this.loadingLayout);

    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    } else {
      // Only field id 0, the included layout, is watched; any other id reports no change.
      return this.onChangeLoadingLayout((NewsLayoutErrorBinding)object, fieldId);
    }
  }

  private boolean onChangeLoadingLayout(NewsLayoutErrorBinding loadingLayout, int fieldId) {
    // fieldId 0 means the whole included binding changed. Bit 1 records this, separate from the
    // value 2 that invalidateAll sets.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
        return true;
      }
    } else {
      return false;
    }
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // The binding is pending if its own flags are nonzero or if the included layout still has
    // work.
    if (this.loadingLayout.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 overwrites any earlier bits, including bit 1. The child is then invalidated
      // too, and a single rebind is requested.
      this.mDirtyFlags = 2L;
    }

    this.loadingLayout.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }

    // The flags are cleared first, and the included layout is then bound in the same pass.
    executeBindingsOn(this.loadingLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
