/*
 * Wraps the one-key clean landing header's root in a SceneBinding without resolving any child
 * views, so callers reach the tree only through what the base class keeps.
 */
package app.scenes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.sceneslib.databinding.SceneBinding;

/** Binding of scenes_fragment_landing_header_one_key_clean (no views are looked up). */
public class LandingHeaderOneKeyBinding extends SceneBinding {
    public LandingHeaderOneKeyBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
    }
}
