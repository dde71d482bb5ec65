/*
 * Maps the common library's layout resources to their generated binding classes for the androidx
 * data binding framework. A static block assigns each layout resource id a small local code from 1
 * to 27 in INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that code, checks the root view's
 * tag against an expected string and constructs the matching binding. InnerLayoutIdLookup.sKeys
 * runs the other way, from a tag string to a layout resource id, and backs getLayoutId.
 * collectDependencies gives the framework one further mapper to consult.
 */
package com.mc.cpyr.lib_common;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.lib.res.databinding.OpenRedPacketBinding;
import app.common.lib.res.databinding.IntroGuideDialogBinding;
import app.common.lib.res.databinding.DialogMoreGoldBinding;
import app.common.lib.res.databinding.GameGuideDialogBinding;
import app.common.lib.res.databinding.DialogPageTemplateBinding;
import app.common.lib.res.databinding.LotteryRedPacketBinding;
import app.common.lib.res.databinding.DialogRedPacketBinding;
import app.common.lib.res.databinding.DialogWithdrawCashBinding;
import app.common.lib.res.databinding.ToolbarBinding;
import app.common.lib.res.databinding.LotteryRedPacketSucBinding;
import app.common.lib.res.databinding.DialogCardReissueBinding;
import app.common.lib.res.databinding.StageDialogBinding;
import app.common.lib.res.databinding.CornucopiaRuleDialogBinding;
import app.common.lib.res.databinding.PhraseWrongTipsDialogBinding;
import app.common.lib.res.databinding.DialogMoneyTaskBinding;
import app.common.lib.res.databinding.AdRenderBannerNativeBinding;
import app.common.lib.res.databinding.LoadingDialogBinding;
import app.common.lib.res.databinding.HeaderBinding;
import app.common.lib.res.databinding.DialogUnRedPacketBinding;
import app.common.lib.res.databinding.UserWalletBinding;
import app.common.lib.res.databinding.DialogAwardRedPacketBinding;
import app.common.lib.res.databinding.DialogAwardDoubleRedPacketBinding;
import app.common.lib.res.databinding.GiftBigDialogBinding;
import app.common.lib.res.databinding.CashProgressBinding;
import app.common.lib.res.databinding.DialSucDialogBinding;
import app.common.lib.res.databinding.RenderInnerNativeBinding;

