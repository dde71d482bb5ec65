/*
 * Binds the red packet dialog. The constructor finds the close icon, amount, money text, cash
 * gauge, max text and confirm button by id, and inflate creates the layout and feeds its root to
 * the constructor.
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

/** Binding of {@code libcommon_dialog_red_packet}; the counting money is read as tvMoney and as tvAward. */
public class DialogRedPacketBinding extends PlainBinding {
    public final ImageView ivClose;
    public final TextView tvAmount;
    public final TextView tvMoney;
    public final TextView tvAward;
    public final CashProgressLayout cashProgress;
    public final TextView tvMax;
    public final TextView btnConfirm;

    public DialogRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        ivClose = root.findViewById(R.id.libcommon_red_packet_close);
        tvAmount = root.findViewById(R.id.libcommon_red_packet_amount);
        tvMoney = root.findViewById(R.id.libcommon_red_packet_money);
        // tvAward is not looked up on its own: it is the same TextView object as tvMoney. Text or
        // a listener set through one name shows through the other, and the layout needs no
        // separate id for it.
        tvAward = tvMoney;
        cashProgress = root.findViewById(R.id.libcommon_red_packet_cash_progress);
        tvMax = root.findViewById(R.id.libcommon_red_packet_max);
        btnConfirm = root.findViewById(R.id.libcommon_red_packet_confirm);
        root.setTag(null);
    }

    public static DialogRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new DialogRedPacketBinding(null, inflater.inflate(R.layout.libcommon_dialog_red_packet, root, attachToRoot));
    }
}
