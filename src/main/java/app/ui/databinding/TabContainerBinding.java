/*
 * Looks up the tab container's views by id with findViewById, without DataBindingUtil or an
 * id-to-slot map. The constructor is private, so inflate is the only way to build one.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a main-screen tab's page container (tab_container): the page, its load state and the tab's indicator. */
public class TabContainerBinding extends PlainBinding {

    public final FrameLayout fragmentContainer;
    public final View stateLayout;
    public final ProgressBar loadingView;
    public final TextView messageText;
    public final View indicatorView;

    private TabContainerBinding(View root) {
        super(root);
        // findViewById returns null for an id the view tree lacks, and the field then stays null.
        fragmentContainer = root.findViewById(R.id.tab_container_fragments);
        stateLayout = root.findViewById(R.id.tab_container_state);
        loadingView = root.findViewById(R.id.tab_container_loading);
        messageText = root.findViewById(R.id.tab_container_message);
        indicatorView = root.findViewById(R.id.tab_container_indicator);
    }

    public static TabContainerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater returns the parent rather than the inflated view,
        // so the binding's root and every lookup start from that parent.
        return new TabContainerBinding(inflater.inflate(R.layout.tab_container, root, attachToRoot));
    }
}
