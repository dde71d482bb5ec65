/*
 * Holds the empty lock screen's views, found by id in the given root, together with the battery
 * text and animation that its ProgressBinding base finds first, since super runs before these
 * lookups. The clock model is only kept for callers to set and read; this binding does not render
 * it.
 */
package app.lock.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.clock.DateTimeMonitor;
import app.lock.news.screen.res.databinding.ProgressBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the empty lock screen (ec__layout_empty_screen): animation, settings icon, message, ad container, battery. */
public class EmptyScreenBinding extends ProgressBinding {
  public final LottieAnimationView lottieView;
  public final ImageView iconView;
  public final TextView messageView;
  public final ViewGroup container;
  private DateTimeMonitor viewModel;

  public EmptyScreenBinding(View root) {
    super(root);
    lottieView = root.findViewById(R.id.ec_lottie_view);
    iconView = root.findViewById(R.id.ec_icon_view);
    messageView = root.findViewById(R.id.ec_message_view);
    container = root.findViewById(R.id.ec_container);
  }

  public DateTimeMonitor getViewModel() {
    return viewModel;
  }

  public void setViewModel(DateTimeMonitor viewModel) {
    this.viewModel = viewModel;
  }
}
