/*
 * Abstract binding that holds an icon, a frame container and a label text view, each set once by
 * the subclass constructor after the base ViewDataBinding setup.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
  public static final int NONE = 0;
  public final FrameLayout container;
  public final ImageView iconView;
  public final TextScaleTextView labelText;

  public IconTextBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView, FrameLayout container,
      TextScaleTextView titleText, TextScaleTextView descriptionText, TextScaleTextView labelText) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.labelText = labelText;
  }
}
