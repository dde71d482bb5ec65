/*
 * Looks up the award dialog's gold view, countdown text and hint text by id once, in the
 * constructor, and keeps them in final fields. The static inflate builds the view tree and hands
 * its root to that constructor.
 */
package app.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_fragment_dial_suc_dialog}: the award dialog; its views are looked up by id. */
public class DialSucDialogBinding extends PlainBinding {

    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    public final TextView countdownText;
    public final TextView hintView;

    public DialSucDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        // findViewById searches the root and its descendants and returns null when the id is
        // absent, so a layout without this id leaves the field null rather than failing here.
        goldView = root.findViewById(R.id.dial_suc_gold);
        countdownText = root.findViewById(R.id.dial_suc_countdown);
        hintView = root.findViewById(R.id.dial_suc_hint);
        root.setTag(null);
        setRootTag(root);
    }

    public static DialSucDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new DialSucDialogBinding(null, inflater.inflate(R.layout.libcommon_fragment_dial_suc_dialog, root, attachToRoot));
    }
}
