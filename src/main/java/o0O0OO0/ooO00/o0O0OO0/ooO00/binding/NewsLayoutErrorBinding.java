package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewsLayoutErrorBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public NewsLayoutErrorBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ConstraintLayout rootLayout, TextView messageText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
