/*
 * Maps layout resource ids to data-binding objects for thirteen layouts. INTERNAL_LAYOUT_ID_LOOKUP
 * turns each LayoutIds id into a local code from 1 to 13. getDataBinder switches on that code,
 * compares the root view's tag with an expected string, and builds the matching binding class from
 * the component and view. LayoutIdLookup works the other way, from a tag string to a layout id,
 * for getLayoutId. collectDependencies returns the mappers of three other modules.
 */
package com.vellafen.gallery;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static app.util.codec.StringDecoder.Base64KeyDecoder;
import app.util.text.SpanUtils;

public class DataBinderMapperImpl extends DataBinderMapper{
   /**
    * Local codes run from 1 to 13 and must stay positive and distinct, because getDataBinder reads
    * 0 as a layout this mapper does not own and picks its switch case by code.
    */
   private static final int LAYOUT_CLEANUPXACTIVITYGALLERY = 1;
  private static final int LAYOUT_CLEANUPXACTIVITYPREVIEW = 2;
  private static final int LAYOUT_CLEANUPXACTIVITYRECYLED = 3;
  private static final int LAYOUT_CLEANUPXDIALOGALBUM = 4;
  private static final int LAYOUT_CLEANUPXDIALOGALBUMGUIDE = 5;
  private static final int LAYOUT_CLEANUPXDIALOGRECYLEDCONFIRM = 6;
  private static final int LAYOUT_CLEANUPXDIALOGVIDEO = 7;
  private static final int LAYOUT_CLEANUPXFRAGMENTRECYLED = 8;
  private static final int LAYOUT_CLEANUPXGALLERYNATIVERENDER = 9;
  private static final int LAYOUT_CLEANUPXITEMBUCKET = 10;
  private static final int LAYOUT_CLEANUPXITEMGALLERY = 11;
  private static final int LAYOUT_CLEANUPXITEMGALLERYPREVIEW = 12;
  private static final int LAYOUT_CLEANUPXITEMRECYLED = 13;
  /**
   * SparseIntArray.get returns 0 for an absent key, so codes start at 1 and 0 means "not ours".
   * The capacity of 13 matches the number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
  static {
      // Filled once when the class loads, before any method can read it. For example,
      // cleanupx_activity_preview maps to 2, and getDataBinder then takes the
      // LAYOUT_CLEANUPXACTIVITYPREVIEW case.
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_activity_gallery, LAYOUT_CLEANUPXACTIVITYGALLERY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_activity_preview, LAYOUT_CLEANUPXACTIVITYPREVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_activity_recycled, LAYOUT_CLEANUPXACTIVITYRECYLED);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_dialog_album, LAYOUT_CLEANUPXDIALOGALBUM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_dialog_album_guide, LAYOUT_CLEANUPXDIALOGALBUMGUIDE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUPXDIALOGRECYLEDCONFIRM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_dialog_video, LAYOUT_CLEANUPXDIALOGVIDEO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_fragment_recycled, LAYOUT_CLEANUPXFRAGMENTRECYLED);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_gallery_native_render, LAYOUT_CLEANUPXGALLERYNATIVERENDER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_item_bucket, LAYOUT_CLEANUPXITEMBUCKET);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_item_gallery, LAYOUT_CLEANUPXITEMGALLERY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_item_gallery_preview, LAYOUT_CLEANUPXITEMGALLERYPREVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(app.gallery.ui.LayoutIds.cleanupx_item_recycled, LAYOUT_CLEANUPXITEMRECYLED);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 17 is only an initial capacity; the list ends up with three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; these are the ones in the build
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    // Each call builds a new list holding new mapper instances.
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching the map; 0 is the "no layout known" result here.
    if(tag == null) {
      return 0;
    }
    // A known tag gives the LayoutIds resource id, not the local code. An unknown tag gives null,
    // which becomes 0 instead of failing on unboxing.
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, skips the switch, and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag picks which binding class is built. A missing tag throws instead of returning
      // null, so a layout this mapper owns is never reported as unknown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 46));
      }
      // Each case calls equals on the expected string with the tag as argument, so a tag that is
      // not an equal String never matches. The case then throws IllegalArgumentException with a
      // message built from the tag.
      switch(localizedLayoutId) {
        // Example: the id cleanupx_activity_gallery becomes code 1 and lands here. If the tag
        // equals the decoded string, an ActiveStatus binding is returned.
        case  LAYOUT_CLEANUPXACTIVITYGALLERY: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 233).equals(tag)) {
            return new app.gallery.ui.binding.ActiveStatus(component, view);
          }
          // Throwing here rather than breaking out keeps a tag mismatch separate from an unknown
          // layout id, which returns null.
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 197, new StringBuilder(), tag));
        }
        // Every later case follows the same pattern: compare with its own expected string, then
        // construct one binding class or throw.
        case  LAYOUT_CLEANUPXACTIVITYPREVIEW: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 67).equals(tag)) {
            return new app.gallery.ui.binding.ActivityPreview(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTagAt(new byte[]{}, 15, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXACTIVITYRECYLED: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 183).equals(tag)) {
            return new app.gallery.ui.binding.ConnectingViewModel(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 89, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGALBUM: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 79).equals(tag)) {
            return new app.gallery.ui.binding.AdConfigEntry(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 146, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGALBUMGUIDE: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 43).equals(tag)) {
            return new app.gallery.ui.binding.ApiResponse(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTagAt(new byte[]{}, 178, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGRECYLEDCONFIRM: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            return new app.gallery.ui.binding.SceneInfo(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 63, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXDIALOGVIDEO: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 108).equals(tag)) {
            return new app.gallery.ui.binding.ListItem(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 25, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXFRAGMENTRECYLED: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 137).equals(tag)) {
            return new app.gallery.ui.binding.RecycledFragment(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 118, new StringBuilder(), tag));
        }
        // The strings here come from Base64KeyDecoder.decrypt2 while some other cases use
        // shared.strings.StringDecoder.decode; each case compares against whichever string its
        // call returns.
        case  LAYOUT_CLEANUPXGALLERYNATIVERENDER: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 40).equals(tag)) {
            return new app.gallery.ui.binding.LifeIndexes(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTagAt(new byte[]{}, 184, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMBUCKET: {
          if(Base64KeyDecoder.decrypt2(new byte[]{}, 87).equals(tag)) {
            return new app.gallery.ui.binding.BucketItem(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 234, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMGALLERY: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 245).equals(tag)) {
            return new app.gallery.ui.binding.GalleryItem(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTagAt(new byte[]{}, 87, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPXITEMGALLERYPREVIEW: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 107).equals(tag)) {
            return new app.gallery.ui.binding.GalleryPreviewItem(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTag(new byte[]{}, 78, new StringBuilder(), tag));
        }
        // Last entry in the table. A new layout needs a code constant, a table entry, a case here
        // and a LayoutIdLookup key.
        case  LAYOUT_CLEANUPXITEMRECYLED: {
          if(shared.strings.StringDecoder.decode(new byte[]{}, 50).equals(tag)) {
            return new app.gallery.ui.binding.CleanFragment(component, view);
          }
          throw new IllegalArgumentException(SpanUtils.BuilderStrings.describeTagAt(new byte[]{}, 64, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP; the caller gets null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early so that views[0] below never hits a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64KeyDecoder.decrypt2(new byte[]{}, 176));
      }
      // The switch has no cases, so any known id whose first view has a tag goes on to return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; this mapper names no BR fields.
    return null;
  }

  /**
   * Kept in its own nested class, so the map is built on the first access to LayoutIdLookup, such
   * as the first getLayoutId call, and not when the outer class loads.
   */
  public static class LayoutIdLookup {
    /**
     * Holds 13 entries, each a tag string from one of the two decoders paired with a LayoutIds
     * resource id. Two equal keys would keep only the later id.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(13);
    static {
      // The keys are compared with HashMap equality, so getLayoutId finds a layout only when its
      // tag exactly equals the string returned here.
      idsByName.put(Base64KeyDecoder.decrypt2(new byte[]{}, 125), app.gallery.ui.LayoutIds.cleanupx_activity_gallery);
      idsByName.put(Base64KeyDecoder.decrypt2(new byte[]{}, 25), app.gallery.ui.LayoutIds.cleanupx_activity_preview);
      idsByName.put(shared.strings.StringDecoder.decode(new byte[]{}, 37), app.gallery.ui.LayoutIds.cleanupx_activity_recycled);
      idsByName.put(shared.strings.StringDecoder.decode(new byte[]{}, 153), app.gallery.ui.LayoutIds.cleanupx_dialog_album);
      idsByName.put(shared.strings.StringDecoder.decode(new byte[]{}, 247), app.gallery.ui.LayoutIds.cleanupx_dialog_album_guide);
      idsByName.put(Base64KeyDecoder.decrypt2(new byte[]{}, 158), app.gallery.ui.LayoutIds.cleanupx_dialog_recycled_confirm);
      idsByName.put(shared.strings.StringDecoder.decode(new byte[]{}, 147), app.gallery.ui.LayoutIds.cleanupx_dialog_video);
      idsByName.put(Base64KeyDecoder.decrypt2(new byte[]{}, 60), app.gallery.ui.LayoutIds.cleanupx_fragment_recycled);
      idsByName.put(Base64KeyDecoder.decrypt2(new byte[]{}, 44), app.gallery.ui.LayoutIds.cleanupx_gallery_native_render);
      idsByName.put(shared.strings.StringDecoder.decode(new byte[]{}, 127), app.gallery.ui.LayoutIds.cleanupx_item_bucket);
      idsByName.put(Base64KeyDecoder.decrypt2(new byte[]{}, 83), app.gallery.ui.LayoutIds.cleanupx_item_gallery);
      idsByName.put(shared.strings.StringDecoder.decode(new byte[]{}, 4), app.gallery.ui.LayoutIds.cleanupx_item_gallery_preview);
      // Last entry; it lines up with the last case in getDataBinder, and any new layout added
      // there needs a matching key here.
      idsByName.put(Base64KeyDecoder.decrypt2(new byte[]{}, 37), app.gallery.ui.LayoutIds.cleanupx_item_recycled);
    }
  }
}
