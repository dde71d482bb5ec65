/*
 * Resolves a data-binding object for one layout of this module and passes every other layout on to
 * the mappers it lists as dependencies. getDataBinder maps a layout resource id through layoutIds
 * to a local index. It then checks that the root view's tag equals a decoded string before it
 * builds ActiveStatus. KeyLayoutMap and getLayoutId run the other way, from a tag string to the
 * layout resource id.
 */
package com.tz.dln.h5play;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.feature.h5.generated.binding.ActiveStatus;
import core.feature.h5.generated.H5LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in the binder lookup.
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(H5LayoutIds.layout_h5_draw_ep, 1);
    }

    /**
     * Static table from a tag string to its layout resource id, filled once when the class is
     * first used.
     */
    public static class KeyLayoutMap {

        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<String, Integer>(1);

        static {
            keyToLayoutId.put(StringDecoder.decrypt(new byte[]{}, 37), H5LayoutIds.layout_h5_draw_ep);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list with new mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; these are the ones in the build
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every id gives null, so no binding-variable names are resolved here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0, which means no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = KeyLayoutMap.keyToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unregistered layout skips the
        // block and returns null, leaving it to another mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout must have a tag on its root view; a missing tag throws rather
            // than returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 69));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only an exact string match builds the binding; any other tag throws
                    // IllegalArgumentException with a message built from that tag.
                    if(StringDecoder.decrypt(new byte[]{}, 190).equals(tag)) {
                        return new ActiveStatus(component, view);
                    }
                    throw new IllegalArgumentException(core.util.messages.format.MessageDecoder.decryptWithBuilder(new byte[]{}, 40, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The || chain returns null for a null or empty array, an unregistered layout or a tagged
        // first view, so only a registered layout whose first view has no tag reaches the throw.
        if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 15));
    }
}
