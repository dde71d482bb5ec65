/*
 * Binds the menu dialog's title, list and close button, and keeps the network the menu is for.
 * setInfo updates the title from that network. inflate builds the binding straight from the menu
 * layout.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiDialogMenuBinding extends PlainBinding {
    public final TextView title;
    public final RecyclerView recyclerView;
    public final View btnClose;


    public WifiDialogMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        this.title = root.findViewById(R.id.wifi_menu_title);
        this.recyclerView = root.findViewById(R.id.wifi_menu_recycler);
        this.btnClose = root.findViewById(R.id.wifi_menu_close);

        // Tagging the root lets data binding map this view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public app.network.receiver.ConnectionInfo info;

    /** The network the menu is for: its name is the title. */
    public void setInfo(app.network.receiver.ConnectionInfo info) {
        this.info = info;
        // A null info clears the title, because TextView shows setText(null) as empty text.
        title.setText(info == null ? null : info.ssid);
    }

    /**
     * DataBindingUtil builds the binding for wifi_dialog_menu, and the result is cast to this
     * class on return. The layout must therefore map to this class. With attachToRoot false, the
     * caller adds the view itself.
     */
    public static WifiDialogMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_menu, root, attachToRoot);
    }
}
