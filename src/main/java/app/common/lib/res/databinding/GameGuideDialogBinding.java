package app.common.lib.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code libcommon_fragment_game_guide_dialog}: its root (nothing in the build binds its views yet). */
public class GameGuideDialogBinding extends PlainBinding {

    public GameGuideDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
