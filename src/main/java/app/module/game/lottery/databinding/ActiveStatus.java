package app.module.game.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlainBinding;
import app.lottery.viewmodel.LotteryViewModel;
import cn.wpandroideb.lictsalloy.vs.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotterySwitchView;

/**
 * Binding of {@code game_lottery_fragment_dial}: the page's root, close button, flying gold and wallet, and its
 * two parts as the page reads them: the dial ({@code includeDial}, also read as {@code spinLayout}) and the top
 * with the gold target ({@code includeTop.layoutGold.ivTarget}).
 */
public class ActiveStatus extends PlainBinding {
    public final FrameLayout rlRoot;
    public final ImageView ivClose;
    public final ImageView ivLight;
    public final ImageView flyImage;
    public final CommonUserWalletView walletView;
    public final Dial includeDial;
    public final Dial spinLayout;
    public final Top includeTop;
    private LotteryViewModel viewModel;

    public ActiveStatus(DataBindingComponent bindingComponent, View root) {
        super(root);
        rlRoot = root.findViewById(R.id.lottery_dial_root);
        ivClose = root.findViewById(R.id.lottery_dial_close);
        ivLight = root.findViewById(R.id.lottery_dial_light);
        flyImage = ivLight;
        walletView = root.findViewById(R.id.lottery_dial_wallet);
        includeDial = new Dial(root);
        spinLayout = includeDial;
        includeTop = new Top(walletView);
        root.setTag(null);
        setRootTag(root);
    }

    public static ActiveStatus inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ActiveStatus(null, inflater.inflate(R.layout.game_lottery_fragment_dial, root, attachToRoot));
    }

    public void setViewModel(LotteryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public LotteryViewModel getViewModel() {
        return viewModel;
    }

    /** The wheel, its spin button and hint, spins left with the auto switch, the stage list and the banner frame. */
    public static class Dial {
        public final ImageView ivPrize;
        public final ImageView btnSpin;
        public final ImageView spinButton;
        public final TextView spinHint;
        public final LotterySwitchView residue;
        public final RecyclerView rvAwards;
        public final FrameLayout flRoot;

        Dial(View root) {
            ivPrize = root.findViewById(R.id.lottery_dial_prize);
            btnSpin = root.findViewById(R.id.lottery_dial_spin);
            spinButton = btnSpin;
            spinHint = root.findViewById(R.id.lottery_dial_spin_hint);
            residue = root.findViewById(R.id.lottery_dial_residue);
            rvAwards = root.findViewById(R.id.lottery_dial_awards);
            flRoot = root.findViewById(R.id.lottery_dial_banner);
        }
    }

    /** The top: the wallet, where the flying gold lands. */
    public static class Top {
        public final Gold layoutGold;

        Top(View target) {
            layoutGold = new Gold(target);
        }
    }

    public static class Gold {
        public final View ivTarget;

        Gold(View target) {
            ivTarget = target;
        }
    }
}
