/*
 * Fills a video row's three views by plain findViewById lookups on the given root.
 */
package app.ui.display.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a video news row (news_item_news_video): title, cover and source. */
public class NewsVideoBinding extends PlainBinding {
  public final TextView title;
  public final ImageView icon;
  public final TextView link;

  public NewsVideoBinding(View root) {
    super(root);
    title = root.findViewById(R.id.news_item_title);
    icon = root.findViewById(R.id.news_item_image);
    // The field named link holds the news_item_source view.
    link = root.findViewById(R.id.news_item_source);
  }
}
