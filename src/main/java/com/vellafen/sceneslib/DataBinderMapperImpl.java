package com.vellafen.sceneslib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binder mapper of the scenes module: its layouts and their hand-written bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.scenes_activity_scenes_container) {
      return new app.scenes.databinding.ScenesActivityScenesContainerBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_scenes_anim) {
      return new app.scenes.lib.databinding.ScenesAnimBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_task) {
      return new app.ui.scenes.databinding.TaskBinding(component, view);
    }
    if (layoutId == R.layout.scenes_item_task) {
      return new app.main.scenes.databinding.SceneTaskBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_signal_boost) {
      return new app.scenes.databinding.ScenesFragmentSignalBoostBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_landing_news) {
      return new app.scenes.databinding.ScenesFragmentLandingNewsBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_cool_down) {
      return new app.scenes.databinding.ScenesFragmentCoolDownBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_landing_header_default) {
      return new app.scenes.databinding.DefaultHeaderBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_landing_header_speed) {
      return new app.scenes.databinding.SpeedHeaderBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_landing_header_clean) {
      return new com.app.scenes.databinding.CleanupHeaderBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }
}
