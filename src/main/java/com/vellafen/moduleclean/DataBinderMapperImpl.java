/*
 * Maps the clean module's layout resources to their generated data-binding classes for the
 * androidx data-binding runtime. A layout resource id is first turned into a local number from 1
 * to 21 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then checks the root
 * view's tag against the string expected for that layout before constructing the matching binding.
 * LayoutIdLookup maps the other way, from a tag string to a layout resource id, for getLayoutId.
 * Both tables are filled in static initializers, so they are complete before any method can run.
 * Layouts not listed here yield null or 0, so other mappers can handle them.
 */
package com.vellafen.moduleclean;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.clean.databinding.CleanupTencentCleanHeaderBinding;
import app.module.clean.databinding.ListItem;
import app.module.clean.databinding.CleanFragment;
import app.module.clean.databinding.CleanupSortPopWindowBinding;
import app.module.clean.databinding.CleanupFragmentVideoCleanBinding;
import app.module.clean.databinding.CleanupItemJunkClassifyBinding;
import app.module.clean.databinding.CleanupTabsBinding;
import app.module.clean.databinding.ApiResponse;
import app.module.clean.databinding.AppContext;
import app.module.clean.databinding.CleanupItemMediaCatogryBinding;
import app.module.clean.databinding.ViewModelStore;
import app.module.clean.databinding.SceneInfo;
import app.module.clean.databinding.ActiveStatus;
import app.module.clean.databinding.SelectionViewHolder;
import app.module.clean.databinding.CleanupRecommendItemBinding;
import app.module.clean.databinding.LifeIndexes;
import app.module.clean.databinding.AdConfigEntry;
import app.module.clean.databinding.ConnectingViewModel;
import app.module.clean.databinding.AppComponentHolder;
import app.module.clean.databinding.CleanupItemMediaChildBinding;

