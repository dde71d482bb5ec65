package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBannerBindingBase extends ViewDataBinding {
  public static final int NONE = 0;
  public final FontScaleButton actionButton;
  public final FrameLayout bannerContainer;
  public final ImageView closeIcon;
  public final FontScaleTextView titleText;

  public ButtonBannerBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView closeIcon, FontScaleButton actionButton, FrameLayout bannerContainer, FontScaleTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.closeIcon = closeIcon;
    this.actionButton = actionButton;
    this.bannerContainer = bannerContainer;
    this.titleText = titleText;
  }
}
