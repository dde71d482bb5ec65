package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FontScaleLayoutBinding extends ViewDataBinding {
  public final FontScaleButton actionButton;
  public final ImageView backgroundView;
  public final FontScaleTextView hintText;
  public final ImageView iconView;
  public final ConstraintLayout rootLayout;
  public final FontScaleTextView titleText;
  public final FontScaleTextView messageText;

  public FontScaleLayoutBinding(Object bindingComponent, View root, int localFieldCount, FontScaleTextView titleText, FontScaleButton actionButton, ImageView iconView, FontScaleTextView messageText, ImageView backgroundView, FontScaleTextView hintText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.messageText = messageText;
    this.backgroundView = backgroundView;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
  }
}
