/*
 * Abstract binding for a picture news row that holds a cover image, title, author and root layout,
 * plus three alias fields pointing at the same views. For example, titleView is whichever view
 * arrived as authorText, and messageView is whichever arrived as titleText.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewsItemBindingBase extends ViewDataBinding {
  public final ImageView coverImage;
  public final ConstraintLayout rootLayout;
  public final TextScaleTextView authorText;
  public final TextScaleTextView titleText;
  // the names the picture row gives its views (NewsItemBinding hands item_title_tv as authorText)
  public final TextScaleTextView titleView;
  public final TextScaleTextView messageView;
  public final ImageView iconView;

  public NewsItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextScaleTextView titleText,
      ImageView coverImage, TextScaleTextView authorText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.rootLayout = rootLayout;
    // The aliases swap title and author relative to the constructor parameters, while iconView is
    // simply the cover image.
    this.titleView = authorText;
    this.messageView = titleText;
    this.iconView = coverImage;
  }
}
