/*
 * Holds the award dialog's nine views, each looked up by id in the constructor from a root the
 * caller has already inflated. Unlike several sibling bindings, it has no inflate method of its
 * own.
 */
package app.common.lib.res.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/**
 * Binding of {@code libcommon_dialog_award}: the award's title, reward text, multiplier badge, current
 * money, the video button (icon), the close countdown and the ad frame.
 */
public class DialogAwardBinding extends PlainBinding {
    public final ViewGroup contentLayout;
    public final TextView titleText;
    public final TextView rewardText;
    public final View multiplierContainer;
    public final TextView multiplierText;
    public final TextView amountText;
    public final TextView icon;
    public final CountDownCloseView closeView;
    public final ViewGroup adContainer;

    /**
     * bindingComponent is accepted but never read, so callers may pass null.
     */
    public DialogAwardBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        contentLayout = root.findViewById(R.id.libcommon_award_content);
        titleText = root.findViewById(R.id.libcommon_award_title);
        rewardText = root.findViewById(R.id.libcommon_award_reward);
        multiplierContainer = root.findViewById(R.id.libcommon_award_multiplier_container);
        multiplierText = root.findViewById(R.id.libcommon_award_multiplier);
        amountText = root.findViewById(R.id.libcommon_award_amount);
        // icon is typed as a TextView. If the view at this id is not a TextView, the assignment
        // throws ClassCastException while the binding is being built.
        icon = root.findViewById(R.id.libcommon_award_icon);
        closeView = root.findViewById(R.id.libcommon_award_close);
        adContainer = root.findViewById(R.id.libcommon_award_ad_container);
        root.setTag(null);
    }
}
