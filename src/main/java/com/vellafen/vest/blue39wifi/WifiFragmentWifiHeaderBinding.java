/*
 * Looks up the WiFi header's six views by id once in the constructor and keeps them as final
 * fields; the component argument is accepted, but only the root goes to PlainBinding.
 */
package com.vellafen.vest.blue39wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the home page's WiFi header (wifi_fragment_wifi_header). */
public class WifiFragmentWifiHeaderBinding extends PlainBinding {

    public final ImageView ivIcon;
    public final ImageView ivRotate;
    public final TextView tvSsid;
    public final TextView tvStatusTitle;
    public final TextView tvAction;
    public final RecyclerView rvWifi;

    public WifiFragmentWifiHeaderBinding(DataBindingComponent component, View root) {
        super(root);
        // findViewById returns null when the layout has no view with that id, so a layout that
        // lacks one of these ids leaves that field null instead of failing here.
        ivIcon = root.findViewById(R.id.iv_icon);
        ivRotate = root.findViewById(R.id.iv_rotate);
        tvSsid = root.findViewById(R.id.tv_ssid);
        tvStatusTitle = root.findViewById(R.id.tv_status_title);
        tvAction = root.findViewById(R.id.tv_action);
        rvWifi = root.findViewById(R.id.rv_wifi);
    }
}
