/*
 * Binds a home menu section title row, keeping only its text, found by menu_title_text in the
 * row's root; the field is null if the row lacks that id.
 */
package app.module.wifi.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a home menu section title (wifi_item_menu_title). */
public class WifiItemMenuTitleBinding extends PlainBinding {

    public final TextView titleView;

    public WifiItemMenuTitleBinding(DataBindingComponent component, View root) {
        super(root);
        titleView = root.findViewById(R.id.menu_title_text);
    }
}