/**
 * Implements the framework's DataBinderMapper contract. Apart from its two static tables it keeps
 * no state, and the shown code writes those tables only during class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the switch in getDataBinder. They must stay distinct and above zero, because
   * SparseIntArray.get returns 0 for a layout id that was never put, and 0 is how an unknown
   * layout is recognised.
   */
  private static final int LAYOUT_LIBCOMMONADRENDERBANNERNATIVE = 1;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARD = 2;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET = 3;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET = 4;

  private static final int LAYOUT_LIBCOMMONDIALOGCARDREISSUE = 5;

  private static final int LAYOUT_LIBCOMMONDIALOGMONEYTASK = 6;

  private static final int LAYOUT_LIBCOMMONDIALOGMOREGOLD = 7;

  private static final int LAYOUT_LIBCOMMONDIALOGREDPACKET = 8;

  private static final int LAYOUT_LIBCOMMONDIALOGUNREDPACKET = 9;

  private static final int LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH = 10;

  private static final int LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG = 11;

  private static final int LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG = 12;

  private static final int LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG = 13;

  private static final int LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG = 14;

  private static final int LAYOUT_LIBCOMMONFRAGMENTHEADER = 15;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG = 16;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET = 17;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC = 18;

  private static final int LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET = 19;

  private static final int LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG = 20;

  private static final int LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG = 21;

  private static final int LAYOUT_LIBCOMMONINTROGUIDEDIALOG = 22;

  private static final int LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS = 23;

  private static final int LAYOUT_LIBCOMMONRENDERINNERNATIVE = 24;

  private static final int LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE = 25;

  private static final int LAYOUT_LIBCOMMONVIEWTOOLBAR = 26;

  /**
   * 27 is the highest code and matches the 27 puts in the static block below.
   */
  private static final int LAYOUT_LIBCOMMONVIEWUSERWALLET = 27;

  /**
   * Keyed by layout resource id and valued by the local codes above. The 27 is only a starting
   * capacity, so adding a layout needs no change here beyond a new put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs one layout id with one code. If two layout ids were equal, the later put
    // would replace the earlier one, and the earlier layout would no longer reach its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_ad_render_banner_native, LAYOUT_LIBCOMMONADRENDERBANNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_award, LAYOUT_LIBCOMMONDIALOGAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_award_double_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_award_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_card_reissue, LAYOUT_LIBCOMMONDIALOGCARDREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_money_task, LAYOUT_LIBCOMMONDIALOGMONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_more_gold, LAYOUT_LIBCOMMONDIALOGMOREGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_red_packet, LAYOUT_LIBCOMMONDIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_un_red_packet, LAYOUT_LIBCOMMONDIALOGUNREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_dialog_withdraw_cash, LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_cornucopia_rule_dialog, LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_dial_suc_dialog, LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_game_guide_dialog, LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_gift_big_dialog, LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_header, LAYOUT_LIBCOMMONFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_loading_dialog, LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_lottery_red_packet, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_lottery_red_packet_suc, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_open_red_packet, LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog, LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_fragment_stage_dialolg, LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_intro_guide_dialog, LAYOUT_LIBCOMMONINTROGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_layout_cash_progress, LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_render_inner_native, LAYOUT_LIBCOMMONRENDERINNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_view_dialog_page_template, LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_view_toolbar, LAYOUT_LIBCOMMONVIEWTOOLBAR);
    // A new layout needs four things: a constant, a put here, a case in getDataBinder and an entry
    // in InnerLayoutIdLookup.sKeys. Leaving out any one of them leaves the layout unbound or
    // unresolvable by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.res.LayoutIds.libcommon_view_user_wallet, LAYOUT_LIBCOMMONVIEWUSERWALLET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; these are the ones in the build
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The base adapters mapper from the androidx data binding library is the one dependency
    // returned, so the framework also consults it alongside this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A fresh list is built on every call. The capacity of 14 passed to the constructor neither
    // limits nor pads the list, which holds one element.
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR field names are supplied, so every id passed here yields null.
    return null;
  }

  /**
   * Translates a tag string into a layout resource id for the framework, answering 0 when the tag
   * is not one of this mapper's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map or triggering InnerLayoutIdLookup's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is kept so that a miss (null) can be told apart from a hit before
    // unboxing. Unboxing a null directly would throw NullPointerException.
    Integer tmpCode = InnerLayoutIdLookup.sKeys.get(tag);
    // For a tag stored against libcommon_view_toolbar the result is that resource id. Any other
    // string yields 0.
    return tmpCode == null ? 0 : tmpCode;
  }

  /**
   * Chooses and constructs the binding for a single root view. Note that layoutId is a resource
   * id, not one of the local codes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a layoutId equal to LayoutIds.libcommon_dialog_more_gold maps to 7, while a layout
    // id this class never put maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only claimed layouts go further. Any other id falls through to the final return null without
    // the view being read.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with String.equals inside each case. A tag of a
      // non-String type therefore never matches and reaches that case's throw.
      final Object tag = view.getTag();
      // A claimed layout whose root view has no tag cannot be checked against any case, so it
      // fails here, before the switch.
      if(tag == null) {
        // The message comes from a decrypt2 call rather than a literal. Control flow depends only
        // on the RuntimeException type.
        throw new RuntimeException(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 131));
      }
      // Every code from 1 to 27 has a case, and each case either returns a new binding or throws.
      // Control leaves the switch normally only for a code with no case.
      switch(localizedLayoutId) {
        // Pattern shared by all cases: the expected string comes from a helper call given an empty
        // byte array and a number. That string is the receiver of equals, so the tag itself is
        // never dereferenced here.
        case  LAYOUT_LIBCOMMONADRENDERBANNERNATIVE: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 150).equals(tag)) {
            // The binding constructor receives the framework's component and the root view. A new
            // instance is made on every call, and nothing is cached.
            return new AdRenderBannerNativeBinding(bindingComponent, view);
          }
          // On a mismatch, TagMessageBuilder assembles the message from a fresh StringBuilder and
          // the tag that failed, and the IllegalArgumentException propagates to the caller.
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 100, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARD: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 149).equals(tag)) {
            // DialogAwardBinding is written with its full package name because it is the one
            // binding class missing from the imports above.
            return new app.common.lib.res.databinding.DialogAwardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 250, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 123).equals(tag)) {
            return new DialogAwardDoubleRedPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 11, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 234).equals(tag)) {
            return new DialogAwardRedPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 77, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGCARDREISSUE: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 224).equals(tag)) {
            return new DialogCardReissueBinding(bindingComponent, view);
          }
          // This case and several others build the message with composeWithTag rather than
          // buildWithTag. Both take the same kinds of arguments, and both paths end in the same
          // IllegalArgumentException.
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 90, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGMONEYTASK: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 235).equals(tag)) {
            return new DialogMoneyTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 190, new StringBuilder(), tag));
        }
        // Worked case: layoutId libcommon_dialog_more_gold gives code 7 and runs this branch. A
        // matching tag yields a DialogMoreGoldBinding, and any other tag throws.
        case  LAYOUT_LIBCOMMONDIALOGMOREGOLD: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 45).equals(tag)) {
            return new DialogMoreGoldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 155, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGREDPACKET: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 132).equals(tag)) {
            return new DialogRedPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 177, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGUNREDPACKET: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
            return new DialogUnRedPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 252, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 246).equals(tag)) {
            return new DialogWithdrawCashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 32, new StringBuilder(), tag));
        }
        // The binding classes built here do not repeat the constant names; code 15, for example,
        // builds HeaderBinding. When renaming, follow the switch rather than the names.
        case  LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 4).equals(tag)) {
            return new CornucopiaRuleDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 8, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 232).equals(tag)) {
            return new DialSucDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 41, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 170).equals(tag)) {
            return new GameGuideDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 23, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 223).equals(tag)) {
            return new GiftBigDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 223, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTHEADER: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 128).equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 197, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 85).equals(tag)) {
            return new LoadingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 158, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 123).equals(tag)) {
            return new LotteryRedPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 110, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 209).equals(tag)) {
            return new LotteryRedPacketSucBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 173, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 37).equals(tag)) {
            return new OpenRedPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 169, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 159).equals(tag)) {
            return new PhraseWrongTipsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 135, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 210).equals(tag)) {
            return new StageDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 122, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONINTROGUIDEDIALOG: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 129).equals(tag)) {
            return new IntroGuideDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
            return new CashProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 33, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONRENDERINNERNATIVE: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 251).equals(tag)) {
            return new RenderInnerNativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 102, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE: {
          if (app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 214).equals(tag)) {
            return new DialogPageTemplateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 178, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWTOOLBAR: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 103).equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.composeWithTag(new byte[]{}, 5, new StringBuilder(), tag));
        }
        // Last case, code 27. A case for a new layout belongs after it, with the next code.
        case  LAYOUT_LIBCOMMONVIEWUSERWALLET: {
          if (ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 183).equals(tag)) {
            return new UserWalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.format.TagMessageBuilder.buildWithTag(new byte[]{}, 157, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for unclaimed layout ids. Null tells the caller this mapper has no binding for
    // the layout.
    return null;
  }

  /**
   * Multi-root variant. Only the first view's tag is examined, and no binding is constructed for
   * any layout code.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table lookup, so the index 0 read below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, only claimed layouts have their tag checked.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A claimed layout whose first view has no tag throws here. A non-null tag passes without
      // any comparison.
      if(tag == null) {
        throw new RuntimeException(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 179));
      }
    }
    // Every other path ends here. For a non-null, non-empty array, the result is either this null
    // or the exception above.
    return null;
  }

  // Maps layout tag names to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to a layout resource id and is read only by getLayoutId. Its keys are
     * computed once by helper calls at class initialization. HashMap.put replaces the value stored
     * under an existing equal key, so keys that turn out equal keep only the last layout id put.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // InnerLayoutIdLookup is a nested static class, so this block runs on the first getLayoutId
      // call that reaches sKeys, not when the outer class loads.
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 149), app.common.lib.res.LayoutIds.libcommon_ad_render_banner_native);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 154), app.common.lib.res.LayoutIds.libcommon_dialog_award);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 224), app.common.lib.res.LayoutIds.libcommon_dialog_award_double_red_packet);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 68), app.common.lib.res.LayoutIds.libcommon_dialog_award_red_packet);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 183), app.common.lib.res.LayoutIds.libcommon_dialog_card_reissue);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 102), app.common.lib.res.LayoutIds.libcommon_dialog_money_task);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 224), app.common.lib.res.LayoutIds.libcommon_dialog_more_gold);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 60), app.common.lib.res.LayoutIds.libcommon_dialog_red_packet);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 189), app.common.lib.res.LayoutIds.libcommon_dialog_un_red_packet);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 5), app.common.lib.res.LayoutIds.libcommon_dialog_withdraw_cash);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 55), app.common.lib.res.LayoutIds.libcommon_fragment_cornucopia_rule_dialog);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 117), app.common.lib.res.LayoutIds.libcommon_fragment_dial_suc_dialog);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 183), app.common.lib.res.LayoutIds.libcommon_fragment_game_guide_dialog);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 241), app.common.lib.res.LayoutIds.libcommon_fragment_gift_big_dialog);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 157), app.common.lib.res.LayoutIds.libcommon_fragment_header);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 153), app.common.lib.res.LayoutIds.libcommon_fragment_loading_dialog);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 88), app.common.lib.res.LayoutIds.libcommon_fragment_lottery_red_packet);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 174), app.common.lib.res.LayoutIds.libcommon_fragment_lottery_red_packet_suc);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 159), app.common.lib.res.LayoutIds.libcommon_fragment_open_red_packet);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 12), app.common.lib.res.LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 55), app.common.lib.res.LayoutIds.libcommon_fragment_stage_dialolg);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 209), app.common.lib.res.LayoutIds.libcommon_intro_guide_dialog);
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 163), app.common.lib.res.LayoutIds.libcommon_layout_cash_progress);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 21), app.common.lib.res.LayoutIds.libcommon_render_inner_native);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 129), app.common.lib.res.LayoutIds.libcommon_view_dialog_page_template);
      sKeys.put(ObfuscationKeys.StringDecoder.StringDecoder.decode(new byte[]{}, 233), app.common.lib.res.LayoutIds.libcommon_view_toolbar);
      // That makes 27 puts against an initial capacity of 27. The map grows as needed, so that
      // number caps nothing.
      sKeys.put(app.util.codec.Base64KeyDecoder.decrypt2(new byte[]{}, 203), app.common.lib.res.LayoutIds.libcommon_view_user_wallet);
    }
  }
}
