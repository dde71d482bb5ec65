/*
 * Turns a layout resource id into the binding class for that layout, for five layouts. The static
 * table maps each resource id to a private constant, and getDataBinder switches on that constant
 * to build the binding around the given view. The other lookups return nothing.
 */
package com.vellafen.openlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.open.main.databinding.ItemPermissionsBinding;
import app.open.main.databinding.WelcomeDialogBinding;
import app.ui.databinding.FetchConfigBlock;
import app.ui.databinding.WelcomeConfirmBinding;
import app.ui.main.databinding.DetailBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/**
 * Binder mapper of the start-up module (openlib): the splash screen, its ad and the consent dialogs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DETAILBASE = 1;

  private static final int LAYOUT_OPENSPLASHAD = 2;

  private static final int LAYOUT_OPENWELCOMEDIALOG = 3;

  private static final int LAYOUT_OPENITEMPERMISSIONS = 4;

  private static final int LAYOUT_OPENWELCOMECONFIRM = 5;

  /**
   * A capacity of 5 matches the five entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_base, LAYOUT_DETAILBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_splash_ad, LAYOUT_OPENSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_welcome_dialog, LAYOUT_OPENWELCOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_item_permissions, LAYOUT_OPENITEMPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_welcome_confirm, LAYOUT_OPENWELCOMECONFIRM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table. No constant is 0, so any
    // other layout falls to default and gets null.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case LAYOUT_DETAILBASE:
        return new DetailBinding(component, view);
      case LAYOUT_OPENSPLASHAD:
        return new FetchConfigBlock(component, view);
      case LAYOUT_OPENWELCOMEDIALOG:
        return new WelcomeDialogBinding(component, view);
      case LAYOUT_OPENITEMPERMISSIONS:
        return new ItemPermissionsBinding(component, view);
      case LAYOUT_OPENWELCOMECONFIRM:
        return new WelcomeConfirmBinding(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The form that takes several root views always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This mapper knows no tags, so a lookup by tag always yields 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty, so this mapper names no other module's mapper to consult.
    return new ArrayList<DataBinderMapper>(0);
  }
}
