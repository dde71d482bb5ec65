/*
 * Binds a two-button bar: a primary and a secondary text button with a divider. Each is looked up
 * once by id under the root, and the root is tagged with the binding.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiIncludeBtnBinding extends PlainBinding {
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final View divider;

    public WifiIncludeBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        this.primaryButton = root.findViewById(R.id.wifi_btn_primary);
        this.secondaryButton = root.findViewById(R.id.wifi_btn_secondary);
        // Uses the shared id divider rather than a wifi_ id, so findViewById returns the first
        // view with that id under the root.
        this.divider = root.findViewById(R.id.divider);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
}
