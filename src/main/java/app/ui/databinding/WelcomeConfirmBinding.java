/*
 * Builds the consent-confirm dialog's binding: mapBindings fills a 4-slot array by the ids in
 * sViewsWithIds, and the private constructor casts slots 1 to 3 to the three text views. The
 * public constructor only runs that mapping before delegating, and inflate routes through
 * DataBindingUtil.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.wpandroideb.lictsalloy.vs.R;

import app.databinding.PlainBinding;

/** Binding of the dialog that asks again after the consent was declined (open_welcome_confirm). */
public class WelcomeConfirmBinding extends PlainBinding {

    /**
     * Ids map to slots 1 to 3; slot 0 has no id entry here and no field reads it, which is why the
     * array size below is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.welcome_confirm_message, 1);
        sViewsWithIds.put(R.id.welcome_confirm_positive, 2);
        sViewsWithIds.put(R.id.welcome_confirm_negative, 3);
    }

    public final TextView messageText;
    public final TextView positiveButton;
    public final TextView negativeButton;

    public WelcomeConfirmBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 4 slots cover indexes 0 to 3, so the highest id slot, 3, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WelcomeConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view type of the id given this slot in sViewsWithIds.
        this.messageText = (TextView) bindings[1];
        this.positiveButton = (TextView) bindings[2];
        this.negativeButton = (TextView) bindings[3];
        setRootTag(root);
    }

    /**
     * Goes through DataBindingUtil rather than the constructor, so the binding for
     * open_welcome_confirm comes from the registered binder mapper.
     */
    public static WelcomeConfirmBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_welcome_confirm, root, attachToRoot);
    }
}
