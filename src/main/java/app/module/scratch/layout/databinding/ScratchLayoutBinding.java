/*
 * Binds the scratch card itself: its root is kept as contentLayout, five views are found by id,
 * two of them also exposed under second names, and an AwardViewModel can be attached.
 */
package app.module.scratch.layout.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;
import game.award.viewmodel.AwardViewModel;

/**
 * Binding of {@code scratch_layout_mirorio}: the marquee, the card's lottie and coin, the auto box and the
 * scratch button (read as btnScratch and scratchButton; the coin as ivGold and coverImage).
 */
public class ScratchLayoutBinding extends PlainBinding {
    public final ViewGroup contentLayout;
    public final MarqueeView marqueeView;
    public final LottieAnimationView lottieView;
    public final ImageView ivGold;
    public final ImageView coverImage;
    public final CheckBox checkBox;
    public final View btnScratch;
    public final View scratchButton;
    private AwardViewModel viewModel;

    public ScratchLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        // The cast requires the card's root to be a ViewGroup; any other view type throws
        // ClassCastException.
        contentLayout = (ViewGroup) root;
        marqueeView = root.findViewById(R.id.scratch_marquee);
        lottieView = root.findViewById(R.id.scratch_lottie);
        ivGold = root.findViewById(R.id.scratch_gold);
        // coverImage is ivGold and scratchButton is btnScratch, the same objects, so a listener
        // set through one name is set for both.
        coverImage = ivGold;
        checkBox = root.findViewById(R.id.scratch_auto);
        btnScratch = root.findViewById(R.id.scratch_button);
        scratchButton = btnScratch;
        root.setTag(null);
    }

    public AwardViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only stored; nothing in this class reads the model, so setting it updates no views here.
     */
    public void setViewModel(AwardViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
