package app.news.ui.main.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.feature.news.databinding.NewsFragmentTtBinding;

/** Binding of the news container page (news_fragment_container): laid out as the Toutiao page, a container and its placeholder. */
public class NewsContainerBinding extends NewsFragmentTtBinding {
  public NewsContainerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
