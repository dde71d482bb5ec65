/*
 * Maps the scenes module's layouts, including some with cleanup and cleanupx names, to their
 * binding classes. getDataBinder compares the layout id against each layout in turn and builds the
 * binding for the first match around the given root view. getLayoutId does the same for a root's
 * tag and gives back the layout id. Both chains cover the same 34 layouts in the same order, so a
 * new layout goes in both. The several-views lookup, BR names and dependency list stay empty.
 */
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
  /**
   * Binding classes are written with their full package names because several share a simple name:
   * two NetworkCheckBinding, two CleanupHeaderBinding and two JunkDetailBinding, each pair from
   * different packages. A wrong package would give a layout another layout's binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each layout id appears once in the chain, so the order of the checks does not change the
    // result; only the matching branch runs.
    if (layoutId == R.layout.scenes_activity_scenes_container) {
      return new app.scenes.databinding.ScenesActivityScenesContainerBinding(component, view);
    }
    // The envelope test activity and the envelope test fragment are separate layouts with separate
    // bindings, from com.feature.scenes and app.scenes.
    if (layoutId == R.layout.scenes_activity_envelope_test) {
      return new com.feature.scenes.databinding.ScenesActivityEnvelopeTestBinding(component, view);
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
    if (layoutId == R.layout.scenes_fragment_landing_header_report) {
      return new app.module.scenes.databinding.ScenesFragmentLandingHeaderReportBinding(component, view);
    }
    // The footer and guide rows bind through classes in app.scenes.views rather than a databinding
    // package. They are built here the same way, from the component and the root.
    if (layoutId == R.layout.scenes_item_home_footer) {
      return new app.scenes.views.FooterViews(component, view);
    }
    if (layoutId == R.layout.scenes_item_landing_guide) {
      return new app.scenes.views.GuideViews(component, view);
    }
    if (layoutId == R.layout.scenes_item_wifi_device_detail) {
      return new app.feature.scenes.databinding.WifiDeviceItemBinding(component, view);
    }
    // The one-key clean page has two layouts, a header and a content layout, each with its own
    // binding: LandingHeaderOneKeyBinding here and LandingBinding further down.
    if (layoutId == R.layout.scenes_fragment_landing_header_one_key_clean) {
      return new app.scenes.databinding.LandingHeaderOneKeyBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_envelope_test) {
      return new app.scenes.databinding.ScenesFragmentEnvelopeTestBinding(component, view);
    }
    if (layoutId == R.layout.scenes_item_host_delay) {
      return new app.feature.scenes.databinding.HostDelayItemBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_landing_content_one_key_clean) {
      return new com.app.scenes.databinding.LandingBinding(component, view);
    }
    // Two different NetworkCheckBinding classes are used: the one from app.core.scenes for the
    // network check page, and the one from app.client.scenes, below, for its landing header.
    if (layoutId == R.layout.scenes_fragment_network_check) {
      return new app.core.scenes.databinding.NetworkCheckBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_landing_header_network_check) {
      return new app.client.scenes.databinding.NetworkCheckBinding(component, view);
    }
    // The access-point share layout is the only one here bound by a class in this module's own
    // databinding package.
    if (layoutId == R.layout.scenes_layout_ap_share) {
      return new com.vellafen.sceneslib.databinding.WifiApBinding(component, view);
    }
    if (layoutId == R.layout.scenes_item_security_check) {
      return new app.main.scenes.databinding.ItemSecurityCheckBinding(component, view);
    }
    if (layoutId == R.layout.scenes_item_wifi_device) {
      return new app.main.scenes.databinding.ItemWifiDeviceBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_network_test) {
      return new app.scenes.databinding.ScenesFragmentNetworkTestBinding(component, view);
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
    // Two CleanupHeaderBinding classes appear as well: com.app.scenes for the clean header, and
    // app.modules.scenes, below, for the landing report content layout.
    if (layoutId == R.layout.scenes_fragment_landing_header_clean) {
      return new com.app.scenes.databinding.CleanupHeaderBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_landing_content_report) {
      return new app.modules.scenes.databinding.CleanupHeaderBinding(component, view);
    }
    if (layoutId == R.layout.scenes_dialog_permission) {
      return new app.scenes.permission.databinding.PermissionDialogBinding(component, view);
    }
    // Junk detail uses three layouts. The page takes the JunkDetailBinding from app.lib.scenes,
    // the parent row takes ItemViewBinding, and the child row takes the other JunkDetailBinding,
    // from app.main.scenes.
    if (layoutId == R.layout.cleanup_fragment_junk_detail) {
      return new app.lib.scenes.databinding.JunkDetailBinding(component, view);
    }
    if (layoutId == R.layout.cleanup_item_junk_detail_parent) {
      return new app.scenes.cleanup.databinding.ItemViewBinding(component, view);
    }
    if (layoutId == R.layout.cleanup_item_junk_detail_child) {
      return new app.main.scenes.databinding.JunkDetailBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_junk) {
      return new app.scenes.main.databinding.ScenesFragmentJunkBinding(component, view);
    }
    if (layoutId == R.layout.scenes_fragment_security_check) {
      return new app.modules.scenes.databinding.ScenesFragmentSecurityCheckBinding(component, view);
    }
    // The tools page and its menu rows come from cleanupx layouts but are still served by this
    // mapper.
    if (layoutId == R.layout.cleanupx_fragment_tools) {
      return new app.scenes.tools.databinding.FragmentToolsBinding(component, view);
    }
    if (layoutId == R.layout.cleanupx_tools_item_menu) {
      return new app.scenes.tools.databinding.ToolMenuItemBinding(component, view);
    }
    // Any other id, 0 included, returns null, which tells data binding that this mapper has no
    // binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The form that takes several root views is never served and always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal returns false for a null tag instead of failing, so a null tag
    // runs through every check and ends at 0.
    if ("layout/scenes_activity_scenes_container_0".equals(tag)) {
      return R.layout.scenes_activity_scenes_container;
    }
    if ("layout/scenes_activity_envelope_test_0".equals(tag)) {
      return R.layout.scenes_activity_envelope_test;
    }
    if ("layout/scenes_fragment_scenes_anim_0".equals(tag)) {
      return R.layout.scenes_fragment_scenes_anim;
    }
    if ("layout/scenes_fragment_task_0".equals(tag)) {
      return R.layout.scenes_fragment_task;
    }
    if ("layout/scenes_item_task_0".equals(tag)) {
      return R.layout.scenes_item_task;
    }
    if ("layout/scenes_fragment_landing_header_report_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_header_report;
    }
    if ("layout/scenes_item_home_footer_0".equals(tag)) {
      return R.layout.scenes_item_home_footer;
    }
    if ("layout/scenes_item_landing_guide_0".equals(tag)) {
      return R.layout.scenes_item_landing_guide;
    }
    if ("layout/scenes_item_wifi_device_detail_0".equals(tag)) {
      return R.layout.scenes_item_wifi_device_detail;
    }
    if ("layout/scenes_fragment_landing_header_one_key_clean_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_header_one_key_clean;
    }
    if ("layout/scenes_fragment_envelope_test_0".equals(tag)) {
      return R.layout.scenes_fragment_envelope_test;
    }
    if ("layout/scenes_item_host_delay_0".equals(tag)) {
      return R.layout.scenes_item_host_delay;
    }
    if ("layout/scenes_fragment_landing_content_one_key_clean_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_content_one_key_clean;
    }
    if ("layout/scenes_fragment_network_check_0".equals(tag)) {
      return R.layout.scenes_fragment_network_check;
    }
    if ("layout/scenes_fragment_landing_header_network_check_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_header_network_check;
    }
    if ("layout/scenes_layout_ap_share_0".equals(tag)) {
      return R.layout.scenes_layout_ap_share;
    }
    if ("layout/scenes_item_security_check_0".equals(tag)) {
      return R.layout.scenes_item_security_check;
    }
    if ("layout/scenes_item_wifi_device_0".equals(tag)) {
      return R.layout.scenes_item_wifi_device;
    }
    if ("layout/scenes_fragment_network_test_0".equals(tag)) {
      return R.layout.scenes_fragment_network_test;
    }
    if ("layout/scenes_fragment_signal_boost_0".equals(tag)) {
      return R.layout.scenes_fragment_signal_boost;
    }
    if ("layout/scenes_fragment_landing_news_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_news;
    }
    if ("layout/scenes_fragment_cool_down_0".equals(tag)) {
      return R.layout.scenes_fragment_cool_down;
    }
    if ("layout/scenes_fragment_landing_header_default_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_header_default;
    }
    if ("layout/scenes_fragment_landing_header_speed_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_header_speed;
    }
    if ("layout/scenes_fragment_landing_header_clean_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_header_clean;
    }
    if ("layout/scenes_fragment_landing_content_report_0".equals(tag)) {
      return R.layout.scenes_fragment_landing_content_report;
    }
    if ("layout/scenes_dialog_permission_0".equals(tag)) {
      return R.layout.scenes_dialog_permission;
    }
    if ("layout/cleanup_fragment_junk_detail_0".equals(tag)) {
      return R.layout.cleanup_fragment_junk_detail;
    }
    if ("layout/cleanup_item_junk_detail_parent_0".equals(tag)) {
      return R.layout.cleanup_item_junk_detail_parent;
    }
    if ("layout/cleanup_item_junk_detail_child_0".equals(tag)) {
      return R.layout.cleanup_item_junk_detail_child;
    }
    if ("layout/scenes_fragment_junk_0".equals(tag)) {
      return R.layout.scenes_fragment_junk;
    }
    if ("layout/scenes_fragment_security_check_0".equals(tag)) {
      return R.layout.scenes_fragment_security_check;
    }
    if ("layout/cleanupx_fragment_tools_0".equals(tag)) {
      return R.layout.cleanupx_fragment_tools;
    }
    if ("layout/cleanupx_tools_item_menu_0".equals(tag)) {
      return R.layout.cleanupx_tools_item_menu;
    }
    // A result of 0 means no layout is known for the tag; 0 is never a valid resource id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are named here, so every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a fresh empty list, so this mapper points to no other mappers.
    return new ArrayList<DataBinderMapper>(0);
  }
}
