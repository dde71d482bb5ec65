/*
 * Looks up the closed lottery red packet's award button, close icon, reward text and message by
 * id. Four ids fill six fields because two pairs of fields share an id. inflate creates the layout
 * and passes its root to the constructor.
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

/** Binding of {@code libcommon_fragment_lottery_red_packet}: the closed lottery red packet; its views are looked up by id. */
public class LotteryRedPacketBinding extends PlainBinding {

    public final TextView btnAward;
    public final TextView awardButton;
    public final ImageView btnClose;
    public final ImageView closeView;
    public final TextView tvReward;
    public final TextView messageView;

    public LotteryRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        // btnAward and awardButton, like btnClose and closeView below, are found with the same id
        // and so are the same view. Text, visibility or listeners set through one name are seen
        // through the other.
        btnAward = root.findViewById(R.id.lottery_red_packet_award);
        awardButton = root.findViewById(R.id.lottery_red_packet_award);
        btnClose = root.findViewById(R.id.lottery_red_packet_close);
        closeView = root.findViewById(R.id.lottery_red_packet_close);
        tvReward = root.findViewById(R.id.lottery_red_packet_reward);
        messageView = root.findViewById(R.id.lottery_red_packet_message);
        root.setTag(null);
        setRootTag(root);
    }

    public static LotteryRedPacketBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new LotteryRedPacketBinding(null, inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet, root, attachToRoot));
    }
}
