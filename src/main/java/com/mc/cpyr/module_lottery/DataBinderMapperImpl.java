/*
 * Resolves data-binding classes for three layouts of this module. getDataBinder turns a layout
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against an expected string and builds the matching binding. getLayoutId goes the
 * other way, from a tag string to a resource id, through LayoutTagMap. collectDependencies lists
 * the other mappers the data-binding runtime also consults. Both lookup tables are filled once in
 * static blocks when their class loads and are only read afterwards.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.game.lottery.LayoutIds;
import app.module.game.lottery.databinding.ActiveStatus;
import app.module.game.lottery.databinding.ConnectingViewModel;
import app.module.game.lottery.databinding.LotteryLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_DIAL = 1;

  private static final int LAYOUT_LAYOUTLOTTERY = 2;

  private static final int LAYOUT_LOTTERYLAYOUTLOTTERYFOOT = 3;

  /**
   * Keyed by layout resource id with a LAYOUT_ constant as the value; its capacity of 3 matches
   * the three entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.game_lottery_fragment_dial, LAYOUT_DIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.game_lottery_layout_lottery, LAYOUT_LAYOUTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lottery_layout_lottery_foot, LAYOUT_LOTTERYLAYOUTLOTTERYFOOT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; these are the ones in the build
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper resolves no BR names.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.game_lottery_layout_lottery gives 2 and selects the
    // LAYOUT_LAYOUTLOTTERY case. Any id not put in the static block gives 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tagged root view, so a missing tag throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 166));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIAL: {
          // The tag must equal the expected string exactly. A mismatch throws
          // IllegalArgumentException with a message that includes the tag.
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 232).equals(tag)) {
            return new ActiveStatus(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.appendDecoded(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTLOTTERY: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
            return new LotteryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.concatDecoded(new byte[]{}, 197, new StringBuilder(), tag));
        }
        case  LAYOUT_LOTTERYLAYOUTLOTTERYFOOT: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 224).equals(tag)) {
            return new ConnectingViewModel(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.concatDecoded(new byte[]{}, 213, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. A null tag throws; otherwise the
    // method still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 182));
      }
    }
    return null;
  }

    // Maps layout tags to their layout resource ids.
    public static class LayoutTagMap {
        /**
         * Its capacity matches the three put calls. HashMap.put replaces the value when a later
         * call uses an equal key.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

        static {
            tagToLayoutId.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 246), LayoutIds.game_lottery_fragment_dial);
            tagToLayoutId.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 141), LayoutIds.game_lottery_layout_lottery);
            tagToLayoutId.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 246), LayoutIds.lottery_layout_lottery_foot);
        }
    }

}
