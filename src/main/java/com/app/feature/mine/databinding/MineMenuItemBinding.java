/*
 * Binds one menu entry's views to a ContentItem. The views are found once through the id map when
 * the binding is built. setItem marks the binding dirty and asks for a rebind, after which
 * executeBindings writes the item's label into the title. Only the title is driven by the item;
 * the icon and animation views are left for callers to fill.
 */
package com.app.feature.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.wechat.model.ContentItem;
import cn.wpandroideb.lictsalloy.vs.R;

import app.databinding.PlainBinding;

/** Binding of {@code mine_item_menu}: the entry's icon or animation, and its title from {@link #item}. */
public class MineMenuItemBinding extends PlainBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the three views take slots 1 to 3, which the private constructor casts in that order.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts true, so the first pass writes the title even before setItem is called.
     */
    private boolean dirty = true;

    static {
        viewIdMap.put(R.id.mine_menu_icon, 1);
        viewIdMap.put(R.id.mine_menu_anim, 2);
        viewIdMap.put(R.id.mine_menu_title, 3);
    }

    public final ImageView iconImage;
    public final LottieAnimationView animationView;
    public final TextView title;
    private ContentItem item;

    public MineMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private MineMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.iconImage = (ImageView) bindings[1];
        this.animationView = (LottieAnimationView) bindings[2];
        this.title = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(ContentItem item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    public ContentItem getItem() {
        return item;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item clears the title instead of leaving an older label in place.
        title.setText(item == null ? null : item.getLabel());
    }
}
