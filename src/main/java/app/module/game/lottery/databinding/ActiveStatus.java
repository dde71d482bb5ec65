package app.module.game.lottery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code game_lottery_fragment_dial}: its root (nothing in the build binds its views yet). */
public class ActiveStatus extends PlainBinding {

    public ActiveStatus(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