/**
 * Holds no instance state; every method reads only the two static tables, so one instance can
 * serve any number of inflations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_CLEANUPACTIVITYMEDIACLEAN = 1;

  private static final int LAYOUT_CLEANUPDIALOGNORMAL = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN = 3;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN = 4;

  private static final int LAYOUT_CLEANUPFRAGMENTIMGCLEAN = 5;

  private static final int LAYOUT_CLEANUPFRAGMENTMEDIACLEAN = 6;

  private static final int LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN = 7;

  private static final int LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN = 8;

  private static final int LAYOUT_CLEANUPITEMCHILDDOCUMENT = 9;

  private static final int LAYOUT_CLEANUPITEMJUNKCLASSIFY = 10;

  private static final int LAYOUT_CLEANUPITEMMEDIACATOGRY = 11;

  private static final int LAYOUT_CLEANUPITEMMEDIACHILD = 12;

  private static final int LAYOUT_CLEANUPITEMMEDIACLEAN = 13;

  private static final int LAYOUT_CLEANUPITEMMENU = 14;

  private static final int LAYOUT_CLEANUPRECOMMENDITEM = 15;

  private static final int LAYOUT_CLEANUPSORTITEM = 16;

  private static final int LAYOUT_CLEANUPSORTPOPWINDOW = 17;

  private static final int LAYOUT_CLEANUPTABS = 18;

  private static final int LAYOUT_CLEANUPTENCENTCLEANHEADER = 19;

  private static final int LAYOUT_CLEANUPTXJUNKCONTAINER = 20;

  private static final int LAYOUT_CLEANUPTXRECONMEND = 21;

  /**
   * Key is the layout resource id and value is one of the 21 local numbers above; the capacity of
   * 21 equals the number of entries added below, so the array does not have to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one layout resource with its own local number; if two resource ids were
    // equal, the later put would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_activity_media_clean, LAYOUT_CLEANUPACTIVITYMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_dialog_normal, LAYOUT_CLEANUPDIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_fragment_document_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_fragment_document_sort_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_fragment_img_clean, LAYOUT_CLEANUPFRAGMENTIMGCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_fragment_media_clean, LAYOUT_CLEANUPFRAGMENTMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_fragment_tencent_clean, LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_fragment_video_clean, LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_item_child_document, LAYOUT_CLEANUPITEMCHILDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_item_junk_classify, LAYOUT_CLEANUPITEMJUNKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_item_media_catogry, LAYOUT_CLEANUPITEMMEDIACATOGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_item_media_child, LAYOUT_CLEANUPITEMMEDIACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_item_media_clean, LAYOUT_CLEANUPITEMMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_item_menu, LAYOUT_CLEANUPITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_recommend_item, LAYOUT_CLEANUPRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_sort_item, LAYOUT_CLEANUPSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_sort_pop_window, LAYOUT_CLEANUPSORTPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_tabs, LAYOUT_CLEANUPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_tencent_clean_header, LAYOUT_CLEANUPTENCENTCLEANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_tx_junk_container, LAYOUT_CLEANUPTXJUNKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.module.clean.Layouts.cleanup_tx_reconmend, LAYOUT_CLEANUPTXRECONMEND);
  }

  /**
   * Dependency mappers are asked about layouts this mapper returns null or 0 for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 27 is only a sizing hint; the list holds as many mappers as are added to it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; this one is in the build
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a HashMap key lookup that matches anything here, so 0, the same value
    // used for an unknown tag, is returned at once.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is turned into 0 instead of being auto-unboxed, since
    // unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for a single root view: layout id to local number, then a tag check, then
   * the constructor for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Unknown resource ids come back as 0 from SparseIntArray, so they skip the whole block and
    // reach the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of other
      // modules are never inspected here.
      final Object tag = view.getTag();
      // A root view with no tag cannot be checked against any expected value, so this case fails
      // with a RuntimeException rather than falling through to a null return.
      if(tag == null) {
        throw new RuntimeException(common.strings.StringDecoder.decode(new byte[]{}, 198));
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one; the switch covers all 21 local numbers put into INTERNAL_LAYOUT_ID_LOOKUP.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPACTIVITYMEDIACLEAN: {
          // equals is called on the expected string with the tag as the argument, so a non-String
          // tag simply compares unequal and leads to the exception below.
          if (common.strings.StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
            return new ActiveStatus(component, view);
          }
          // The message is assembled with the actual tag appended, so the failure shows which tag
          // was found on a view that was inflated for this layout.
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 104, new StringBuilder(), tag));
        }
        // Each case below has the same shape as the first: compare the tag with the string
        // expected for that layout, return that layout's binding on a match and otherwise throw
        // IllegalArgumentException with the tag in the message.
        case  LAYOUT_CLEANUPDIALOGNORMAL: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 114).equals(tag)) {
            return new app.module.clean.databinding.CleanupDialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 54, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 164).equals(tag)) {
            return new ConnectingViewModel(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 31, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 211).equals(tag)) {
            return new AdConfigEntry(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 91, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTIMGCLEAN: {
          if (common.strings.StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
            return new ApiResponse(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 215, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTMEDIACLEAN: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 46).equals(tag)) {
            return new SceneInfo(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 152, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN: {
          if (common.strings.StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
            return new ListItem(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 32, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 202).equals(tag)) {
            return new CleanupFragmentVideoCleanBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 207, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMCHILDDOCUMENT: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 28).equals(tag)) {
            return new LifeIndexes(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 23, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMJUNKCLASSIFY: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 254).equals(tag)) {
            return new CleanupItemJunkClassifyBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 37, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACATOGRY: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 248).equals(tag)) {
            return new CleanupItemMediaCatogryBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 48, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACHILD: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 251).equals(tag)) {
            return new CleanupItemMediaChildBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 70, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACLEAN: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 121).equals(tag)) {
            // The class built for a given layout comes only from this switch, so changing a
            // binding class means changing the case for its local number here.
            return new CleanFragment(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 168, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENU: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 159).equals(tag)) {
            return new AppComponentHolder(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 57, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPRECOMMENDITEM: {
          if (common.strings.StringDecoder.decode(new byte[]{}, 111).equals(tag)) {
            return new CleanupRecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 15, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTITEM: {
          if (common.strings.StringDecoder.decode(new byte[]{}, 1).equals(tag)) {
            return new SelectionViewHolder(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 215, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTPOPWINDOW: {
          if (common.strings.StringDecoder.decode(new byte[]{}, 135).equals(tag)) {
            return new CleanupSortPopWindowBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 108, new StringBuilder(), tag));
        }
        // Worked example: getDataBinder(component, view, Layouts.cleanup_tabs) finds 18 in
        // INTERNAL_LAYOUT_ID_LOOKUP, 18 is LAYOUT_CLEANUPTABS, and a view whose tag equals the
        // expected string gets a new CleanupTabsBinding.
        case  LAYOUT_CLEANUPTABS: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 97).equals(tag)) {
            return new CleanupTabsBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTENCENTCLEANHEADER: {
          if (common.strings.StringDecoder.decode(new byte[]{}, 68).equals(tag)) {
            return new CleanupTencentCleanHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 20, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXJUNKCONTAINER: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 106).equals(tag)) {
            return new ViewModelStore(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildTagMessage(new byte[]{}, 79, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXRECONMEND: {
          if (app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 175).equals(tag)) {
            return new AppContext(component, view);
          }
          throw new IllegalArgumentException(app.util.text.SpanUtils.BuilderStrings.buildMessage(new byte[]{}, 232, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the layout id is not one of this module's 21 layouts.
    return null;
  }

  /**
   * Variant for layouts whose root is made of several views; only the first view's tag is
   * consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, a result of 0 means the layout does not belong to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Throws NullPointerException if the array's first element is null, since getTag is called
      // on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 55));
      }
    }
    // After the tag check, this method returns null for every input, whether or not the layout is
    // known.
    return null;
  }

  /**
   * Returns null for every id, so no binding-resource id is turned into a name by this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse table used by getLayoutId: tag string to layout resource id, filled once when the
   * nested class is first loaded.
   */
  public static class LayoutIdLookup {
    /**
     * HashMap(21) rounds up to 32 buckets with a resize threshold of 24 at the default 0.75 load
     * factor, so the 21 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(21);

    static {
      // Each put keys one layout resource by its tag string; if two decoded keys came out equal,
      // the later put would overwrite the earlier layout and getLayoutId would return only that
      // one.
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 159), app.module.clean.Layouts.cleanup_activity_media_clean);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 187), app.module.clean.Layouts.cleanup_dialog_normal);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 1), app.module.clean.Layouts.cleanup_fragment_document_clean);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 78), app.module.clean.Layouts.cleanup_fragment_document_sort_clean);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 117), app.module.clean.Layouts.cleanup_fragment_img_clean);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 72), app.module.clean.Layouts.cleanup_fragment_media_clean);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 102), app.module.clean.Layouts.cleanup_fragment_tencent_clean);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 30), app.module.clean.Layouts.cleanup_fragment_video_clean);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 220), app.module.clean.Layouts.cleanup_item_child_document);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 58), app.module.clean.Layouts.cleanup_item_junk_classify);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 39), app.module.clean.Layouts.cleanup_item_media_catogry);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 176), app.module.clean.Layouts.cleanup_item_media_child);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 182), app.module.clean.Layouts.cleanup_item_media_clean);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 59), app.module.clean.Layouts.cleanup_item_menu);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 155), app.module.clean.Layouts.cleanup_recommend_item);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 91), app.module.clean.Layouts.cleanup_sort_item);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 6), app.module.clean.Layouts.cleanup_sort_pop_window);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 143), app.module.clean.Layouts.cleanup_tabs);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 201), app.module.clean.Layouts.cleanup_tencent_clean_header);
      tagToLayoutId.put(common.strings.StringDecoder.decode(new byte[]{}, 14), app.module.clean.Layouts.cleanup_tx_junk_container);
      tagToLayoutId.put(app.util.crypto.StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[]{}, 56), app.module.clean.Layouts.cleanup_tx_reconmend);
    }
  }
}
