package app.lock.screen.ui.res.binding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** The battery part of the charging lock screen's binding: the charge text and its animation. */
public abstract class ProgressBinding extends PlainBinding {
  public final TextView progressText;
  public final LottieAnimationView lottie;

  protected ProgressBinding(View root) {
    super(root);
    progressText = root.findViewById(R.id.progress_text);
    lottie = root.findViewById(R.id.progress_animation);
  }
}
