/*
 * Holds the charging lock screen's views, found by id in its root, on top of the battery text and
 * animation that ProgressBinding finds first. The clock model is only stored and read back here;
 * this binding draws nothing from it.
 */
package app.lock.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.clock.DateTimeMonitor;
import app.lock.screen.ui.res.binding.ProgressBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the charging lock screen (lsc__layout_bat_cha_kl_container): animation, settings anchor, hint, battery, news container. */
public class LscLayoutBatChaKlContainerBinding extends ProgressBinding {
  public final LottieAnimationView animationView;
  public final ImageView anchorView;
  public final TextView hintText;
  private DateTimeMonitor viewModel;

  public LscLayoutBatChaKlContainerBinding(View root) {
    super(root);
    animationView = root.findViewById(R.id.lsc_animation_view);
    anchorView = root.findViewById(R.id.lsc_anchor_view);
    hintText = root.findViewById(R.id.lsc_hint_text);
  }

  public DateTimeMonitor getViewModel() {
    return viewModel;
  }

  public void setViewModel(DateTimeMonitor viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * With attach true, LayoutInflater returns parent rather than the inflated view, so parent
   * becomes the binding's root. The ids are still found beneath it.
   */
  public static LscLayoutBatChaKlContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return new LscLayoutBatChaKlContainerBinding(inflater.inflate(R.layout.lsc__layout_bat_cha_kl_container, parent, attach));
  }
}
