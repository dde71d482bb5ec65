/*
 * Finds the tile's three views by id when constructed and keeps them as final fields. The entry is
 * held separately and only stored by setItem, never copied into the views here.
 */
package com.vellafen.vest.blue39wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.cache.model.UpdateInfo;
import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a home menu tile (wifi_item_menu_home): its icon, name and description, and the entry it shows. */
public class WifiItemMenuHomeBinding extends PlainBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final TextView subtitleView;
    /**
     * Public and not final, so setItem or a direct write can replace it; it stays null until one
     * of them runs.
     */
    public UpdateInfo item;

    public WifiItemMenuHomeBinding(DataBindingComponent component, View root) {
        super(root);
        iconView = root.findViewById(R.id.menu_home_icon);
        nameText = root.findViewById(R.id.menu_home_name);
        subtitleView = root.findViewById(R.id.menu_home_subtitle);
    }

    public void setItem(UpdateInfo item) {
        this.item = item;
    }
}
