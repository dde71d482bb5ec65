/*
 * Wraps the money-task dialog's close icon, money and progress texts, cash gauge and get button,
 * found by id when the binding is built. inflate creates the tree from the layout and passes it to
 * the constructor with a null component.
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

/** Binding of {@code libcommon_dialog_money_task}. */
public class DialogMoneyTaskBinding extends PlainBinding {
    public final ImageView ivClose;
    public final TextView tvMoney;
    public final TextView tvProgress;
    public final CashProgressLayout cashProgress;
    public final TextView btnGet;

    public DialogMoneyTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        ivClose = root.findViewById(R.id.libcommon_money_task_close);
        tvMoney = root.findViewById(R.id.libcommon_money_task_money);
        tvProgress = root.findViewById(R.id.libcommon_money_task_progress);
        cashProgress = root.findViewById(R.id.libcommon_money_task_cash_progress);
        btnGet = root.findViewById(R.id.libcommon_money_task_get);
        root.setTag(null);
    }

    /**
     * When attachToRoot is true and root is non-null, LayoutInflater returns root itself. The
     * lookups then run over the whole parent rather than just the inflated dialog.
     */
    public static DialogMoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new DialogMoneyTaskBinding(null, inflater.inflate(R.layout.libcommon_dialog_money_task, root, attachToRoot));
    }
}
