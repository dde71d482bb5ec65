/*
 * Maps the kits_item_tab layout to its generated binding. A layout id is turned into a local
 * number through a lookup table, the root view's tag is checked, and the binding is built; any
 * other layout gives null.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.ui.tab.R;
import app.ui.tab.databinding.KitsItemTabBinding;

/** The kits module's binder mapper: the tab view layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_KITSITEMTAB = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kits_item_tab, LAYOUT_KITSITEMTAB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that is not in the table, and 0 matches no local
        // number, so unknown layouts fall through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId == LAYOUT_KITSITEMTAB) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding is built only from a view whose tag names this layout. A view with no
            // tag has already thrown above; a view with any other tag throws below.
            if ("layout/kits_item_tab_0".equals(tag)) {
                return new KitsItemTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for kits_item_tab is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the lookup, from tag to layout id, and it gives 0 for any other
        // tag.
        return "layout/kits_item_tab_0".equals(tag) ? R.layout.kits_item_tab : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
