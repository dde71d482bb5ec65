package app.module.game.lottery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

/** Binding of {@code lottery_layout_lottery_foot}: its root (nothing in the build binds its views yet). */
public class ConnectingViewModel extends PlainBinding {

    public ConnectingViewModel(DataBindingComponent bindingComponent, View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
    }
}
