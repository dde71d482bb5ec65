/*
 * Looks up the three-picture row's title, source, image container and three image views by id
 * once, when built over an inflated row.
 */
package o0O0OO0.ooO00.o0O0OO0.ooO00.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a news row with three pictures (news_item_news_image3). */
public class NewsImageBinding extends PlainBinding {
  public final TextView titleText;
  public final TextView subtitleText;
  public final View imagesLayout;
  public final ImageView imageLeft;
  public final ImageView imageMiddle;
  public final ImageView imageRight;

  public NewsImageBinding(View root) {
    super(root);
    titleText = root.findViewById(R.id.news_item_title);
    // subtitleText is the news_item_source view.
    subtitleText = root.findViewById(R.id.news_item_source);
    imagesLayout = root.findViewById(R.id.news_item_images);
    // Left, middle and right map to image1, image2 and image3.
    imageLeft = root.findViewById(R.id.image1);
    imageMiddle = root.findViewById(R.id.image2);
    imageRight = root.findViewById(R.id.image3);
  }
}
