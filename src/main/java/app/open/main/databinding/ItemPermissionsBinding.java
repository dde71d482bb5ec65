/*
 * Binds one permission row from a LinkSpec. setItem stores the item, sets the single dirty bit and
 * asks for a rebind; executeBindings then clears the flag and copies the item's kind, title and
 * url into the icon and the two texts. No variable id or observed field is handled, so setItem is
 * the only way to change what the row shows.
 */
package app.open.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.welcome.dialog.LinkSpec;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a permission row of the consent dialog (open_item_permissions): icon, name, what it is for. */
public class ItemPermissionsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each layout id maps to a slot in the array mapBindings fills; slot 0 is left for the
        // root, so the array is sized 4 in the constructor.
        sViewsWithIds.put(R.id.permission_icon, 1);
        sViewsWithIds.put(R.id.permission_name, 2);
        sViewsWithIds.put(R.id.permission_desc, 3);
    }

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView descText;

    @Nullable
    private LinkSpec mItem;

    /**
     * Starts at -1 so every bit is set: the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemPermissionsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemPermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData or observable fields are watched, which is why onFieldChange
        // never acts.
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.descText = (TextView) bindings[3];
        setRootTag(root);
        // Schedules a first rebind, so the views are filled as soon as an item is set.
        invalidateAll();
    }

    public static ItemPermissionsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_item_permissions, root, attachToRoot);
    }

    public void setItem(@Nullable LinkSpec item) {
        this.mItem = item;
        // The flags are read and cleared under the same lock in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the item cannot be set through the generic variable path;
        // callers use setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the item is read, so a setItem arriving during the bind
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        LinkSpec item = mItem;
        // With no item the views keep what they showed before; they are not cleared.
        if (item == null) {
            return;
        }
        // A kind of 0 clears the icon; any other kind is used as a drawable resource id.
        if (item.getKind() != 0) {
            iconView.setImageResource(item.getKind());
        } else {
            iconView.setImageDrawable(null);
        }
        nameText.setText(item.getTitle());
        descText.setText(item.getUrl());
    }
}
