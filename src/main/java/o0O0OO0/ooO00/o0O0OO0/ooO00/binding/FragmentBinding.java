package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A news page's binding with the placeholder shown until its content is ready. */
public abstract class FragmentBinding extends ViewDataBinding {
  public final View placeholderView;

  public FragmentBinding(Object bindingComponent, View root, int localFieldCount, View placeholderView) {
    super(bindingComponent, root, localFieldCount);
    this.placeholderView = placeholderView;
  }
}
