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
}
