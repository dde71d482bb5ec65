/*
 * Shows a status line built from the SSID in a MenuStateHolder, next to animation, progress and
 * list views that it only maps. The holder arrives through setMenuState, and its value field is
 * observed as local field 0, so either a new holder or a new value in that field leads to a
 * rebind. Dirty bits are 1 for the observed field, 2 for the holder and 4 for a full invalidation,
 * and executeBindings recomputes the text when any of them is set.
 */
package app.wifi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.network.receiver.ConnectionInfo;
import static app.util.codec.StringDecoder.DecodingAppender;
import app.wifi.R;
import app.wire.packet.item.MenuStateHolder;
import com.airbnb.lottie.LottieAnimationView;

public class ConnectingBinding extends ConnectingBinding2 {

    public static final SparseIntArray viewsWithIds;
    
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.connecting_lottie, 2);
        viewsWithIds.put(R.id.connecting_progress, 3);
        viewsWithIds.put(R.id.connecting_recycler, 4);
    }

    public ConnectingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private ConnectingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (LottieAnimationView) bindings[2], (TextView) bindings[1], (ProgressBar) bindings[3], (RecyclerView) bindings[4]);

        dirtyFlags = -1;

        statusTv.setTag(null);
        ConstraintLayout localLayout = (ConstraintLayout) bindings[0];
        localLayout.setTag(null);
        this.rootLayout = localLayout;

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                ObservableField<?> field = (ObservableField<?>) obj;
                // Only property id 0 on the observed field marks bit 1; other ids leave the flags
                // alone and return false.
                if (i == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;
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
            // Bit 4 forces a full rebind and replaces any pending bits.
            dirtyFlags = (4);
        }
        requestRebind();
    }

    @Override
    public void setMenuState(MenuStateHolder m) {
        this.menuState = m;
        synchronized (this) {
            dirtyFlags |= (2);
        }
        notifyPropertyChanged(9);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (0);
        }

        ObservableField<ConnectionInfo> menuStateValue = null;
        MenuStateHolder menuState1 = this.menuState;
        String stringValueLocal2 = null;
        String connectionInfoSSid = null;
        // Mask 7 covers all three bits, so any change recomputes the whole text.
        if ((dirtyFlags & 7) != 0) {


            menuStateValue = menuState1 != null ? menuState1.value : null;
            // Re-registers local field 0 on each rebind, so swapping holders moves observation to
            // the new holder's field; null is passed when there is no holder.
            updateRegistration(0, menuStateValue);


            ConnectionInfo menuStateValueGet = menuStateValue != null ? menuStateValue.get() : null;
            // read menuState.value.get().ssid
            if (menuStateValueGet != null) {
                connectionInfoSSid = menuStateValueGet.ssid;
            }

            StringBuilder builder = new StringBuilder();
            // The SSID is null when the holder, its field or the field's value is missing, and it
            // is passed to DecodingAppender that way, together with the builder.
            stringValueLocal2 = DecodingAppender.appendDecoded(new byte[]{}, 109, builder, connectionInfoSSid);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.statusTv, stringValueLocal2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the menu state reaches this binding only through
        // setMenuState.
        return false;
    }
}
