/*
 * Resolves the single data-binding class for this module's phrase fragment layout. getDataBinder
 * maps the layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to LAYOUT_FRAGMENTPHRASE, requires
 * a root-view tag equal to one expected string and then returns an ActiveStatus binding.
 * getLayoutId maps a tag back to the resource id through PhraseTagMap. collectDependencies names
 * the other mappers that are consulted as well.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.game.phrase.AdScheduler;
import app.module.game.phrase.databinding.ActiveStatus;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Kept above 0 because SparseIntArray.get reports a missing key as 0.
   */
  private static final int LAYOUT_FRAGMENTPHRASE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AdScheduler.game_phrase_fragment_phrase, LAYOUT_FRAGMENTPHRASE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; these are the ones in the build
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are resolved here; every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = PhraseTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id other than AdScheduler.game_phrase_fragment_phrase gives 0 and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view for the known layout throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 76));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPHRASE: {
          // A tag that differs from the expected string throws IllegalArgumentException, with the
          // tag appended to the message.
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 185).equals(tag)) {
            return new ActiveStatus(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.concatDecoded(new byte[]{}, 165, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is checked. A null tag throws; otherwise the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 94));
      }
    }
    return null;
  }

    // Maps layout tags to their layout resource ids.
    public static class PhraseTagMap {
        /**
         * Holds one entry, filled once when the nested class loads.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

        static {
            tagToLayoutId.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 245), AdScheduler.game_phrase_fragment_phrase);
        }
    }

}
