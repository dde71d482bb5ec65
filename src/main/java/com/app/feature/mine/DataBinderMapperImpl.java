/*
 * Maps the three mine-menu layouts to their binding classes. A static table turns each layout id
 * into a local index from 1 to 3. getDataBinder checks the view's layout tag against the tag
 * expected for that index, then builds the binding. getLayoutId does the reverse, from tag to
 * layout id. Layouts not in the table yield null or 0.
 */
package com.app.feature.mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.feature.user.mine.binding.AdConfigHolder;
import app.feature.user.mine.binding.ApkMenuLayout;
import com.app.feature.mine.databinding.MineMenuItemBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binder mapper of the mine page's menu item bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray LAYOUTS = new SparseIntArray(3);

    static {
        LAYOUTS.put(R.layout.mine_item_menu, 1);
        LAYOUTS.put(R.layout.mine_item_menu_detail, 2);
        LAYOUTS.put(R.layout.mine_item_menu_apk, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so the indexes start at 1 and 0 means
        // the layout is not in the table.
        int local = LAYOUTS.get(layoutId);
        if (local == 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose view has no tag throws instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (local) {
            case 1:
                // A view from mine_item_menu tagged "layout/mine_item_menu_0" gives a
                // MineMenuItemBinding. Any other tag breaks out of the switch to the
                // IllegalArgumentException below.
                if ("layout/mine_item_menu_0".equals(tag)) return new MineMenuItemBinding(component, view);
                break;
            case 2:
                if ("layout/mine_item_menu_detail_0".equals(tag)) return new AdConfigHolder(component, view);
                break;
            // Covers index 3, the only value the table leaves after 0, 1 and 2.
            default:
                if ("layout/mine_item_menu_apk_0".equals(tag)) return new ApkMenuLayout(component, view);
                break;
        }
        throw new IllegalArgumentException("The tag for the mine menu layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for any layout given as several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/mine_item_menu_0".equals(tag)) return R.layout.mine_item_menu;
        if ("layout/mine_item_menu_detail_0".equals(tag)) return R.layout.mine_item_menu_detail;
        if ("layout/mine_item_menu_apk_0".equals(tag)) return R.layout.mine_item_menu_apk;
        // Unknown tags give 0, the same "not found" value used by LAYOUTS.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named, so every id maps to null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The empty list means this mapper names no other mapper.
        return Collections.emptyList();
    }
}
