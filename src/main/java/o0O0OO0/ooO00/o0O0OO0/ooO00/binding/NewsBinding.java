/*
 * Finds the text row's three text views by id when built over an inflated news_item_news root.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.TextView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a text-only news row (news_item_news): title, source and time. */
public class NewsBinding extends PlainBinding {
  /**
   * The field names do not follow the ids: iconText holds news_item_title, nameText
   * news_item_name, and linkText news_item_source.
   */
  public final TextView iconText;
  public final TextView nameText;
  public final TextView linkText;

  public NewsBinding(View root) {
    super(root);
    iconText = root.findViewById(R.id.news_item_title);
    nameText = root.findViewById(R.id.news_item_name);
    linkText = root.findViewById(R.id.news_item_source);
  }
}
