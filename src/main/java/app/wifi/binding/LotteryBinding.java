/*
 * Maps a lottery wheel layout with a Lottie animation and a tip text view but binds no data: it
 * has no variables, no observed fields and no includes. Its dirty flag only records that a rebind
 * is due, and executeBindings just clears it. The static inflate helper inflates
 * wifi_view_float_lottery_wheel through DataBindingUtil.
 */
package app.wifi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.R;
import com.airbnb.lottie.LottieAnimationView;

public class LotteryBinding extends DialogFragmentBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lottery_wheel_lottie, 1);
        viewsWithIds.put(R.id.lottery_tip_tv, 2);
    }

    public LotteryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the tip text and slot 1 the animation; zero local fields are declared,
        // matching onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LottieAnimationView) bindings[1]);
        dirtyFlags = -1;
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
            // Bit 1 is the only flag; it just keeps hasPendingBindings true until the next rebind.
            dirtyFlags = (1);
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = (0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; the binding returned by
     * DataBindingUtil is typed as LotteryBinding.
     */
    public static LotteryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.wifi_view_float_lottery_wheel, root, attachToRoot);
    }
}
