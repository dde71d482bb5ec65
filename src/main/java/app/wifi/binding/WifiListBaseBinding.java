/*
 * Abstract data-binding base for the WiFi list page. Holds its divider, an included layout's
 * holder, an ad container and a refreshable RecyclerView. A subclass supplies all the views
 * through the constructor, already found.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.databinding.AdConfigHolder;

/** The base of its layout's binding: the views the code reads. */
public abstract class WifiListBaseBinding extends ViewDataBinding {
    public final View divider;
    public final AdConfigHolder includedBinding;
    public final AdConfigHolder toolbarInclude;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public WifiListBaseBinding(Object bindingComponent, View root, int localFieldCount, View divider, AdConfigHolder includedBinding, FrameLayout adContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.includedBinding = includedBinding;
        // toolbarInclude and includedBinding are the same object, so code using either name
        // reaches one holder.
        this.toolbarInclude = includedBinding;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        // refreshLayout wraps the list for pull-to-refresh; both come from the subclass and may be
        // the same ones the layout holds.
        this.refreshLayout = refreshLayout;
    }
}
