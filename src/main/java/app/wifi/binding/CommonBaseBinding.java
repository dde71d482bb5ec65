package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The base of its layout's binding: the views the code reads. */
public abstract class CommonBaseBinding extends ViewDataBinding {
    public final WifiIncludeBtnBinding includedBinding;
    public final TextView contentTv;
    public final TextView titleTv;

    public CommonBaseBinding(Object bindingComponent, View root, int localFieldCount, WifiIncludeBtnBinding includedBinding, TextView contentTv, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.contentTv = contentTv;
        this.titleTv = titleTv;
    }
}
