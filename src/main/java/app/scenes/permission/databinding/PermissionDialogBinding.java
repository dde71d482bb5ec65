/*
 * Exposes the permission dialog's title and message texts and its ok and cancel buttons, each
 * resolved by id once in the constructor. inflate builds the layout through DataBindingUtil and
 * returns the binding mapped to it.
 */
package app.scenes.permission.databinding;

import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.vellafen.sceneslib.databinding.SceneBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of scenes_dialog_permission. */
public class PermissionDialogBinding extends SceneBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final Button okButton;
    public final Button cancelButton;

    public PermissionDialogBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        this.titleView = find(R.id.title_view);
        this.messageView = find(R.id.message_view);
        this.okButton = find(R.id.ok_button);
        this.cancelButton = find(R.id.cancel_button);
    }

    /**
     * If a parent is passed with attachToRoot false, the dialog root still takes LayoutParams from
     * that parent without being added to it.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_dialog_permission, root, attachToRoot);
    }
}
