/*
 * Holds the password dialog's views and the dialog fragment that owns them. The constructor looks
 * up the input, visibility toggle, error text and two buttons once by id under the root. It then
 * tags the root with this binding. The fragment field is filled in afterwards through setFragment.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of its layout: the views that the code looks up. */
public class WifiDialogInputPasswordBinding extends PlainBinding {
    public final EditText passwordInput;
    public final ImageView visibilityToggle;
    public final TextView errorText;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public WifiDialogInputPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        // findViewById returns null when the layout has no view with that id, so each field is
        // null if its id is missing.
        this.passwordInput = root.findViewById(R.id.wifi_password_input);
        this.visibilityToggle = root.findViewById(R.id.wifi_password_visibility);
        this.errorText = root.findViewById(R.id.wifi_password_error);
        this.cancelButton = root.findViewById(R.id.wifi_password_cancel);
        this.confirmButton = root.findViewById(R.id.wifi_password_confirm);
        // Data binding's getBinding reads this tag, so a later lookup from the root view finds
        // this same instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /**
     * Stays null until setFragment is called; the constructor never sets it.
     */
    public app.wifi.dialog.password.WifiPasswordDialog fragment;

    public void setFragment(app.wifi.dialog.password.WifiPasswordDialog fragment) {
        this.fragment = fragment;
    }
}
