/*
 * Maps this module's two data-binding layouts to their generated binding classes for the androidx
 * data-binding runtime. The static layoutIds table turns a global layout resource id into a local
 * index of 1 or 2. getDataBinder switches on that index, checks the root view's tag against an
 * expected string, and builds either GameScratchFragmentBinding or ScratchLayoutBinding.
 * getLayoutId works the other way, from a tag string to a layout resource id, through
 * ScratchIdLookup. collectDependencies gives the runtime the mappers of the other modules so their
 * layouts can be resolved too.
 */
package com.mc.cpyr.module_mirorio;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import app.util.codec.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static app.util.codec.StringDecoder.Base64KeyDecoder;
import static app.util.codec.StringDecoder.BuilderStrings;
import app.module.scratch.layout.ResourceIds;
import app.module.scratch.layout.databinding.GameScratchFragmentBinding;
import app.module.scratch.layout.databinding.ScratchLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local case numbers used by getDataBinder.
   * SparseIntArray.get returns 0 for an unknown key, so 0 means the layout is not from this
   * module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);
  static {
    layoutIds.put(ResourceIds.game_scratch_fragment_mirorio, 1);
    layoutIds.put(ResourceIds.scratch_layout_mirorio, 2);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; these are the ones in the build
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are mapped here, so every lookup yields null.
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ScratchIdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, ResourceIds.scratch_layout_mirorio gives 2, while any other id gives 0 and the
    // method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout that belongs here, an untagged root view is an error and throws a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 27));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the expected string exactly. A mismatch means the layout id and the
          // view disagree, and an IllegalArgumentException built with the tag is thrown.
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 36).equals(tag)) {
            return new GameScratchFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 94, new StringBuilder(), tag));
        }
        case  2: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 104).equals(tag)) {
            return new ScratchLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 2, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked, and no binding is built from a view
    // array, so the result is null whenever the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 87));
      }
    }
    return null;
  }
  public static class ScratchIdLookup {
    /**
     * Filled once when the class loads, and its values are the same resource ids used as keys in
     * layoutIds.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(2);
    static {
      nameToId.put(StringDecoder.decode(new byte[]{}, 105), ResourceIds.game_scratch_fragment_mirorio);
nameToId.put(Base64KeyDecoder.decrypt2(new byte[]{}, 246), ResourceIds.scratch_layout_mirorio);
    }
  }
}
