package app.lock.news.screen.res.databinding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** The battery part of a lock screen's binding: the charge text and its animation, which the progress observer sets. */
public abstract class ProgressBinding extends PlainBinding {
  public final TextView progressText;
  public final LottieAnimationView progressAnimation;

  protected ProgressBinding(View root) {
    super(root);
    progressText = root.findViewById(R.id.progress_text);
    progressAnimation = root.findViewById(R.id.progress_animation);
  }
}
