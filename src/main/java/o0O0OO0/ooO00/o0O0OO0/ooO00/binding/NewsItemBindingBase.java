package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewsItemBindingBase extends ViewDataBinding {
  public final ImageView coverImage;
  public final ConstraintLayout rootLayout;
  public final FontScaleTextView authorText;
  public final FontScaleTextView titleText;

  public NewsItemBindingBase(Object bindingComponent, View root, int localFieldCount, FontScaleTextView titleText,
      ImageView coverImage, FontScaleTextView authorText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.rootLayout = rootLayout;
  }
}
