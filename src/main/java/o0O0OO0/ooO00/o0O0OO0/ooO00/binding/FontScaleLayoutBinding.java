/*
 * Abstract binding for a layout of text-scaling views: title, message, hint, action button, icon,
 * background and root. The constructor also stores four of these views a second time under other
 * names, so each alias field holds the same view object as its source field.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ImageView;

import com.tz.gg.kits.textscale.TextScaleButton;
import com.tz.gg.kits.textscale.TextScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FontScaleLayoutBinding extends ViewDataBinding {
  public final TextScaleButton actionButton;
  public final ImageView backgroundView;
  public final TextScaleTextView hintText;
  public final ImageView iconView;
  public final ConstraintLayout rootLayout;
  public final TextScaleTextView titleText;
  public final TextScaleTextView messageText;
  // the names the news-ad row gives these views
  public final TextScaleTextView iconText;
  public final ImageView logoImage;
  public final ImageView badgeImage;
  public final TextScaleTextView authorText;

  public FontScaleLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextScaleTextView titleText, TextScaleButton actionButton, ImageView iconView, TextScaleTextView messageText, ImageView backgroundView, TextScaleTextView hintText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.messageText = messageText;
    this.backgroundView = backgroundView;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
    // iconText is the message view, logoImage the icon, badgeImage the background and authorText
    // the hint; a change made through either name affects the one shared view.
    this.iconText = messageText;
    this.logoImage = iconView;
    this.badgeImage = backgroundView;
    this.authorText = hintText;
  }
}
