/*
 * Resolves data-binding layouts for the wifi module in two steps. getLayoutId turns a layout tag
 * string into a layout resource id through InnerLayoutIdLookup. getDataBinder turns a layout
 * resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against a decoded expected string, and builds the matching binding class. Both tables are
 * filled in static initializers, so they are complete before any method reads them.
 * collectDependencies returns the base adapters mapper as the one dependency of this mapper.
 */
package com.vellafen.module.wifi;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static app.util.codec.StringDecoder.Base64KeyDecoder;
import app.module.feature.wifi.LayoutRes;
import app.wifi.binding.CommonContentBinding;
import app.wifi.binding.ConnectingBinding;
import app.wifi.binding.DetailBinding;
import app.wifi.binding.LotteryBinding;
import app.wifi.binding.WifiDialogInputPasswordBinding;
import app.wifi.binding.WifiDialogMenuBinding;
import app.wifi.binding.WifiIncludeBtnBinding;
import app.wifi.binding.WifiItemConnectingBinding;
import app.wifi.binding.WifiItemDetailBinding;
import app.wifi.binding.WifiItemDialogMenuBinding;
import app.wifi.binding.WifiInfoItemBinding;
import app.wifi.binding.WifiItemWifiInfoMoreBinding;
import app.wifi.binding.WifiItemWifiStateBinding;
import app.wifi.binding.WifiListBinding;
import app.wifi.binding.WifiViewFloatGoldBinding;
import app.wifi.binding.WifiViewFloatLotteryBinding;
import static app.util.codec.StringDecoder.BuilderStrings;
import app.util.codec.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 16 with no gaps. Index 0 stays unused because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder reads 0 as a layout outside this module.
   */
  private static final int LAYOUT_WIFIDIALOGCOMMON = 1;

  private static final int LAYOUT_WIFIDIALOGCONNECTING = 2;

  private static final int LAYOUT_WIFIDIALOGINPUTPASSWORD = 3;

  private static final int LAYOUT_WIFIDIALOGMENU = 4;

  private static final int LAYOUT_WIFIFRAGMENTDETAIL = 5;

  private static final int LAYOUT_WIFIFRAGMENTWIFILIST = 6;

  private static final int LAYOUT_WIFIINCLUDEBTN = 7;

  private static final int LAYOUT_WIFIITEMCONNECTING = 8;

  private static final int LAYOUT_WIFIITEMDETAIL = 9;

  private static final int LAYOUT_WIFIITEMDIALOGMENU = 10;

  private static final int LAYOUT_WIFIITEMWIFIINFO = 11;

  private static final int LAYOUT_WIFIITEMWIFIINFOMORE = 12;

  private static final int LAYOUT_WIFIITEMWIFISTATE = 13;

  private static final int LAYOUT_WIFIVIEWFLOATGOLD = 14;

  private static final int LAYOUT_WIFIVIEWFLOATLOTTERY = 15;

  private static final int LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL = 16;

  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each of the 16 layout resources is registered once. A new layout needs a constant above, an
    // entry here, a case in getDataBinder and a key in InnerLayoutIdLookup; without the case, its
    // lookup matches no branch and ends in return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_dialog_common, LAYOUT_WIFIDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_dialog_connecting, LAYOUT_WIFIDIALOGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_dialog_input_password, LAYOUT_WIFIDIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_dialog_menu, LAYOUT_WIFIDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_fragment_detail, LAYOUT_WIFIFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_fragment_wifi_list, LAYOUT_WIFIFRAGMENTWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_include_btn, LAYOUT_WIFIINCLUDEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_item_connecting, LAYOUT_WIFIITEMCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_item_detail, LAYOUT_WIFIITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_item_dialog_menu, LAYOUT_WIFIITEMDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_item_wifi_info, LAYOUT_WIFIITEMWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_item_wifi_info_more, LAYOUT_WIFIITEMWIFIINFOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_item_wifi_state, LAYOUT_WIFIITEMWIFISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_view_float_gold, LAYOUT_WIFIVIEWFLOATGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_view_float_lottery, LAYOUT_WIFIVIEWFLOATLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wifi_view_float_lottery_wheel, LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 30 is only an initial size, since the list ends up holding one mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, which is the same value an unknown tag gets, so
    // callers treat 0 as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed only when present; a miss yields null, which becomes 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids not put in the static block come back as 0, so layouts from other modules skip the whole
    // branch and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A null tag throws a RuntimeException with a
      // decoded message instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 172));
      }
      // Each case compares the tag with a decoded expected string. On a mismatch it throws
      // IllegalArgumentException with a message built from decoded text and the actual tag. Only a
      // match constructs the binding for the view.
      switch(localizedLayoutId) {
        case LAYOUT_WIFIDIALOGCOMMON: {
          // equals is called on the decoded String rather than on the tag, so a tag of any other
          // type, for example an Integer, never matches and goes to the exception.
          if (!Base64KeyDecoder.decrypt2(new byte[]{}, 109).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 22, new StringBuilder(), tag));
          }
          // The common dialog layout is bound by CommonContentBinding, not by a class named after
          // the layout.
          return new CommonContentBinding(component, view);
        }
        case  LAYOUT_WIFIDIALOGCONNECTING: {
          if (!StringDecoder.decrypt(new byte[]{}, 174).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 75, new StringBuilder(), tag));
          }
          return new ConnectingBinding(component, view);
        }
        case  LAYOUT_WIFIDIALOGINPUTPASSWORD: {
          if (!Base64KeyDecoder.decrypt2(new byte[]{}, 50).equals(tag)) {
            // Cases differ in whether the message is built with appendDecoded or appendDecodedTag;
            // both receive the actual tag as their last argument.
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 20, new StringBuilder(), tag));
          }
          return new WifiDialogInputPasswordBinding(component, view);
        }
        case  LAYOUT_WIFIDIALOGMENU: {
          if (!Base64KeyDecoder.decrypt2(new byte[]{}, 122).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 238, new StringBuilder(), tag));
          }
          return new WifiDialogMenuBinding(component, view);
        }
        case  LAYOUT_WIFIFRAGMENTDETAIL: {
          if (!StringDecoder.decrypt(new byte[]{}, 100).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 86, new StringBuilder(), tag));
          }
          // The fragment detail layout uses DetailBinding, while the item detail layout at index 9
          // uses WifiItemDetailBinding.
          return new DetailBinding(component, view);
        }
        case  LAYOUT_WIFIFRAGMENTWIFILIST: {
          if (!Base64KeyDecoder.decrypt2(new byte[]{}, 187).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 56, new StringBuilder(), tag));
          }
          return new WifiListBinding(component, view);
        }
        case  LAYOUT_WIFIINCLUDEBTN: {
          if (!StringDecoder.decrypt(new byte[]{}, 135).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 81, new StringBuilder(), tag));
          }
          return new WifiIncludeBtnBinding(component, view);
        }
        case  LAYOUT_WIFIITEMCONNECTING: {
          if (!StringDecoder.decrypt(new byte[]{}, 30).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 222, new StringBuilder(), tag));
          }
          return new WifiItemConnectingBinding(component, view);
        }
        case  LAYOUT_WIFIITEMDETAIL: {
          if (!Base64KeyDecoder.decrypt2(new byte[]{}, 85).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 182, new StringBuilder(), tag));
          }
          return new WifiItemDetailBinding(component, view);
        }
        case  LAYOUT_WIFIITEMDIALOGMENU: {
          if (!Base64KeyDecoder.decrypt2(new byte[]{}, 210).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 4, new StringBuilder(), tag));
          }
          return new WifiItemDialogMenuBinding(component, view);
        }
        case  LAYOUT_WIFIITEMWIFIINFO: {
          if (!StringDecoder.decrypt(new byte[]{}, 216).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 212, new StringBuilder(), tag));
          }
          // The wifi info item layout is bound by WifiInfoItemBinding, whose name differs from the
          // more-info variant at index 12.
          return new WifiInfoItemBinding(component, view);
        }
        case  LAYOUT_WIFIITEMWIFIINFOMORE: {
          if (!StringDecoder.decrypt(new byte[]{}, 136).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 252, new StringBuilder(), tag));
          }
          return new WifiItemWifiInfoMoreBinding(component, view);
        }
        case  LAYOUT_WIFIITEMWIFISTATE: {
          if (!StringDecoder.decrypt(new byte[]{}, 79).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 253, new StringBuilder(), tag));
          }
          return new WifiItemWifiStateBinding(component, view);
        }
        case  LAYOUT_WIFIVIEWFLOATGOLD: {
          if (!StringDecoder.decrypt(new byte[]{}, 165).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 91, new StringBuilder(), tag));
          }
          return new WifiViewFloatGoldBinding(component, view);
        }
        case  LAYOUT_WIFIVIEWFLOATLOTTERY: {
          if (!Base64KeyDecoder.decrypt2(new byte[]{}, 63).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecoded(new byte[]{}, 206, new StringBuilder(), tag));
          }
          return new WifiViewFloatLotteryBinding(component, view);
        }
        case  LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL: {
          if (!StringDecoder.decrypt(new byte[]{}, 166).equals(tag)) {
            throw new IllegalArgumentException(BuilderStrings.appendDecodedTag(new byte[]{}, 209, new StringBuilder(), tag));
          }
          // The wheel layout is bound by LotteryBinding, while the plain lottery layout at index
          // 15 uses WifiViewFloatLotteryBinding. Keep this pairing when editing either case.
          return new LotteryBinding(component, view);
        }
      }
    }
    // This return is reached only for ids missing from the lookup. The switch has a case for every
    // index from 1 to 16, so a registered id either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout, only the first view's tag is checked. A null tag throws; otherwise
    // control leaves the branch and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 154));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, since this mapper keeps no table of BR id names.
    return null;
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 16 matches the 16 entries put below. The keys are decoded when this nested
     * class first loads, which happens on the first getLayoutId call rather than when the outer
     * class loads.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key maps to the same resource id that INTERNAL_LAYOUT_ID_LOOKUP registers, so a tag
      // found here always leads to an id that getDataBinder recognizes. If two keys decoded to the
      // same string, the later put would overwrite the earlier one.
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 92), LayoutRes.wifi_dialog_common);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 210), LayoutRes.wifi_dialog_connecting);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 88), LayoutRes.wifi_dialog_input_password);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 128), LayoutRes.wifi_dialog_menu);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 238), LayoutRes.wifi_fragment_detail);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 74), LayoutRes.wifi_fragment_wifi_list);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 26), LayoutRes.wifi_include_btn);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 188), LayoutRes.wifi_item_connecting);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 104), LayoutRes.wifi_item_detail);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 237), LayoutRes.wifi_item_dialog_menu);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 100), LayoutRes.wifi_item_wifi_info);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 244), LayoutRes.wifi_item_wifi_info_more);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 218), LayoutRes.wifi_item_wifi_state);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 90), LayoutRes.wifi_view_float_gold);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 167), LayoutRes.wifi_view_float_lottery);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 240), LayoutRes.wifi_view_float_lottery_wheel);
    }
  }
}
