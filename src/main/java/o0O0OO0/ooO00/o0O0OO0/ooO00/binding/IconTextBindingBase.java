package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
  public static final int NONE = 0;
  public final FrameLayout container;
  public final ImageView iconView;
  public final FontScaleTextView labelText;

  public IconTextBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView, FrameLayout container,
      FontScaleTextView titleText, FontScaleTextView descriptionText, FontScaleTextView labelText) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.labelText = labelText;
  }
}
