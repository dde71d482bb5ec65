/*
 * Gathers the withdraw dialog's close icon, amount, app name and account texts, progress gauge and
 * withdraw button into final fields, filled by id lookups in the constructor. inflate produces the
 * view tree and passes its root, with a null component, to that constructor.
 */
package app.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of {@code libcommon_dialog_withdraw_cash}: the goal, the app's WeChat account, the withdraw button and the gauge. */
public class DialogWithdrawCashBinding extends PlainBinding {
    public final ImageView ivClose;
    public final TextView tvAmount;
    public final TextView tvAppName;
    public final TextView tvWechatKey;
    public final CashProgressLayout withdrawProgress;
    public final TextView btnWithdraw;

    /**
     * The constructor only finds views and sets no text. Each field holds the found view, or null
     * when the layout lacks its id, and clearing the root's tag is its only change to the tree.
     */
    public DialogWithdrawCashBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        ivClose = root.findViewById(R.id.libcommon_withdraw_close);
        tvAmount = root.findViewById(R.id.libcommon_withdraw_amount);
        tvAppName = root.findViewById(R.id.libcommon_withdraw_app_name);
        tvWechatKey = root.findViewById(R.id.libcommon_withdraw_wechat_key);
        withdrawProgress = root.findViewById(R.id.libcommon_withdraw_progress);
        btnWithdraw = root.findViewById(R.id.libcommon_withdraw_button);
        root.setTag(null);
    }

    public static DialogWithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new DialogWithdrawCashBinding(null, inflater.inflate(R.layout.libcommon_dialog_withdraw_cash, root, attachToRoot));
    }
}
