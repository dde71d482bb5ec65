/*
 * Resolves a data binding object for an inflated view of this module's layouts. A layout resource
 * id is first translated through a sparse table into a small local constant. The view's tag is
 * then compared with the expected tag string for that layout, and the matching binding class is
 * built over the view. A second map runs the other way, from tag string back to layout resource
 * id, for getLayoutId. Both tables are filled in static initialisers, and collectDependencies
 * supplies the mappers of other modules so their layouts can be resolved through them.
 */
package com.vellafen.vest.blue39wifi;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.wifi.main.databinding.WifiItemMenuHomePlusBinding;
import app.module.wifi.main.databinding.WifiItemMenuTitleBinding;
import app.module.wifi.main.databinding.WifiToolbarHeaderBinding;
import com.vellafen.vest.blue39wifi.WifiItemMenuHeaderBinding;
import com.vellafen.vest.blue39wifi.WifiItemMenuHomeBinding;
import com.vellafen.vest.blue39wifi.ActivityMainBinding;
import app.module.wifi.main.databinding.WifiOpenIncludeHeaderBinding;
import com.vellafen.vest.blue39wifi.WifiIncludeRedEnvelopeHeaderBinding;
import com.vellafen.vest.blue39wifi.WifiFragmentWifiHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 10 with no zero, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats only a positive value as a known layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_WIFIFRAGMENTHOME = 2;

  private static final int LAYOUT_WIFIFRAGMENTWIFIHEADER = 3;

  private static final int LAYOUT_WIFIINCLUDEREDENVELOPEHEADER = 4;

  private static final int LAYOUT_WIFIITEMMENUHEADER = 5;

  private static final int LAYOUT_WIFIITEMMENUHOME = 6;

  private static final int LAYOUT_WIFIITEMMENUHOMEPLUS = 7;

  private static final int LAYOUT_WIFIITEMMENUTITLE = 8;

  private static final int LAYOUT_WIFIOPENINCLUDEHEADER = 9;

  private static final int LAYOUT_WIFITOOLBARHEADER = 10;

  // Maps layout resource ids to the local layout constants above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each put links one layout resource id to its constant. A layout added here also needs a case
    // in the switch of getDataBinder, or that method falls through and returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_fragment_home, LAYOUT_WIFIFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_fragment_wifi_header, LAYOUT_WIFIFRAGMENTWIFIHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_include_red_envelope_header, LAYOUT_WIFIINCLUDEREDENVELOPEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_item_menu_header, LAYOUT_WIFIITEMMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_item_menu_home, LAYOUT_WIFIITEMMENUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_item_menu_home_plus, LAYOUT_WIFIITEMMENUHOMEPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_item_menu_title, LAYOUT_WIFIITEMMENUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_open_include_header, LAYOUT_WIFIOPENINCLUDEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.wifi.main.layout.wifi_toolbar_header, LAYOUT_WIFITOOLBARHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id absent from the table gives 0, the test below fails, and the method
    // returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required because every case decides by comparing it, so a view with no tag
      // stops here with a RuntimeException before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 112));
      }
      // Each case calls equals on the string returned by its decoder call, so a tag that is not an
      // equal String never matches. A match constructs the binding over the view, and any other
      // tag raises IllegalArgumentException with a message built from the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if(app.util.codec.Base64KeyDecoder.decrypt2(new byte[] {}, 28).equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.buildMessage(new byte[] {}, 149, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTHOME: {
          if(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 66).equals(tag)) {
            // This binding is written with its full package name because none of the imports cover
            // it.
            return new app.module.wifi.main.databinding.WifiFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.buildMessage(new byte[] {}, 171, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTWIFIHEADER: {
          if(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 96).equals(tag)) {
            return new WifiFragmentWifiHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.composeMessage(new byte[] {}, 1, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIINCLUDEREDENVELOPEHEADER: {
          if(app.util.codec.Base64KeyDecoder.decrypt2(new byte[] {}, 167).equals(tag)) {
            return new WifiIncludeRedEnvelopeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.composeMessage(new byte[] {}, 3, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUHEADER: {
          if(app.util.codec.Base64KeyDecoder.decrypt2(new byte[] {}, 162).equals(tag)) {
            return new WifiItemMenuHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.composeMessage(new byte[] {}, 164, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUHOME: {
          if(app.util.codec.Base64KeyDecoder.decrypt2(new byte[] {}, 142).equals(tag)) {
            return new WifiItemMenuHomeBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.buildMessage(new byte[] {}, 172, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUHOMEPLUS: {
          if(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 135).equals(tag)) {
            return new WifiItemMenuHomePlusBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.buildMessage(new byte[] {}, 149, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUTITLE: {
          if(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 166).equals(tag)) {
            return new WifiItemMenuTitleBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.buildMessage(new byte[] {}, 219, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIOPENINCLUDEHEADER: {
          if(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 255).equals(tag)) {
            return new WifiOpenIncludeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.composeMessage(new byte[] {}, 175, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFITOOLBARHEADER: {
          if(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 249).equals(tag)) {
            return new WifiToolbarHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.buildMessage(new byte[] {}, 189, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the layout id has no positive entry in the lookup table, or has a constant
    // that no case handles.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is examined. With a known layout id and a non-null tag, no binding
    // is constructed and the method returns null; with a null tag it throws instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 251));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value SparseIntArray reports for a missing key.
    // Example: a tag missing from sKeys makes get return null, which is mapped to 0 here rather
    // than unboxed into a NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initialiser, so its keys are
    // decoded at the first tag lookup and not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always returns null, because this mapper holds no table of binding ids to names.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding eight mapper instances in the order they are added
    // here, each a fresh object.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag names to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are produced by decoder calls during class initialisation, and values are the same
     * layout resource ids used in INTERNAL_LAYOUT_ID_LOOKUP. Ten entries are added to match the
     * ten layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // HashMap.put replaces an existing key, so if two decoder calls produced the same string,
      // the later layout would win and the earlier one could not be found by tag.
      sKeys.put(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 145), app.module.wifi.main.layout.activity_main);
      sKeys.put(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 111), app.module.wifi.main.layout.wifi_fragment_home);
      sKeys.put(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 58), app.module.wifi.main.layout.wifi_fragment_wifi_header);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[] {}, 81), app.module.wifi.main.layout.wifi_include_red_envelope_header);
      sKeys.put(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 92), app.module.wifi.main.layout.wifi_item_menu_header);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[] {}, 132), app.module.wifi.main.layout.wifi_item_menu_home);
      sKeys.put(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 168), app.module.wifi.main.layout.wifi_item_menu_home_plus);
      sKeys.put(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 37), app.module.wifi.main.layout.wifi_item_menu_title);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[] {}, 177), app.module.wifi.main.layout.wifi_open_include_header);
      sKeys.put(ObfuscationKeys.text.StringDecoder.decode(new byte[] {}, 234), app.module.wifi.main.layout.wifi_toolbar_header);
    }
  }
}
