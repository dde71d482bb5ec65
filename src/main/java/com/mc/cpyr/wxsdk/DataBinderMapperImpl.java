/*
 * Acts as the data-binding mapper for a module that declares no layouts of its own. Both lookup
 * tables get no entries in this class, so getLayoutId returns 0 and each getDataBinder finds local
 * id 0 and returns null. The only lookup that yields anything is collectDependencies, which points
 * the runtime at the base adapters mapper.
 */
package com.mc.cpyr.wxsdk;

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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * No entries are added here, so get returns 0 for any layout id and the tag checks below are
   * skipped.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; these are the ones in the build
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag and every other tag both give 0, because WxIdLookup.nameToId receives no entries
    // in this class.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = WxIdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 179));
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before the table lookup.
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 33));
      }
    }
    return null;
  }
  public static class WxIdLookup {
    /**
     * Created with capacity 0 and no static block, so this class never puts an entry in it.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
  }
}
