/*
 * Exposes the envelope test screen's single frame container, which find looks up by id when the
 * binding is built, as the one view callers reach.
 */
package com.feature.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_activity_envelope_test. */
public class ScenesActivityEnvelopeTestBinding extends SceneBinding {
    public final FrameLayout container;

    public ScenesActivityEnvelopeTestBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.container = find(R.id.scenes_envelope_container);
    }
}
