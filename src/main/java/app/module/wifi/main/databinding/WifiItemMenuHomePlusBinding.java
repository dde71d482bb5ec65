/*
 * Binds one home menu tile, finding its icon and its name text in the tile's own root.
 */
package app.module.wifi.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a home menu scene tile (wifi_item_menu_home_plus): its icon and title. */
public class WifiItemMenuHomePlusBinding extends PlainBinding {

    public final ImageView icon;
    public final TextView title;

    public WifiItemMenuHomePlusBinding(DataBindingComponent component, View root) {
        super(root);
        icon = root.findViewById(R.id.menu_home_plus_icon);
        // The title field reads the menu_home_plus_name id, so that view must be a TextView.
        title = root.findViewById(R.id.menu_home_plus_name);
    }
}
