/*
 * Resolves the cleanup module's layouts to their binding classes for the data binding framework.
 * getLayoutId turns a root view's tag into a layout resource id through TagLookup. getDataBinder
 * maps that id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag
 * again, and constructs the matching binding. Both tables are static and filled once when their
 * class initializes, so they must stay in step: a layout missing from either table is treated as
 * unknown here.
 */
package com.vellafen.module.cleanup;

import app.util.codec.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static app.util.codec.StringDecoder.Base64KeyDecoder;
import static app.util.codec.StringDecoder.BuilderStrings;
import app.module.cleanup.resources.AdScheduler;
import app.module.cleanup.resources.databinding.ListItem;
import app.module.cleanup.resources.databinding.InstallTimeItemBinding;
import app.module.cleanup.resources.databinding.SceneInfo;
import app.module.cleanup.resources.databinding.ActiveStatus;
import app.module.cleanup.resources.databinding.AdConfigEntry;
import app.module.cleanup.resources.databinding.PasswordDialogFragment;
import app.module.cleanup.resources.databinding.ConnectingViewModel;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can read 0 as a layout not handled by this mapper.
   */
  private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;

  private static final int LAYOUT_CLEANUPITEMPOINT = 7;

  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // SparseIntArray.put replaces any earlier value, so a repeated layout id would keep only its
    // last index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.cleanup_fragment_app_manager_main, LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.cleanup_fragment_point_tool, LAYOUT_CLEANUPFRAGMENTPOINTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.cleanup_item_app_manager_page_app_size, LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.cleanup_item_app_manager_page_install_time, LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.cleanup_item_app_manager_page_use_frequency, LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layoutId of AdScheduler.cleanup_item_point yields 7 and reaches the ListItem
    // case. An id not in the table yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 1));
      }
      // The view tag must match the expected layout tag before binding.
      switch(localizedLayoutId) {
        // Each case accepts the view only when its tag equals the expected tag for that layout. A
        // mismatch raises IllegalArgumentException with the actual tag passed to the message
        // builder, rather than building a binding for the wrong view tree.
        case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
          if(Base64KeyDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new ActiveStatus(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.formatWithTag(new byte[]{}, 167, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINT: {
          if(Base64KeyDecoder.decode(new byte[]{}, 238).equals(tag)) {
            return new PasswordDialogFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.concatWithTag(new byte[]{}, 62, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
          if(StringDecoder.decode(new byte[]{}, 224).equals(tag)) {
            return new ConnectingViewModel(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.formatWithTag(new byte[]{}, 38, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
          if(StringDecoder.decode(new byte[]{}, 194).equals(tag)) {
            return new AdConfigEntry(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.formatWithTag(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
          if(StringDecoder.decode(new byte[]{}, 10).equals(tag)) {
            return new InstallTimeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.concatWithTag(new byte[]{}, 126, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
          if(Base64KeyDecoder.decode(new byte[]{}, 197).equals(tag)) {
            return new SceneInfo(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.concatWithTag(new byte[]{}, 249, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMPOINT: {
          if(StringDecoder.decode(new byte[]{}, 38).equals(tag)) {
            return new ListItem(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.formatWithTag(new byte[]{}, 16, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every index from
    // 1 to 7 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, which guarantees views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and only for a null value.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decode(new byte[]{}, 27));
      }
    }
    // Every path that does not throw ends here, so this mapper binds no layout from several root
    // views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives the same 0 as a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    // The first access to TagLookup.sKeys runs TagLookup's static block, so the map is filled
    // before this lookup reads it.
    Integer tmpVal = TagLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException, and
    // returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 28 only presizes the list; the method adds a single mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; this one is in the build
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are supplied; every localId gives null.
    return null;
  }

  // Maps layout tags to layout resource ids.
  public static class TagLookup {
    /**
     * Holds seven tag-to-layout pairs; a repeated tag would overwrite the earlier pair, leaving
     * one layout unreachable by tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 129), AdScheduler.cleanup_fragment_app_manager_main);
      sKeys.put(Base64KeyDecoder.decode(new byte[]{}, 193), AdScheduler.cleanup_fragment_point);
      sKeys.put(Base64KeyDecoder.decode(new byte[]{}, 249), AdScheduler.cleanup_fragment_point_tool);
      sKeys.put(Base64KeyDecoder.decode(new byte[]{}, 217), AdScheduler.cleanup_item_app_manager_page_app_size);
      sKeys.put(Base64KeyDecoder.decode(new byte[]{}, 214), AdScheduler.cleanup_item_app_manager_page_install_time);
      sKeys.put(Base64KeyDecoder.decode(new byte[]{}, 48), AdScheduler.cleanup_item_app_manager_page_use_frequency);
      sKeys.put(StringDecoder.decode(new byte[]{}, 201), AdScheduler.cleanup_item_point);
    }
  }
}
