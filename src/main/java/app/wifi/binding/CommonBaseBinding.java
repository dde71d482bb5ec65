/*
 * Declares the data-binding base for wifi_dialog_common, whose fields are fixed at construction;
 * inflate returns the binding DataBindingUtil creates for that layout.
 */
package app.wifi.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** The base of the confirm dialog's binding (wifi_dialog_common): title, message and the two buttons. */
public abstract class CommonBaseBinding extends ViewDataBinding {
    public final WifiIncludeBtnBinding includedBinding;
    /**
     * Holds the same object as includedBinding, set from the one constructor argument, so both
     * names reach one nested button binding.
     */
    public final WifiIncludeBtnBinding actionButtons;
    public final TextView message;
    public final TextView title;

    public CommonBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             WifiIncludeBtnBinding includedBinding, TextView message, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.actionButtons = includedBinding;
        this.message = message;
        this.title = title;
    }

    /**
     * With attachToRoot true the inflated view is added to root; the result is typed as this
     * class, so the layout's generated binding must extend it.
     */
    public static CommonBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_common, root, attachToRoot);
    }
}
