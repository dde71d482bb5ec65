/*
 * Holds the views of the hotspot share screen, each looked up once in the constructor through the
 * inherited find and kept as a final field.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_layout_ap_share, the hotspot share screen. */
public class WifiApBinding extends SceneBinding {
    public final Toolbar toolbar;
    public final SceneStatusBar headerBinding;
    public final LottieAnimationView lottie;
    public final RecyclerView recyclerView;

    public WifiApBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.toolbar = find(R.id.toolbar);
        // The header is not kept as a bare view: a SceneStatusBar is built around the
        // header_layout view, and ApStateObserver reads its statusText and root.
        this.headerBinding = new SceneStatusBar(find(R.id.header_layout));
        this.lottie = find(R.id.lottie_view);
        this.recyclerView = find(R.id.recycler_view);
    }
}
