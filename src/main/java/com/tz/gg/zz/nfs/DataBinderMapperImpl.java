/*
 * Resolves Android data-binding requests for 23 layouts: a root view's tag string becomes a layout
 * resource id, and a layout id plus inflated view becomes the matching ViewDataBinding object.
 * getLayoutId reads the static tag map in InnerLayoutIdLookup. getDataBinder first turns the
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP and then switches on
 * that number, checking the view's tag against an expected string before building the binding.
 * Both lookup tables are filled in static initializers on class load, before any method can read
 * them, and are then only read. Layouts that this mapper does not register fall through to a null
 * result, and collectDependencies lists the other mappers that cover them.
 */
package com.tz.gg.zz.nfs;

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
import app.util.codec.StringDecoder;
import core.ui.news.feed.scenes.LayoutRes;
import app.feed.list.ui.databinding.NewsFeedListBinding;
import core.ui.news.feed.scenes.databinding.UnlockRedPackPlusBinding;
import core.ui.news.feed.scenes.databinding.ListItem;
import core.ui.news.feed.scenes.databinding.CleanFragment;
import app.ads.scenes.ui.res.databinding.NfFragmentScenesResultBinding;
import core.ui.news.feed.scenes.databinding.AdTmplMediaPBinding;
import core.ui.news.feed.scenes.databinding.GamePushBinding;
import app.core.databinding.TaskBinding;
import app.lock.screen.databinding.LscLayoutBatChaKlContainerBinding;
import core.ui.news.feed.scenes.databinding.AppContext;
import app.scenes.core.module.lib.databinding.BatteryPreBinding;
import app.feed.list.ui.databinding.TabNewsFeedListBinding;
import app.lock.screen.lsc.module.databinding.LockScreenContainerBinding;
import core.ui.news.feed.scenes.databinding.ActiveStatus;
import app.app.recents.lifecycle.module.databinding.SceneBinding;
import app.ads.scenes.ui.core.databinding.PreInstallBinding;
import core.ui.news.feed.scenes.databinding.LifeIndexes;
import app.lock.news.screen.res.databinding.AdLog;
import app.lock.ui.databinding.EmptyScreenBinding;
import app.sdk.core.popup.res.databinding.NfFragmentScenesPreApkBinding;
import core.ui.news.feed.scenes.databinding.UnlockTemp1Binding;
import app.popup.core.scenes.feature.databinding.NfFragmentScenesBinding;
import core.ui.news.feed.scenes.databinding.PasswordDialogFragment;

