/*
 * Binds a row showing one ConnectionInfo: its SSID, a content text whose wording and color depend
 * on the connected flag, and view visibilities driven by connected and metered. setInfo stores the
 * item and marks bit 1, invalidateAll marks bit 2, and executeBindings recomputes every view when
 * either bit is set. No field is observed, so a later change inside the same ConnectionInfo stays
 * unseen until setInfo or invalidateAll is called again.
 */
package app.wifi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.network.receiver.ConnectionInfo;
import app.wifi.R;
import app.util.codec.StringDecoder;

public class WifiInfoItemBinding extends WifiInfoBinding {

    public static final SparseIntArray viewsWithIds;
    
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_wifi_info_iv, 4);
        viewsWithIds.put(R.id.item_wifi_info_more_iv, 5);
    }

    public WifiInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private WifiInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3], (TextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[1]);

        dirtyFlags = -1;

        titleTv.setTag(null);
        contentTv.setTag(null);
        ssidTv.setTag(null);
        ConstraintLayout localLayout = (ConstraintLayout) bindings[0];
        localLayout.setTag(null);
        this.rootLayout = localLayout;

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (2);
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }


    @Override
    public void setInfo(ConnectionInfo bean) {
        // The item is stored before bit 1 is set, so the scheduled rebind reads it; observers of
        // property id 26 are notified.
        this.info = bean;
        synchronized (this) {
            dirtyFlags |= (1);
        }
        notifyPropertyChanged(26);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared together under the lock, so bits set by a
            // concurrent setInfo go to the next pass.
            this.dirtyFlags = (0);
        }


        ConnectionInfo info1 = this.info;
        int textColorLocal0 = 0;
        int view_goneLocal1 = 0;
        int meteredVisibility = 0;
        String stringValueLocal2 = null;
        String stringInfoSSid = null;
        if ((dirtyFlags & 3) != 0) {
            boolean connected = false;
            boolean metered = false;
            // With a null info, the SSID stays null and both flags stay false, so the row shows
            // the disconnected, unmetered state.
            if (info1 != null) {
                // read info.ssid
                stringInfoSSid = info1.ssid;
                // read info.connected
                connected = info1.connected;
                // read info.metered
                metered = info1.metered;
            }
            if ((dirtyFlags & 3) != 0) {
                if (metered) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (connected) {
                    dirtyFlags |= (8) | 32 | 512;
                } else {
                    dirtyFlags |= (4) | 16 | 256;
                }
            }

            // Example: connected true with metered false makes titleTv VISIBLE and contentTv GONE,
            // with the connected color and the string from decode(…, 227); connected false with
            // metered true makes titleTv GONE and contentTv VISIBLE, with the other color and
            // string.
            meteredVisibility = metered ? View.VISIBLE : View.GONE;
            textColorLocal0 = connected ? R.color.WifiColorInfoConnectedText : R.color.WifiColorInfoDirectConnectText;
            stringValueLocal2 = connected ? StringDecoder.decode(new byte[]{}, 227)
                    : StringDecoder.decode(new byte[]{}, 233);
            view_goneLocal1 = connected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.titleTv.setVisibility(view_goneLocal1);
            TextViewBindingAdapter.setText(this.contentTv, stringValueLocal2);
            // getColorFromResource turns the chosen color resource id into a color using the
            // content view's context.
            this.contentTv.setTextColor(getColorFromResource(this.contentTv, textColorLocal0));
            this.contentTv.setVisibility(meteredVisibility);
            TextViewBindingAdapter.setText(this.ssidTv, stringInfoSSid);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
