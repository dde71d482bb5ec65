package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiItemWifiInfoMoreBinding extends PlainBinding {


    public WifiItemWifiInfoMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(root);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
}
