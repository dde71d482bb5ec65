/*
 * Holds the ad card's views, found once by id in the given root, so callers fill the card through
 * these fields instead of searching the view tree each time. findViewById leaves a field null when
 * its id is absent from the root.
 */
package app.lock.news.screen.res.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the empty lock screen's ad card (es_content_ad_view). */
public class AdLog extends PlainBinding {
  public final TextView title;
  public final ViewGroup container;
  public final ImageView image;
  public final ImageView icon;
  public final TextView subtitle;
  public final TextView message;

  public AdLog(View root) {
    super(root);
    title = root.findViewById(R.id.es_ad_title);
    container = root.findViewById(R.id.es_ad_container);
    image = root.findViewById(R.id.es_ad_image);
    icon = root.findViewById(R.id.es_ad_icon);
    subtitle = root.findViewById(R.id.es_ad_subtitle);
    message = root.findViewById(R.id.es_ad_message);
  }
}
