/*
 * Binds one row of the WiFi menu: its icon and title. Each is looked up once by id under the row's
 * root, and the root is tagged with the binding.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiItemDialogMenuBinding extends PlainBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;


    public WifiItemDialogMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        this.ivIcon = root.findViewById(R.id.wifi_menu_item_icon);
        this.tvTitle = root.findViewById(R.id.wifi_menu_item_title);

        // The tag lets data binding return this binding when given the row's root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
}
