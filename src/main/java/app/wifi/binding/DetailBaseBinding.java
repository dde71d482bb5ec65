package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.databinding.AdConfigHolder;

/** The base of its layout's binding: the views the code reads. */
public abstract class DetailBaseBinding extends ViewDataBinding {
    public final Button detailBtn;
    public final RecyclerView recyclerView;
    public final View divider;
    public final AdConfigHolder includedBinding;

    public DetailBaseBinding(Object bindingComponent, View root, int localFieldCount, Button detailBtn, RecyclerView recyclerView, View divider, AdConfigHolder includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.detailBtn = detailBtn;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.includedBinding = includedBinding;
    }

    // The detail page reads the title bar and the button under these names
    public AdConfigHolder getHeader() {
        return includedBinding;
    }

    public Button getActionButton() {
        return detailBtn;
    }
}