/**
 * Ties each registered layout to one binding class. Every case in the single-view getDataBinder
 * needs a matching constant, a put in INTERNAL_LAYOUT_ID_LOOKUP and a put in
 * InnerLayoutIdLookup.sKeys, so a layout added or removed must be changed in all four places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 23 with no gaps and start at 1, not 0, because
   * SparseIntArray.get returns 0 for an absent key; getDataBinder reads 0 as "not handled here".
   */
  private static final int LAYOUT_CS__LAYOUTADCARDS = 1;

  private static final int LAYOUT_CS__LAYOUTCARDSCREEN = 2;

  private static final int LAYOUT_EC__LAYOUTEMPTYSCREEN = 3;

  private static final int LAYOUT_ES_CONTENTADVIEW = 4;

  private static final int LAYOUT_LSC__LAYOUTBATCHAKLCONTAINER = 5;

  private static final int LAYOUT_LSC__LAYOUTDIALOGLOCKSCREENCONTAINER = 6;

  private static final int LAYOUT_NF__ADTMPLIMAGETEXT = 7;

  private static final int LAYOUT_NF__ADTMPLMEDIAP = 8;

  private static final int LAYOUT_NF__ADTMPLMEDIAV = 9;

  private static final int LAYOUT_NF__INCNEWSFEEDLIST = 10;

  private static final int LAYOUT_NF__LAYOUTTABNEWSFEEDLIST = 11;

  private static final int LAYOUT_NF_FRAGMENTGAMEPUSH = 12;

  private static final int LAYOUT_NF_FRAGMENTSCENES = 13;

  private static final int LAYOUT_NF_FRAGMENTSCENESBATRRYPRE = 14;

  private static final int LAYOUT_NF_FRAGMENTSCENESCLIPPRE = 15;

  private static final int LAYOUT_NF_FRAGMENTSCENESPRE = 16;

  private static final int LAYOUT_NF_FRAGMENTSCENESPREAPK = 17;

  private static final int LAYOUT_NF_FRAGMENTSCENESPREAPPINSTALL = 18;

  private static final int LAYOUT_NF_FRAGMENTSCENESRESULT = 19;

  private static final int LAYOUT_NF_FRAGMENTSCENESTASK = 20;

  private static final int LAYOUT_UL__LAYOUTUNLOCKADVIDEO = 21;

  private static final int LAYOUT_UL__LAYOUTUNLOCKREDPACKPLUS = 22;

  private static final int LAYOUT_UL__LAYOUTUNLOCKTEMP1 = 23;

  // Maps layout resource ids to the local layout numbers used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each entry pairs a resource id from LayoutRes with a local number. Two layouts sharing one
    // resource id would leave only the later put, and the earlier layout could not be reached
    // through the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cs__layout_ad_cards, LAYOUT_CS__LAYOUTADCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cs__layout_card_screen, LAYOUT_CS__LAYOUTCARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ec__layout_empty_screen, LAYOUT_EC__LAYOUTEMPTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.es_content_ad_view, LAYOUT_ES_CONTENTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.lsc__layout_bat_cha_kl_container, LAYOUT_LSC__LAYOUTBATCHAKLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.lsc__layout_dialog_lockscreen_container, LAYOUT_LSC__LAYOUTDIALOGLOCKSCREENCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf__ad_tmpl_image_text, LAYOUT_NF__ADTMPLIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf__ad_tmpl_media_p, LAYOUT_NF__ADTMPLMEDIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf__ad_tmpl_media_v, LAYOUT_NF__ADTMPLMEDIAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf__inc_news_feed_list, LAYOUT_NF__INCNEWSFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf__layout_tab_news_feed_list, LAYOUT_NF__LAYOUTTABNEWSFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_game_push, LAYOUT_NF_FRAGMENTGAMEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes, LAYOUT_NF_FRAGMENTSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes_batrry_pre, LAYOUT_NF_FRAGMENTSCENESBATRRYPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes_clip_pre, LAYOUT_NF_FRAGMENTSCENESCLIPPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes_pre, LAYOUT_NF_FRAGMENTSCENESPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes_pre_apk, LAYOUT_NF_FRAGMENTSCENESPREAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes_pre_app_install, LAYOUT_NF_FRAGMENTSCENESPREAPPINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes_result, LAYOUT_NF_FRAGMENTSCENESRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.nf_fragment_scenes_task, LAYOUT_NF_FRAGMENTSCENESTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ul__layout_unlock_ad_video, LAYOUT_UL__LAYOUTUNLOCKADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ul__layout_unlock_red_pack_plus, LAYOUT_UL__LAYOUTUNLOCKREDPACKPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ul__layout_unlock_temp1, LAYOUT_UL__LAYOUTUNLOCKTEMP1);
  }

  /**
   * Builds a new list on every call, holding this mapper's dependencies: the base adapters mapper
   * from the data binding library and three more mappers from other packages. It has four entries,
   * even though the list is created with room for 12.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives no name for any BR id, whatever the id, so callers get null even for ids this module
   * might define.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be found in the map, so it gets the same 0 result as an unknown tag
    // without calling HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key gives null, and this line turns that into 0.
    // For example, a tag with no put in sKeys returns 0 rather than throwing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the global resource id into the local case number. For example,
    // LayoutRes.nf__ad_tmpl_media_p maps to 8, which selects the LAYOUT_NF__ADTMPLMEDIAP case
    // below. An id with no entry gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this mapper registered go past this point. Everything else skips straight to the
    // final null, with no look at the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The expected tag is compared with the view's tag in every case, so a view inflated without
      // one cannot be bound. The method fails at once with a RuntimeException instead of reaching
      // a case.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 131));
      }
      // Each case compares the expected string with the tag by calling equals on the expected
      // string, so a tag that is not a String is simply unequal. On a match it returns a new
      // binding for the view; otherwise it throws IllegalArgumentException with a message that
      // includes the actual tag.
      switch(localizedLayoutId) {
        // Local number 1 is bound to ActiveStatus, and the component is passed through so that
        // binding can use component-supplied adapters.
        case  LAYOUT_CS__LAYOUTADCARDS: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 170).equals(tag)) {
            return new ActiveStatus(component, view);
          }
          // BuilderStrings.buildMessage is given a fresh StringBuilder and the tag, and the
          // message it returns goes into the exception. The other cases use either buildMessage or
          // composeMessage in the same way.
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 141, new StringBuilder(), tag));
        }
        case  LAYOUT_CS__LAYOUTCARDSCREEN: {
          if(StringDecoder.decode(new byte[]{}, 154).equals(tag)) {
            return new PasswordDialogFragment(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 94, new StringBuilder(), tag));
        }
        // Some bindings, such as EmptyScreenBinding here, are built from the view alone. The
        // component argument is dropped for them, so component-supplied adapters never reach those
        // layouts.
        case  LAYOUT_EC__LAYOUTEMPTYSCREEN: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 172).equals(tag)) {
            return new EmptyScreenBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 92, new StringBuilder(), tag));
        }
        case  LAYOUT_ES_CONTENTADVIEW: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 17).equals(tag)) {
            return new AdLog(view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  LAYOUT_LSC__LAYOUTBATCHAKLCONTAINER: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 39).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 96, new StringBuilder(), tag));
        }
        case  LAYOUT_LSC__LAYOUTDIALOGLOCKSCREENCONTAINER: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 208).equals(tag)) {
            return new LockScreenContainerBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 75, new StringBuilder(), tag));
        }
        // Resource id nf__ad_tmpl_image_text, local number 7, produces a ListItem built with the
        // component and view.
        case  LAYOUT_NF__ADTMPLIMAGETEXT: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 72).equals(tag)) {
            return new ListItem(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 63, new StringBuilder(), tag));
        }
        // The expected tag here is checked with Base64KeyDecoder.decrypt2, while other cases use
        // StringDecoder.decode. Each case must use the same helper and arguments as its layout's
        // entry in the tag map, or a view tagged for that layout will be rejected.
        case  LAYOUT_NF__ADTMPLMEDIAP: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 15).equals(tag)) {
            return new AdTmplMediaPBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 52, new StringBuilder(), tag));
        }
        case  LAYOUT_NF__ADTMPLMEDIAV: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 251).equals(tag)) {
            return new LifeIndexes(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 17, new StringBuilder(), tag));
        }
        // The news feed list include and the tabbed news feed list layout, local numbers 10 and
        // 11, produce separate binding classes. Both take only the view.
        case  LAYOUT_NF__INCNEWSFEEDLIST: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 37).equals(tag)) {
            return new NewsFeedListBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 253, new StringBuilder(), tag));
        }
        case  LAYOUT_NF__LAYOUTTABNEWSFEEDLIST: {
          if(StringDecoder.decode(new byte[]{}, 195).equals(tag)) {
            return new TabNewsFeedListBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 124, new StringBuilder(), tag));
        }
        case  LAYOUT_NF_FRAGMENTGAMEPUSH: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 232).equals(tag)) {
            return new GamePushBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 225, new StringBuilder(), tag));
        }
        // Local number 13 produces NfFragmentScenesBinding. Like the other scenes fragments below,
        // it is a view-only binding.
        case  LAYOUT_NF_FRAGMENTSCENES: {
          if(StringDecoder.decode(new byte[]{}, 88).equals(tag)) {
            return new NfFragmentScenesBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 250, new StringBuilder(), tag));
        }
        case  LAYOUT_NF_FRAGMENTSCENESBATRRYPRE: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 67).equals(tag)) {
            return new BatteryPreBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 46, new StringBuilder(), tag));
        }
        case  LAYOUT_NF_FRAGMENTSCENESCLIPPRE: {
          if(StringDecoder.decode(new byte[]{}, 115).equals(tag)) {
            return new CleanFragment(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 231, new StringBuilder(), tag));
        }
        // Local number 16 returns a SceneBinding. Its expected tag comes from the same helper call
        // with the same arguments as the LAYOUT_NF__ADTMPLMEDIAV case.
        case  LAYOUT_NF_FRAGMENTSCENESPRE: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 251).equals(tag)) {
            return new SceneBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 114, new StringBuilder(), tag));
        }
        case  LAYOUT_NF_FRAGMENTSCENESPREAPK: {
          if(StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new NfFragmentScenesPreApkBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  LAYOUT_NF_FRAGMENTSCENESPREAPPINSTALL: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 174).equals(tag)) {
            return new PreInstallBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 114, new StringBuilder(), tag));
        }
        case  LAYOUT_NF_FRAGMENTSCENESRESULT: {
          if(StringDecoder.decode(new byte[]{}, 146).equals(tag)) {
            return new NfFragmentScenesResultBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 119, new StringBuilder(), tag));
        }
        case  LAYOUT_NF_FRAGMENTSCENESTASK: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 111).equals(tag)) {
            return new TaskBinding(view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 221, new StringBuilder(), tag));
        }
        // Local number 21 returns AppContext built with the component. Its expected tag comes from
        // the same helper call with the same arguments as the LAYOUT_LSC__LAYOUTBATCHAKLCONTAINER
        // case.
        case  LAYOUT_UL__LAYOUTUNLOCKADVIDEO: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 39).equals(tag)) {
            return new AppContext(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 216, new StringBuilder(), tag));
        }
        case  LAYOUT_UL__LAYOUTUNLOCKREDPACKPLUS: {
          if(StringDecoder.decode(new byte[]{}, 211).equals(tag)) {
            return new UnlockRedPackPlusBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.composeMessage(new byte[]{}, 111, new StringBuilder(), tag));
        }
        // The last local number, 23, returns UnlockTemp1Binding. Since the switch has no default,
        // a local number above 23 put into the lookup without a case would fall out of the switch
        // and return null.
        case  LAYOUT_UL__LAYOUTUNLOCKTEMP1: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 161).equals(tag)) {
            return new UnlockTemp1Binding(component, view);
          }
          throw new IllegalArgumentException(BuilderStrings.buildMessage(new byte[]{}, 203, new StringBuilder(), tag));
        }
      }
    }
    // A null result means this mapper does not handle the layout. Callers that combine several
    // mappers can then try the ones named in collectDependencies.
    return null;
  }

  /**
   * Handles layouts whose root is more than one view. None of the registered layouts is bound
   * here: when the first view has a tag, the method returns null after checking it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so a null or empty array returns null instead of
    // failing on the array access.
    if(views == null || views.length == 0) {
      return null;
    }
    // The resource id goes through the same lookup as in the single-view overload, so an
    // unregistered layout returns null without the tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Views after index 0 are not inspected, even when one
      // of them is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 136));
      }
    }
    // Reached for every array that passes the guards, including registered layouts whose first
    // view is tagged. No multi-view binding is ever built.
    return null;
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Holds 23 entries, one per registered layout. Each key is the string a helper call returns,
     * and each value is the LayoutRes id that getLayoutId hands back.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // If two of these helper calls return equal strings, the later put replaces the earlier one,
      // and getLayoutId gives only the later layout's id for that tag.
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 245), LayoutRes.cs__layout_ad_cards);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 18), LayoutRes.cs__layout_card_screen);
      sKeys.put(StringDecoder.decode(new byte[]{}, 175), LayoutRes.ec__layout_empty_screen);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 133), LayoutRes.es_content_ad_view);
      sKeys.put(StringDecoder.decode(new byte[]{}, 45), LayoutRes.lsc__layout_bat_cha_kl_container);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 24), LayoutRes.lsc__layout_dialog_lockscreen_container);
      sKeys.put(StringDecoder.decode(new byte[]{}, 170), LayoutRes.nf__ad_tmpl_image_text);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 74), LayoutRes.nf__ad_tmpl_media_p);
      sKeys.put(StringDecoder.decode(new byte[]{}, 49), LayoutRes.nf__ad_tmpl_media_v);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 176), LayoutRes.nf__inc_news_feed_list);
      sKeys.put(StringDecoder.decode(new byte[]{}, 204), LayoutRes.nf__layout_tab_news_feed_list);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 182), LayoutRes.nf_fragment_game_push);
      sKeys.put(StringDecoder.decode(new byte[]{}, 214), LayoutRes.nf_fragment_scenes);
      sKeys.put(StringDecoder.decode(new byte[]{}, 244), LayoutRes.nf_fragment_scenes_batrry_pre);
      sKeys.put(StringDecoder.decode(new byte[]{}, 110), LayoutRes.nf_fragment_scenes_clip_pre);
      sKeys.put(StringDecoder.decode(new byte[]{}, 148), LayoutRes.nf_fragment_scenes_pre);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 151), LayoutRes.nf_fragment_scenes_pre_apk);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 211), LayoutRes.nf_fragment_scenes_pre_app_install);
      sKeys.put(StringDecoder.decode(new byte[]{}, 181), LayoutRes.nf_fragment_scenes_result);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 236), LayoutRes.nf_fragment_scenes_task);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 130), LayoutRes.ul__layout_unlock_ad_video);
      sKeys.put(Base64KeyDecoder.decrypt2(new byte[]{}, 220), LayoutRes.ul__layout_unlock_red_pack_plus);
      // The tag map and INTERNAL_LAYOUT_ID_LOOKUP both list the same 23 LayoutRes ids, so a tag
      // found here always leads to a non-zero local number in getDataBinder.
      sKeys.put(StringDecoder.decode(new byte[]{}, 73), LayoutRes.ul__layout_unlock_temp1);
    }
  }
}
