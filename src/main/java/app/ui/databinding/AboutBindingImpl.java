/*
 * Data binding for the about screen: it maps the layout's views, holds an AboutInfo and copies its
 * title and version into two text views. Bit 0x1 of mDirtyFlags means the info changed and 0x2
 * means a full rebind. setInfo and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears the bits under the lock before writing the views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.binding.adapter.view.BindingAdapters;
import app.core.ui.R;
import com.vellafen.openlib.ui.about.AboutFragment;

public class AboutBindingImpl extends ProgressFrameBinding {

    /**
     * Slots 3 to 5 of the bindings array are found by these ids; slots 0 to 2 are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.customer, 5);
    }

    /**
     * Starts at -1, with all bits set, so a pending bind is reported before invalidateAll resets
     * it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the bindings array size, matching indices 0 to 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (View) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.versionText.setTag(null);
        // Registers this binding on the root view before invalidateAll schedules the first bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone stands for a full rebind, which the 0x3 mask in
            // executeBindings covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInfo(AboutFragment.AboutInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORing keeps any pending 0x2 bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setInfo arriving during a binding pass
        // re-marks the bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoOperationTitle = null;
        boolean infoShowDot = false;
        AboutFragment.AboutInfo Info = mInfo;
        int infoType = 0;
        java.lang.CharSequence infoVersion = null;

        // Either bit passes the 0x3 mask. With null info, the title and version become null and
        // infoType stays 0, so setVisible gets false; only type 1 gives true.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Info != null) {
                    // read info.operationTitle
                    infoOperationTitle = Info.operationTitle;
                    // read info.type
                    infoType = Info.getType();
                    // read info.version
                    infoVersion = Info.version;
                }

                // read (info.type) == (1)
                infoShowDot = (infoType) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, infoOperationTitle);
            BindingAdapters.setVisible(this.titleText, infoShowDot);
            TextViewBindingAdapter.setText(this.versionText, infoVersion);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
