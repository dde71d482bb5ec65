/*
 * Abstract data binding for a banner with a close icon, an action button, a frame container and a
 * title. Subclasses hand the four views to the constructor, which stores them as final fields
 * after the base ViewDataBinding setup.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleButton;
import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBannerBindingBase extends ViewDataBinding {
  public static final int NONE = 0;
  public final TextScaleButton actionButton;
  public final FrameLayout bannerContainer;
  public final ImageView closeIcon;
  public final TextScaleTextView titleText;

  /**
   * The argument order differs from the field order: the close icon comes before the action
   * button.
   */
  public ButtonBannerBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView closeIcon, TextScaleButton actionButton, FrameLayout bannerContainer, TextScaleTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.closeIcon = closeIcon;
    this.actionButton = actionButton;
    this.bannerContainer = bannerContainer;
    this.titleText = titleText;
  }
}
