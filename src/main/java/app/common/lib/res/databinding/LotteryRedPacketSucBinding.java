/*
 * Finds the opened lottery red packet's gold view, money text, ok and close buttons and countdown
 * text by id, once, in the constructor. inflate inflates the layout and passes the resulting root
 * with a null component.
 */
package app.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of {@code libcommon_fragment_lottery_red_packet_suc}: the opened lottery red packet; its views are looked up by id. */
public class LotteryRedPacketSucBinding extends PlainBinding {

    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    public final TextView tvMoney;
    public final TextView btnOk;
    public final ImageView btnClose;
    public final TextView closeView;

    public LotteryRedPacketSucBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        goldView = root.findViewById(R.id.red_packet_suc_gold);
        tvMoney = root.findViewById(R.id.red_packet_suc_money);
        btnOk = root.findViewById(R.id.red_packet_suc_ok);
        btnClose = root.findViewById(R.id.red_packet_suc_close);
        // closeView is the countdown's TextView, a different view from btnClose, which is the
        // ImageView at the close id. Code that hides or clicks the close control must choose
        // between them.
        closeView = root.findViewById(R.id.red_packet_suc_countdown);
        root.setTag(null);
        setRootTag(root);
    }

    public static LotteryRedPacketSucBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new LotteryRedPacketSucBinding(null, inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet_suc, root, attachToRoot));
    }
}
