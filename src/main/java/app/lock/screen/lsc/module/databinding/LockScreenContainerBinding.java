package app.lock.screen.lsc.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the news lock screen (lsc__layout_container): the news container, close and open buttons and the optional view. */
public class LockScreenContainerBinding extends PlainBinding {
  public final View closeButton;
  public final View openButton;
  public final View optionalView;

  public LockScreenContainerBinding(View root) {
    super(root);
    closeButton = root.findViewById(R.id.lsc_close_button);
    openButton = root.findViewById(R.id.lsc_open_button);
    optionalView = root.findViewById(R.id.lsc_optional_view);
  }

  public static LockScreenContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return new LockScreenContainerBinding(inflater.inflate(R.layout.lsc__layout_container, parent, attach));
  }
}
